/*
 * Binds the checkout payment screen's views to a CheckoutPaymentViewModel and a few host-supplied
 * variables. A single long of dirty bits records what must be re-applied. Setters and LiveData
 * change callbacks only OR a bit into it and request a rebind. executeBindings later snapshots and
 * clears those bits, re-reads only the LiveData whose masks match, re-registers their observers,
 * and pushes values into the views and three included child bindings. Clicks on three views come
 * back through onPositionClick, which hands the voucher text, a success call or the dynamic form's
 * values to the EditAddressView held in paymentMethod.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.ui.animation.AnimatedBindingAdapters;
import app.util.binding.BindingAdapters;
import app.ui.binding2.PositionClickListener;
import app.ui.state.AddressActionState;
import app.ui.state.ErrorStateFactory;
import app.ui.state.LoadingState;
import app.inbox.listeners.AddressForm;
import app.ui.observers.EditAddressView;

import com.mobile.checkout.payment.CheckoutPaymentViewModel;
import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.Form;
import com.mobile.newFramework.objects.cart.CartEntity;
import com.mobile.newFramework.objects.product.CustomsFee;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.repository.Resource;
import com.mobile.utils.compoundviews.ButtonLoadingWrapper;
import com.mobile.utils.errorstate.ErrorStateBindItem;
import com.zando.android.app.R;

/**
 * Data binding implementation for the checkout payment layout.
 */
public final class CheckoutPaymentFragmentBindingImpl extends CheckoutPaymentBinding
        implements PositionClickListener.ItemClickCallback {
    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Position 1; set on voucherTitle and routed to showErrorMessage with the voucher field's
     * text.
     */
    @Nullable
    public final PositionClickListener voucherClickListener;
    /**
     * Position 2; set on voucherMessage and routed to showSuccessMessage.
     */
    @Nullable
    public final PositionClickListener couponClickListener;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Included default_state_view at slot 12; it receives the loading state, error item, owner and
     * error resource in executeBindings.
     */
    @Nullable
    public final DefaultStateViewBinding defaultStateView;
    /**
     * Included loading-block layout at slot 13; it receives the add-voucher Resource.
     */
    @Nullable
    public final ResourceBinding loadingBlockView;
    /**
     * Position 3; set on addVoucherButton and pushes the dynamic form's values to paymentMethod.
     */
    @Nullable
    public final PositionClickListener proceedClickListener;
    /**
     * This layout's names for the views that the base binding holds under its own names; each is
     * the same view as the base field it is set from in the constructor.
     */
    @NonNull
    public final Button addVoucherButton;
    @NonNull
    public final ButtonLoadingWrapper anotherOrderButton;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final ConstraintLayout orderDetails;
    @NonNull
    public final DynamicFormViewGroup paymentMethodSelection;
    @NonNull
    public final ConstraintLayout totalContainerLayout;
    @NonNull
    public final CheckoutFormBinding2 totals;
    @NonNull
    public final EditText voucherField;
    @NonNull
    public final TextView voucherMessage;
    @NonNull
    public final TextView voucherTitle;
    @NonNull
    public final TextView yourPaymentTitle;
    /**
     * Bits: 0x1 saved form state, 0x2 events, 0x4 form, 0x8 next-step disable, 0x10 cart, 0x20
     * payment resource, 0x40 totals, 0x80 viewModel, 0x100 fragment, 0x200 formGroup, 0x400
     * paymentMethod, 0x800 actionState, 0x1000 loadingState, 0x2000 full refresh. It starts at -1
     * until invalidateAll in the constructor replaces it with 0x2000, and is read and written only
     * under synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        // Sized 23 to match the slot count passed to mapBindings; slot 0 is the root FrameLayout.
        IncludedLayouts includedLayouts = new IncludedLayouts(23);
        INCLUDES = includedLayouts;
        // Slots 12 and 13 are layouts included directly under the root.
        includedLayouts.setIncludes(
                0,
                new String[]{"default_state_view", "default_state_view_loading_block_interaction"},
                new int[]{12, 13},
                new int[]{R.layout.default_state_view, R.layout.default_state_view_loading_block_interaction});
        // checkout_total is included inside slot 2, the ConstraintLayout the base receives as
        // formContainer.
        includedLayouts.setIncludes(
                2,
                new String[]{"checkout_total"},
                new int[]{11},
                new int[]{R.layout.checkout_total});
        // Views with ids but no expressions take slots 14 to 22; slots 21 and 22 are still handed
        // to the base constructor.
        SparseIntArray viewMap = new SparseIntArray();
        VIEW_ID_MAP = viewMap;
        viewMap.put(R.id.guideline_top, 14);
        viewMap.put(R.id.guideline_start, 15);
        viewMap.put(R.id.guideline_end, 16);
        viewMap.put(R.id.payment_title, 17);
        viewMap.put(R.id.voucher_title, 18);
        viewMap.put(R.id.voucher_container, 19);
        viewMap.put(R.id.check_image, 20);
        viewMap.put(R.id.empty_background, 21);
        viewMap.put(R.id.bottom_container_background, 22);
    }

    /**
     * mapBindings walks the inflated tree once and fills a 23-slot array with views and included
     * bindings, which the private constructor then casts by index.
     */
    public CheckoutPaymentFragmentBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(
                bindingComponent,
                view,
                mapBindings(bindingComponent, view, 23, INCLUDES, VIEW_ID_MAP));
    }

    private CheckoutPaymentFragmentBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            View view,
            Object[] viewBindings) {
        // The base takes slots in its own parameter order, so each index must match the slot
        // numbering above or the cast fails at runtime.
        super(
                bindingComponent,
                view,
                (View) viewBindings[22],
                (Button) viewBindings[10],
                (ButtonLoadingWrapper) viewBindings[9],
                (View) viewBindings[21],
                (NestedScrollView) viewBindings[1],
                (ConstraintLayout) viewBindings[2],
                (DynamicFormViewGroup) viewBindings[3],
                (ConstraintLayout) viewBindings[6],
                (CheckoutFormBinding2) viewBindings[11],
                (EditText) viewBindings[4],
                (TextView) viewBindings[8],
                (TextView) viewBindings[5],
                (TextView) viewBindings[7]);
        this.addVoucherButton = this.submitButton;
        this.anotherOrderButton = this.submitWrapper;
        this.nestedScrollView = this.scrollContainer;
        this.orderDetails = this.formContainer;
        this.paymentMethodSelection = this.dynamicForm;
        this.totalContainerLayout = this.bottomContainer;
        this.totals = this.inputBinding;
        this.voucherField = this.inputField;
        this.voucherMessage = this.titleText;
        this.voucherTitle = this.subtitleText;
        this.yourPaymentTitle = this.errorText;

        // Clears the tags that mapBindings read to locate these views.
        this.addVoucherButton.setTag(null);
        this.anotherOrderButton.setTag(null);

        this.rootLayout = (FrameLayout) viewBindings[0];
        this.rootLayout.setTag(null);

        this.defaultStateView = (DefaultStateViewBinding) viewBindings[12];
        this.setContainedBinding(this.defaultStateView);
        this.loadingBlockView = (ResourceBinding) viewBindings[13];
        this.setContainedBinding(this.loadingBlockView);

        this.nestedScrollView.setTag(null);
        this.orderDetails.setTag(null);
        this.paymentMethodSelection.setTag(null);
        this.totalContainerLayout.setTag(null);

        this.setContainedBinding(this.totals);
        this.voucherField.setTag(null);
        this.voucherMessage.setTag(null);
        this.voucherTitle.setTag(null);
        this.yourPaymentTitle.setTag(null);

        // Tags the root with this binding so the binding can be looked up from the view.
        this.setRootTag(view);

        this.voucherClickListener = new PositionClickListener(this, 1);
        this.couponClickListener = new PositionClickListener(this, 2);
        this.proceedClickListener = new PositionClickListener(this, 3);

        // Schedules the first full bind; every mask in executeBindings includes 0x2000, so all
        // views get values on the first pass.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any other pending bits, which loses nothing because 0x2000
            // alone satisfies every mask in executeBindings.
            this.dirtyFlags = 0x2000L;
        }
        // Included bindings keep their own bits, so each one is invalidated separately.
        this.totals.invalidateAll();
        this.defaultStateView.invalidateAll();
        this.loadingBlockView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first under the lock; the included bindings are asked only when
            // this binding has nothing pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.totals.hasPendingBindings()) {
            return true;
        }
        if (this.defaultStateView.hasPendingBindings()) {
            return true;
        }
        if (this.loadingBlockView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = true;
        // Variable ids map to setters: 45 viewModel, 31 fragment, 24 formGroup, 44 paymentMethod,
        // 12 actionState, 26 loadingState. Any other id returns false, telling the caller this
        // layout does not declare it.
        if (45 == variableId) {
            this.setViewModel((CheckoutPaymentViewModel) value);
        } else if (31 == variableId) {
            this.setFragment((Fragment) value);
        } else if (24 == variableId) {
            this.setFormGroup((DynamicFormViewGroup) value);
        } else if (44 == variableId) {
            this.setPaymentMethod((EditAddressView) value);
        } else if (12 == variableId) {
            this.setActionState((AddressActionState) value);
        } else if (26 == variableId) {
            this.setLoadingState((LoadingState) value);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each included binding so their LiveData observers follow the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.totals.setLifecycleOwner(lifecycleOwner);
        this.defaultStateView.setLifecycleOwner(lifecycleOwner);
        this.loadingBlockView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int statusId) {
        // Ids 0 to 5 match those passed to updateLiveDataRegistration in executeBindings, and 6 is
        // the totals binding. Returning true, once a bit is set, lets the framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSavedState((LiveData<Bundle>) object, statusId);
            case 1:
                return onChangeViewModelAddVoucherState((MediatorLiveData) object, statusId);
            case 2:
                return onChangeViewModelForm((LiveData<Form>) object, statusId);
            case 3:
                return onChangeViewModelButtonsBusy((LiveData<Boolean>) object, statusId);
            case 4:
                return onChangeViewModelCart((LiveData<CartEntity>) object, statusId);
            case 5:
                return onChangeViewModelErrorResource((MediatorLiveData) object, statusId);
            case 6:
                return onChangeTotals((CheckoutFormBinding2) object, statusId);
        }
        return false;
    }

    private boolean onChangeViewModelSavedState(LiveData<Bundle> liveData, int fieldId) {
        // Only property id 0, the whole-value change, marks the bit; other ids return false and
        // leave state untouched. The handlers below follow the same pattern with bits 0x2 to 0x40.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelAddVoucherState(MediatorLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelForm(LiveData<Form> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelButtonsBusy(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelCart(LiveData<CartEntity> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelErrorResource(MediatorLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeTotals(CheckoutFormBinding2 checkoutFormBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    public final void setViewModel(@Nullable CheckoutPaymentViewModel viewModel) {
        // 0x80 is in every LiveData mask, so a new view model causes all six observers to be
        // re-registered on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final void setFragment(@Nullable Fragment fragment) {
        // 0x100 reaches only the error-item block and defaultStateView.setOwner.
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setFormGroup(@Nullable DynamicFormViewGroup formGroup) {
        // 0x200 is in no mask, so this changes no view; formGroup is read only when position 3 is
        // clicked.
        this.formGroup = formGroup;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setPaymentMethod(@Nullable EditAddressView paymentMethod) {
        // 0x400 likewise drives no view; paymentMethod is read at click time in onPositionClick.
        this.paymentMethod = paymentMethod;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final void setActionState(@Nullable AddressActionState actionState) {
        // 0x800 only causes the error state item to be rebuilt.
        this.actionState = actionState;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void setLoadingState(@Nullable LoadingState loadingState) {
        // Together with 0x2000 this forms mask 0x3000, which only forwards the state to
        // defaultStateView.
        this.loadingState = loadingState;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            // Bits are snapshotted and cleared under the lock, so a change that arrives while the
            // views are updated sets fresh bits and is handled on the next pass.
            bits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Variables are read once into locals so the whole pass works from one consistent set of
        // values.
        CheckoutPaymentViewModel viewModel = this.viewModel;
        Fragment fragment = this.fragment;
        AddressActionState actionState = this.actionState;
        LoadingState loadingState = this.loadingState;

        Resource addVoucherState = null;
        Bundle savedState = null;
        Form form = null;

        boolean showHide = false;
        boolean notShowHide = false;
        boolean notBusy = false;
        boolean isSuccess = false;

        Resource errorResource = null;
        ErrorStateFactory stateFactory = null;
        ErrorStateBindItem errorStateItem = null;

        CartEntity cart = null;
        String voucherCode = null;
        CustomsFee customsFee = null;
        boolean hasVoucher = false;

        int voucherVisibility = 0;
        int voucherMessageVisibility = 0;

        // Mask 0x2085: full refresh, viewModel, form or saved state. A null view model registers
        // null, which drops any earlier observer for these ids.
        if ((bits & 0x2085L) != 0L) {
            LiveData<Bundle> savedStateLiveData = null;
            LiveData<Form> formLiveData = null;
            if (viewModel != null) {
                savedStateLiveData = viewModel.getDynamicFormStateResult();
                formLiveData = viewModel.getFormData();
            }
            this.updateLiveDataRegistration(0, savedStateLiveData);
            this.updateLiveDataRegistration(2, formLiveData);
            savedState = savedStateLiveData != null ? savedStateLiveData.getValue() : null;
            form = formLiveData != null ? formLiveData.getValue() : null;
        }

        if ((bits & 0x2082L) != 0L) {
            LiveData liveData = null;
            if (viewModel != null) {
                liveData = viewModel.getEvents();
            }
            this.updateLiveDataRegistration(1, liveData);
            // A null state counts as not loading, so the button stays enabled and the loading
            // wrapper stays off.
            addVoucherState = liveData != null ? (Resource) liveData.getValue() : null;
            boolean isLoading = addVoucherState != null ? addVoucherState.isLoading() : false;
            showHide = !isLoading;
            notShowHide = isLoading;
        }

        if ((bits & 0x2088L) != 0L) {
            LiveData<Boolean> buttonsBusy = null;
            if (viewModel != null) {
                buttonsBusy = viewModel.getDisableNextStep();
            }
            this.updateLiveDataRegistration(3, buttonsBusy);
            // safeUnbox turns a missing value into false, so the button stays enabled until the
            // LiveData holds true.
            boolean busy = ViewDataBinding.safeUnbox(buttonsBusy != null ? buttonsBusy.getValue() : null);
            notBusy = !busy;
        }

        if ((bits & 0x2090L) != 0L) {
            LiveData<CartEntity> cartLiveData = null;
            if (viewModel != null) {
                cartLiveData = viewModel.getOrderSummary();
            }
            this.updateLiveDataRegistration(4, cartLiveData);
            cart = cartLiveData != null ? cartLiveData.getValue() : null;

            // Example: a cart with a coupon discount gives hasVoucher true, so voucherVisibility
            // is GONE and voucherMessageVisibility is VISIBLE. A null cart leaves hasVoucher
            // false, the reverse holds, and the coupon code stays null.
            if (cart != null) {
                voucherCode = cart.getCouponCode();
                hasVoucher = cart.hasCouponDiscount();
                customsFee = cart.getCustomsFee();
            }

            if ((bits & 0x2090L) != 0L) {
                if (hasVoucher) {
                    bits |= 0x8000L;
                    bits |= 0x20000L;
                } else {
                    bits |= 0x4000L;
                    bits |= 0x10000L;
                }
            }

            voucherVisibility = hasVoucher ? View.GONE : View.VISIBLE;
            voucherMessageVisibility = hasVoucher ? View.VISIBLE : View.GONE;
        }

        // 0x29a0 covers full refresh, viewModel, errorResource, fragment and actionState. The
        // error item depends on all of them.
        if ((bits & 0x29a0L) != 0L) {
            LiveData errorLiveData = null;
            if (viewModel != null) {
                errorLiveData = viewModel.getPaymentResource();
            }
            this.updateLiveDataRegistration(5, errorLiveData);
            errorResource = errorLiveData != null ? (Resource) errorLiveData.getValue() : null;
        }

        if ((bits & 0x20a0L) != 0L) {
            // isSuccess stays false for a null resource, and that value then drives setShowHide
            // for the scroll container.
            if (errorResource != null) {
                isSuccess = errorResource.isSuccess();
            }
        }

        if ((bits & 0x29a0L) != 0L) {
            // A new factory is made on each pass; a missing fragment passes a null context to
            // create.
            stateFactory = new ErrorStateFactory();
            errorStateItem = stateFactory.create(fragment != null ? fragment.getContext() : null, errorResource, actionState);
        }

        // addVoucherButton's enabled state is set here and again under mask 0x2088; when both run
        // in one pass, the later notBusy value is the one that remains.
        if ((bits & 0x2082L) != 0L) {
            addVoucherButton.setEnabled(showHide);
            AnimatedBindingAdapters.setLoading(anotherOrderButton, notShowHide);
            loadingBlockView.setResource(addVoucherState);
        }

        // Only a full refresh sets the click listeners and the proceed label, so these are applied
        // once per invalidateAll and not on each data change.
        if ((bits & 0x2000L) != 0L) {
            this.addVoucherButton.setOnClickListener(this.proceedClickListener);
            // The label is the ph_proceed_to format with the summary string as its argument.
            TextViewBindingAdapter.setText(this.addVoucherButton, this.addVoucherButton.getResources().getString(
                    R.string.ph_proceed_to, this.addVoucherButton.getResources().getString(R.string.summary)));
            this.voucherMessage.setOnClickListener(this.couponClickListener);
            this.voucherTitle.setOnClickListener(this.voucherClickListener);
        }

        if ((bits & 0x2088L) != 0L) {
            this.addVoucherButton.setEnabled(notBusy);
        }

        if ((bits & 0x3000L) != 0L) {
            this.defaultStateView.setViewModel(loadingState);
        }

        if ((bits & 0x29a0L) != 0L) {
            this.defaultStateView.setErrorStateItem(errorStateItem);
        }

        if ((bits & 0x2100L) != 0L) {
            this.defaultStateView.setOwner(fragment);
        }

        if ((bits & 0x20a0L) != 0L) {
            this.defaultStateView.setResource(errorResource);
            BindingAdapters.setShowHide(this.nestedScrollView, isSuccess);
            DynamicFormViewGroup.bindDynamicFormErrorMap(this.paymentMethodSelection, errorResource);
        }

        if ((bits & 0x2085L) != 0L) {
            int formModeFlags = DynamicFormViewGroup.NO_FLAGS;
            if (form != null) {
                this.paymentMethodSelection.buildForm(form, viewModel);
            }
            // restoreState runs after buildForm in the same pass, so the saved values land on the
            // form just built from the current Form.
            if (savedState != null) {
                this.paymentMethodSelection.getDynamicForm().restoreState(savedState);
            }
        }

        if ((bits & 0x2090L) != 0L) {
            // The totals container is shown only when the cart has a coupon discount, while the
            // voucher field and title take the opposite visibility.
            this.totalContainerLayout.setVisibility(voucherMessageVisibility);
            this.totals.setCartEntity(cart);
            this.totals.setCustomsFee(customsFee);
            this.voucherField.setVisibility(voucherVisibility);
            this.voucherTitle.setVisibility(voucherVisibility);
            // A missing cart sends a null coupon code straight to setText.
            TextViewBindingAdapter.setText(this.yourPaymentTitle, voucherCode);
        }

        // Included bindings run their pending work last, after this pass has given them new
        // values.
        ViewDataBinding.executeBindingsOn(this.totals);
        ViewDataBinding.executeBindingsOn(this.defaultStateView);
        ViewDataBinding.executeBindingsOn(this.loadingBlockView);
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Positions match the three listeners built in the constructor; every branch does nothing
        // when paymentMethod is null.
        if (position == 1) {
            EditAddressView manager = this.paymentMethod;
            if (manager != null && this.voucherField != null && this.voucherField.getText() != null) {
                this.voucherField.getText().toString();
                // The voucher field's current text is passed exactly as typed.
                manager.showErrorMessage(this.voucherField.getText().toString());
            }
        } else if (position == 2) {
            EditAddressView manager = this.paymentMethod;
            if (manager != null) {
                manager.showSuccessMessage();
            }
        } else if (position == 3) {
            DynamicFormViewGroup formGroup = this.formGroup;
            EditAddressView manager = this.paymentMethod;
            if (manager != null && formGroup != null) {
                // Position 3 also needs formGroup and its dynamic form; if either is missing, the
                // click is ignored.
                AddressForm dynamicForm = formGroup.getDynamicForm();
                if (dynamicForm != null) {
                    manager.updateFormValues(dynamicForm.getValues());
                }
            }
        }
    }
}
