/*
 * Concrete data binding for the create-address form that recomputes only what changed. Each setter
 * stores a variable, ORs one bit into mDirtyFlags, notifies its property ID and requests a rebind;
 * LiveData change callbacks set bits 1 and 2; executeBindings then takes and clears the flags and
 * refreshes only the views whose masks match. The form LiveData drives the dynamic form, the first
 * included state view and the visibility of the button at slot 2, while the checkout-step LiveData
 * drives the form's error map, the second included view and the submit button's loading state. A
 * click on that button comes back through PositionClickListener to onPositionClick.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.mobile.checkout.addresses.addaddress.CreateAddressViewModel;
import com.mobile.components.customfontviews.Button;
import com.mobile.pojo.DynamicFormViewGroup;
import com.mobile.repository.Resource;
import com.mobile.utils.errorstate.ErrorStateBindItem;
import com.zando.android.app.R;

import app.ui.animation.AnimatedBindingAdapters;
import app.observers.EventSink;
import app.ui.state.AddressActionState;
import app.ui.state.ErrorStateFactory;
import app.ui.state.LoadingState;
import app.ui.binding2.PositionClickListener;
import app.util.binding.BindingAdapters;

public final class CreateAddressBinding2 extends CreateAddressBinding implements PositionClickListener.ItemClickCallback {

    /**
     * sIncludes and sViewsWithIds tell mapBindings where each view or included layout lands in the
     * 12-slot array the constructor reads.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView0;

    @Nullable
    public final DefaultStateViewBinding mboundView01;

    @Nullable
    public final ResourceBinding mboundView02;

    @NonNull
    public final Button mboundView2;

    @Nullable
    public final PositionClickListener mCallback1;
    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll narrows it to 128.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, includes two state-view layouts, which mapBindings places at slots 4
        // and 5 as child bindings.
        sIncludes.setIncludes(0, new String[]{"default_state_view", "default_state_view_loading_block_interaction"}, new int[]{4, 5}, new int[]{R.layout.default_state_view, R.layout.default_state_view_loading_block_interaction});
        sViewsWithIds = new SparseIntArray();
        // Views that have IDs but no bound expressions are mapped to slots 6 to 11 so mapBindings
        // still records them.
        sViewsWithIds.put(R.id.noNestedScrollView, 6);
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.address_title, 10);
        sViewsWithIds.put(R.id.from_required_text, 11);
    }

    public CreateAddressBinding2(@NonNull View view, @Nullable DataBindingComponent component) {
        // 12 matches the slot count of sIncludes; the resulting array feeds the private
        // constructor below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));

    }

    private CreateAddressBinding2(@Nullable DataBindingComponent component, @NonNull View view, Object[] objs) {
        // Slot 1 becomes the dynamic form container and slot 2 the submit button wrapper held by
        // the superclass.
        super(component, view, (com.mobile.pojo.DynamicFormViewGroup) objs[1]
                , (com.mobile.utils.compoundviews.ButtonLoadingWrapper) objs[2]);
        // Tags are cleared once mapping has used them, so later lookups do not see the binding's
        // layout tags.
        this.formContainer.setTag(null);
        this.mboundView0 = (FrameLayout) objs[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (DefaultStateViewBinding) objs[4];
        // setContainedBinding ties each included binding to this one so it follows the parent's
        // lifecycle and rebinds.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (ResourceBinding) objs[5];
        setContainedBinding(this.mboundView02);
        this.mboundView2 = (Button) objs[3];
        this.mboundView2.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(view);
        // Callback id 1 comes back as sourceId in onPositionClick. The listener itself is attached only
        // in executeBindings.
        this.mCallback1 = new PositionClickListener(this, 1);
        // Marks every binding as dirty so the first executeBindings refreshes all views, including
        // attaching the click listener.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        EventSink eventSink = this.mAddressFormData;
        // Equivalent to eventSink != null.
        boolean hasAddressFormData = (eventSink != null ? 1 : 0) != 0;
        if (hasAddressFormData) {
            DynamicFormViewGroup dynamicFormViewGroup = this.formContainer;
            if (dynamicFormViewGroup != null) {
                dynamicFormViewGroup.getDynamicForm();
                // The form's controller is handed to the event sink only when both the sink and
                // the form container exist; otherwise the click does nothing.
                eventSink.setController(this.formContainer.getDynamicForm());
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the same lock the setters use, so a setter on another
        // thread during this pass sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Fragment fragment = this.mFragment;
        LoadingState loadingState = this.mAddressPickerState;
        AddressActionState addressActionState = this.mAddressActionState;
        CreateAddressViewModel createAddressViewModel = this.mViewModel;
        // Mask 229 covers form LiveData, fragment, action state, view model and full invalidation
        // (1+4+32+64+128). If only setFragment ran, dirtyFlags is 4: the error state item is
        // rebuilt with the new context, 4 & 193 is 0 so the form is not rebound, and 4 & 132
        // updates the owner.
        long errorStateFlags = dirtyFlags & 229;
        Context context = null;
        ErrorStateBindItem errorStateBindItem;
        boolean showSubmit = false;
        boolean checkoutStepLoading = false;
        Resource resource = null;
        Resource resource2 = null;
        // 231 is the union of the two LiveData masks, so this block runs whenever either LiveData
        // may need reading.
        if ((dirtyFlags & 231) != 0) {
            if (errorStateFlags != 0) {
                if (fragment != null) {
                    context = fragment.getContext();
                }
                LiveData liveData = createAddressViewModel != null ? createAddressViewModel.formLiveData : null;
                // Registering under local field 0 makes changes to formLiveData arrive in
                // onFieldChange with localFieldId 0; it runs each pass so a newly set view model's
                // LiveData is observed.
                updateLiveDataRegistration(0, liveData);
                Resource value = liveData != null ? (Resource) liveData.getValue() : null;
                // 193 is form LiveData, view model or full invalidation; showSubmit is true only
                // for a non-null resource whose isSuccess is true.
                if ((dirtyFlags & 193) != 0) {
                    if (value != null) {
                        showSubmit = value.isSuccess();
                        resource2 = value;
                    } else {
                        showSubmit = false;
                        resource2 = value;
                    }
                } else {
                    showSubmit = false;
                }
                // The context is null when no fragment is set; the item is built from it, the
                // current form resource and the action state.
                errorStateBindItem = new ErrorStateFactory().create(context, value, addressActionState);
            } else {
                errorStateBindItem = null;
            }
            // 194 is checkout-step LiveData, view model or full invalidation; checkoutStepLoading
            // stays false while that LiveData holds no value.
            if ((dirtyFlags & 194) != 0) {
                LiveData liveData2 = createAddressViewModel != null ? createAddressViewModel.checkoutStepLiveData : null;
                // Registered under local field 1, which onFieldChange maps to the checkout-step
                // handler.
                updateLiveDataRegistration(1, liveData2);
                Resource value2 = liveData2 != null ? (Resource) liveData2.getValue() : null;
                if (value2 != null) {
                    checkoutStepLoading = value2.isLoading();
                    resource = value2;
                } else {
                    resource = value2;
                }
            }
        } else {
            errorStateBindItem = null;
        }
        // Uses the same mask that computed resource2 and showSubmit, so these views never receive
        // values from a skipped computation.
        if ((dirtyFlags & 193) != 0) {
            DynamicFormViewGroup.bindDynamicForm(this.formContainer, resource2);
            this.mboundView01.setResource(resource2);
            BindingAdapters.setShowHide(this.mboundView2, showSubmit);
        }
        if ((dirtyFlags & 194) != 0) {
            DynamicFormViewGroup.bindDynamicFormErrorMap(this.formContainer, resource);
            this.mboundView02.setResource(resource);
            AnimatedBindingAdapters.setLoading(this.submitButton, checkoutStepLoading);
        }
        // 144 is address picker state or full invalidation.
        if ((dirtyFlags & 144) != 0) {
            this.mboundView01.setViewModel(loadingState);
        }
        if (errorStateFlags != 0) {
            this.mboundView01.setErrorStateItem(errorStateBindItem);
        }
        // 132 is fragment or full invalidation.
        if ((dirtyFlags & 132) != 0) {
            this.mboundView01.setOwner(fragment);
        }
        // Only bit 128 attaches the listener, so it is set on the first pass after construction or
        // after invalidateAll, not on every change.
        if ((dirtyFlags & 128) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback1);
        }
        // The included bindings are executed right away so the values just set on them reach their
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
        ViewDataBinding.executeBindingsOn(this.mboundView02);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work is reported if this binding or either included binding has something left
        // to bind.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 128 is part of every mask used in executeBindings and
            // so already forces a full refresh.
            this.mDirtyFlags = 128;
        }
        this.mboundView01.invalidateAll();
        this.mboundView02.invalidateAll();
        requestRebind();
    }

    private boolean onChangeViewModelFormLiveData(LiveData liveData, int fieldId) {
        // Only fieldId 0 is handled; any other ID returns false and marks nothing dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelCheckoutStepLiveData(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field IDs match the registration slots used in executeBindings: 0 is the form
        // LiveData and 1 the checkout-step LiveData.
        if (localFieldId == 0) {
            return onChangeViewModelFormLiveData((LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelCheckoutStepLiveData((LiveData) object, fieldId);
    }

    @Override
    public final void setAddressActionState(@Nullable AddressActionState addressActionState) {
        this.mAddressActionState = addressActionState;
        synchronized (this) {
            // Bit 32 is part of the error-state masks, so a new action state rebuilds the error
            // state item on the next pass.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void setAddressFormData(@Nullable EventSink eventSink) {
        this.mAddressFormData = eventSink;
        synchronized (this) {
            // Bit 8 appears in no executeBindings mask; the stored sink is read only when the
            // button is clicked.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void setAddressPickerState(@Nullable LoadingState loadingState) {
        this.mAddressPickerState = loadingState;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner to the included bindings makes their LiveData observers follow the
        // same lifecycle as this one.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setFragment(@Nullable Fragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable CreateAddressViewModel createAddressViewModel) {
        this.mViewModel = createAddressViewModel;
        synchronized (this) {
            // Bit 64 is part of masks 229, 231, 193 and 194, so a new view model triggers a fresh
            // read of both LiveDatas and a refresh of every view they drive.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps each variable ID to its setter, using the same IDs the setters send to
        // notifyPropertyChanged; an unknown ID returns false and stores nothing.
        if (31 == variableId) {
            setFragment((Fragment) variable);
        } else if (11 == variableId) {
            setAddressFormData((EventSink) variable);
        } else if (26 == variableId) {
            setAddressPickerState((LoadingState) variable);
        } else if (12 == variableId) {
            setAddressActionState((AddressActionState) variable);
        } else if (58 != variableId) {
            return false;
        } else {
            setViewModel((CreateAddressViewModel) variable);
        }
        return true;
    }
}
