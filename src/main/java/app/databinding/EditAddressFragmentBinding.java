/*
 * Drives the edit-address form screen from data-binding variables and two LiveData streams of the
 * view model, recording what changed as bits in mDirtyFlags. Each setter stores its value, sets
 * its bit under the lock and requests a rebind, and LiveData changes set bits through
 * onFieldChange. executeBindings takes and clears the mask, recomputes only the values whose masks
 * it touches, pushes them into the form, the two buttons and the two included bindings, then
 * flushes those included bindings. A save-button click comes back through onPositionClick, which
 * hands the form's current dynamic form to the form handler.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.observers4.AddressFormCallbacks;
import app.ui.state.AddressActionState;
import app.ui.state.ErrorStateFactory;
import app.ui.state.LoadingState;
import app.ui.binding2.PositionClickListener;
import app.ui.animation.AnimatedBindingAdapters;
import app.util.binding.BindingAdapters;
import com.mobile.checkout.addresses.editaddress.EditAddressFragment;
import com.mobile.checkout.addresses.editaddress.EditAddressViewModel;
import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.repository.Resource;
import com.mobile.utils.compoundviews.ButtonLoadingWrapper;
import com.mobile.utils.errorstate.ErrorStateBindItem;
import com.zando.android.app.R;

public final class EditAddressFragmentBinding extends EditAddressBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final DefaultStateViewBinding defaultStateView;
    @Nullable
    public final ResourceBinding loadingBlockInteraction;
    @NonNull
    public final Button saveButton;
    @Nullable
    public final PositionClickListener clickCallback;
    /**
     * Bits: 0x1 edit-address LiveData value, 0x2 form LiveData value, 0x4 fragment, 0x8 loading,
     * 0x10 form handler, 0x20 presenter, 0x40 item state, 0x80 view model, 0x100 full
     * invalidation; after construction it is only read or written inside synchronized(this).
     */
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout rootLayout;

    static {
        // 12 is the number of slots that mapBindings fills; the two included layouts hang under
        // the root view in slot 0 and get slots 4 and 5 as bindings of their own.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"default_state_view", "default_state_view_loading_block_interaction"}, new int[]{4, 5}, new int[]{R.layout.default_state_view, R.layout.default_state_view_loading_block_interaction});
        // Views found by id take slots 6 to 11; slots 1 to 3 are not listed here, and they are the
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noNestedScrollView, 6);
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.address_title, 10);
        sViewsWithIds.put(R.id.from_required_text, 11);
    }

    public EditAddressFragmentBinding(@NonNull View root, @Nullable DataBindingComponent _bindingComponent) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared with the base binding.
    private EditAddressFragmentBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root, Object[] bindings) {
        super(_bindingComponent, root, (DynamicFormViewGroup) bindings[1], (ButtonLoadingWrapper) bindings[2]);
        mDirtyFlags = -1;

        TextView addressTitle = (TextView) bindings[10];
        TextView formRequiredText = (TextView) bindings[11];
        Guideline guidelineEnd = (Guideline) bindings[9];
        Guideline guidelineStart = (Guideline) bindings[8];
        Guideline guidelineTop = (Guideline) bindings[7];
        ScrollView noNestedScrollView = (ScrollView) bindings[6];
        form.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        defaultStateView = (DefaultStateViewBinding) bindings[4];
        // setContainedBinding makes this binding the container of the included one, so the
        // included binding's rebind requests are routed through this binding.
        setContainedBinding(defaultStateView);
        loadingBlockInteraction = (ResourceBinding) bindings[5];
        setContainedBinding(loadingBlockInteraction);
        saveButton = (Button) bindings[3];
        saveButton.setTag(null);
        submitButton.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new PositionClickListener(this, 1);
        // invalidateAll sets the mask to 0x100, which every mask in executeBindings contains, so
        // the first pass binds every view and attaches the save click listener.
        invalidateAll();
    }

    /**
     * Reached through clickCallback on the save button. The handler is copied to a local once, so
     * a concurrent setFormHandler cannot null it between the check and the call; with no handler
     * or no form view the click does nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, View view) {
        AddressFormCallbacks handler = formHandler;
        boolean handlerJavaLangObjectNull = (handler != null);
        if (handlerJavaLangObjectNull) {
            DynamicFormViewGroup dynamicForm = form;
            if (dynamicForm != null) {
                dynamicForm.getDynamicForm();
                handler.submitForm(form.getDynamicForm());
            }
        }
    }

    /**
     * Each mask is the OR of the bits its value depends on, plus 0x100. Example: setLoading(true)
     * sets 0x8, which meets 0x1cf, 0x1ce and 0x18a but not 0x181, 0x182 or 0x1c6, so only the form
     * LiveData is reread and bindDynamicFormWithValidity runs with true. The handler bit 0x10 is
     * in no mask because the handler is read at click time.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a setter running on another thread
        // either lands in this snapshot or leaves a bit for the rebind it requests.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        Fragment fragment = this.fragment;
        Boolean loading = this.loading;
        LoadingState loadingState = this.presenter;
        AddressActionState itemState = this.itemState;
        EditAddressViewModel viewModel = this.viewModel;
        // The context is fetched only when the error-state item will be rebuilt; without a
        // fragment the factory gets null.
        Context fragmentContextJavaLangObjectNull = ((dirtyFlags & 0x1c6L) != 0 && fragment != null) ? fragment.getContext() : null;
        // safeUnbox turns a null loading flag into false; outside mask 0x18a the value is never
        // read.
        boolean booleanUnbox = ((dirtyFlags & 0x18aL) != 0) ? ViewDataBinding.safeUnbox(loading) : false;
        ErrorStateBindItem errorStateItem = null;
        boolean boolean1 = false;
        boolean boolean2 = false;
        Resource resultResource = null;
        Resource formResource = null;
        if ((dirtyFlags & 0x1cfL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                // read viewModel.editResultLiveData
                LiveData resultResourceLiveData = (viewModel != null) ? viewModel.editAddressLiveData : null;
                // Slot 0 ties this LiveData to case 0 of onFieldChange; registering null, when
                // there is no view model, drops the earlier observation in that slot.
                updateLiveDataRegistration(0, resultResourceLiveData);

                if (resultResourceLiveData != null) {
                    // read viewModel.editResultLiveData.value
                    resultResource = (Resource) resultResourceLiveData.getValue();
                }

                boolean2 = (resultResource != null) ? resultResource.isLoading() : false;
            }
            if ((dirtyFlags & 0x1ceL) != 0) {

                // read viewModel.formLiveData
                LiveData formResourceLiveData = (viewModel != null) ? viewModel.formLiveData : null;
                updateLiveDataRegistration(1, formResourceLiveData);

                if (formResourceLiveData != null) {
                    // read viewModel.formLiveData.value
                    formResource = (Resource) formResourceLiveData.getValue();
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    boolean1 = (formResource != null) ? formResource.isSuccess() : false;
                }
                if ((dirtyFlags & 0x1c6L) != 0) {
                    // A new factory builds the item from the context, the form resource and the
                    // item state whenever the fragment, the item state, the form value or the view
                    // model changes.
                    errorStateItem = new ErrorStateFactory().create(fragmentContextJavaLangObjectNull, formResource, itemState);
                }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The one edit-address resource feeds the form's error map, the included
            // loadingBlockInteraction binding and the submit button's animated visibility, which
            // is true only while that resource reports loading.
            DynamicFormViewGroup.bindDynamicFormErrorMap(this.form, resultResource);
            this.loadingBlockInteraction.setResource(resultResource);
            AnimatedBindingAdapters.animateVisibility(this.submitButton, boolean2);
        }
        if ((dirtyFlags & 0x18aL) != 0) {
            DynamicFormViewGroup.bindDynamicFormWithValidity(this.form, formResource, booleanUnbox);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.defaultStateView.setViewModel(loadingState);
        }
        if ((dirtyFlags & 0x1c6L) != 0) {
            this.defaultStateView.setErrorStateItem(errorStateItem);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.defaultStateView.setOwner(fragment);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.defaultStateView.setResource(formResource);
            BindingAdapters.setShowHide(this.saveButton, boolean1);
        }
        // The listener is attached only on full invalidation, because clickCallback is final and
        // never changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.saveButton.setOnClickListener(clickCallback);
        }
        // The included bindings are flushed last, so they run with the variables set just above in
        // the same pass.
        executeBindingsOn(defaultStateView);
        executeBindingsOn(loadingBlockInteraction);
    }

    /**
     * Only this binding's own mask is read under the lock; pending work in either included binding
     * also counts.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultStateView.hasPendingBindings()) {
            return true;
        }
        if (loadingBlockInteraction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidating both included bindings too lets the next pass refresh them along with this one.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x100L;
        }
        defaultStateView.invalidateAll();
        loadingBlockInteraction.invalidateAll();
        requestRebind();
    }

    /**
     * Every setter follows the same steps: store the value, set its bit, notify its variable id
     * (the id setVariable switches on) and request a rebind; here the id is 11 and the bit 0x10.
     */
    @Override
    public final void setFormHandler(@Nullable AddressFormCallbacks formHandler) {
        this.formHandler = formHandler;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }

        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Routes a change by registration slot: 0 is the view model's edit-address LiveData and 1 its
     * form LiveData; any other slot reports no change, and returning true schedules a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditResultLiveData((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelFormLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData value change arrives with field id 0, and only then is the bit set.
     */
    private boolean onChangeViewModelEditResultLiveData(LiveData ViewModelEditResultLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormLiveData(LiveData ViewModelFormLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItemState(@Nullable AddressActionState itemState) {
        this.itemState = itemState;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }

        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * The owner is forwarded so that LiveData in the included bindings is observed under the same
     * lifecycle as this binding's.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        defaultStateView.setLifecycleOwner(lifecycleOwner);
        loadingBlockInteraction.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Unknown ids return false so the caller knows this layout has no such variable; a value of
     * the wrong type fails with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 31 :
                setFragment((EditAddressFragment) variable);
                return true;

            case 34 :
                setLoading((Boolean) variable);
                return true;

            case 11 :
                setFormHandler((AddressFormCallbacks) variable);
                return true;

            case 26 :
                setPresenter((LoadingState) variable);
                return true;

            case 12 :
                setItemState((AddressActionState) variable);
                return true;

            case 58 :
                setViewModel((EditAddressViewModel) variable);
                return true;

        }
        return false;
    }

    @Override
    public final void setPresenter(@Nullable LoadingState presenter) {
        this.presenter = presenter;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }

        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 0x4 reaches masks 0x1c6 and 0x104, because the fragment gives both the error-state
     * context and the default-state view's owner.
     */
    @Override
    public final void setFragment(@Nullable EditAddressFragment fragment) {
        this.fragment = fragment;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }

        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }

        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is in every mask except 0x120, 0x104 and 0x100, so a new view model rereads and
     * re-registers both LiveData and rebuilds every value derived from them.
     */
    @Override
    public final void setViewModel(@Nullable EditAddressViewModel viewModel) {
        this.viewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }

        notifyPropertyChanged(58);
        super.requestRebind();
    }
}
