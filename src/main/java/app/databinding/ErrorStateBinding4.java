/*
 * Drives a data-bound error panel: a root FrameLayout holding an overload error view, a second
 * FrameLayout whose visibility follows loading, and three included layouts. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind; executeBindings later takes and clears
 * those bits, pushes only the values whose bits are set into the views and the included bindings,
 * then runs those bindings. Bits 0x4, 0x8, 0x10 and 0x20 belong to owner, errorState, errorActions
 * and resource, and 0x40 from invalidateAll is in every mask, forcing a full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.util.binding.BindingAdapters;
import com.mobile.error.ErrorStateItem;
import com.mobile.jdomain.common.Resource;
import com.mobile.utils.ui.OverloadErrorViewCA;
import com.zando.android.app.R;
import app.ui.state.DataState;

public final class ErrorStateBinding4 extends ErrorStateBinding3 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ErrorStateBinding loadingState;
    @NonNull
    public final FrameLayout mboundView0;
    @NonNull
    public final OverloadErrorViewCA mboundView1;
    @NonNull
    public final FrameLayout mboundView2;

    static {
        // Six slots match the count given to mapBindings: slot 0 includes two layouts placed in
        // slots 3 and 4, and slot 2 includes one layout placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"default_state_view_default_error_ca", "default_state_view_maintenance_error_ca"}, new int[]{3, 4}, new int[]{R.layout.default_state_view_default_error_ca, R.layout.default_state_view_maintenance_error_ca});
        sIncludes.setIncludes(2, new String[]{"default_state_view_loading"}, new int[]{5}, new int[]{R.layout.default_state_view_loading});
    }

    public ErrorStateBinding4(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ErrorStateBinding4(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ErrorStateBinding2) bindings[4], (BaseDataBinding) bindings[5]);
        // Linking each included binding makes its rebind requests go through this binding.
        setContainedBinding(this.errorBinding);
        setContainedBinding(this.contentBinding);
        this.loadingState = (ErrorStateBinding) bindings[3];
        setContainedBinding(this.loadingState);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (OverloadErrorViewCA) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed together under the lock, so a setter that runs during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LifecycleOwner lifecycleOwner = mLifecycleOwner;
        ErrorStateItem errorState = mErrorState;
        DataState errorActions = mErrorActions;
        Resource resource = mResource;
        boolean resourceLoading = false;
        boolean errorStateSafeUnboxType = true;

        // 0x100/0x80 record whether errorState is set, 0x400/0x200 whether resource is set
        boolean errorStateNotNull = false;
        if ((dirtyFlags & 0x48L) != 0) {
            errorStateNotNull = errorState != null;
            if (errorStateNotNull) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        boolean resourceNotNull = false;
        if ((dirtyFlags & 0x60L) != 0) {
            resourceNotNull = resource != null;
            if (resourceNotNull) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }
        // isLoading is only asked when the non-null bit was set just above; otherwise the result
        // is false.
        boolean resourceIsLoading = (dirtyFlags & 0x400L) != 0 && resource != null ? resource.isLoading() : false;
        // The flag handed to bindShowOverload ends true only when errorState is non-null and its
        // type is OVERLOAD_ERROR. Example: after setErrorState with an OVERLOAD_ERROR item the
        // flags hold 0x8, 0x48 matches, 0x100 is set and the flag stays true; a null item sets
        // 0x80 instead and the flag becomes false.
        if ((dirtyFlags & 0x100L) == 0 || errorState == null
                || errorState.type != ErrorStateItem.Type.OVERLOAD_ERROR) {
            errorStateSafeUnboxType = false;
        }
        long errorStateFlags = dirtyFlags & 0x48L;
        if (errorStateFlags == 0 || !errorStateNotNull) {
            errorStateSafeUnboxType = false;
        }
        long resourceFlags = dirtyFlags & 0x60L;
        if (resourceFlags != 0 && resourceNotNull) {
            resourceLoading = resourceIsLoading;
        }
        // Mask 0x50 is errorActions or a full pass; both included error layouts receive the same
        // DataState.
        if ((dirtyFlags & 0x50L) != 0) {
            this.errorBinding.setState(errorActions);
            this.loadingState.setModel(errorActions);
        }
        if (errorStateFlags != 0) {
            this.errorBinding.setErrorItem(errorState);
            this.loadingState.setErrorState(errorState);
            // Runs only when errorState changed, so a change to errorActions alone leaves the
            // overload visibility as it was.
            OverloadErrorViewCA.bindShowOverload(this.mboundView1, errorStateSafeUnboxType);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.errorBinding.setOwner(lifecycleOwner);
            this.loadingState.setOwner(lifecycleOwner);
        }
        // Mask 0x54 adds owner to errorActions because the overload view takes both the lifecycle
        // owner and the callback; a change to either rebinds both.
        if ((dirtyFlags & 0x54L) != 0) {
            OverloadErrorViewCA.bindLifecycleAndCallback(this.mboundView1, lifecycleOwner, errorActions);
        }
        if (resourceFlags != 0) {
            // With no resource the container receives false, the same as a resource that is not
            // loading.
            BindingAdapters.setShowHide(this.mboundView2, resourceLoading);
        }
        // Included bindings run last so they bind the values set on them earlier in this same
        // pass.
        executeBindingsOn(loadingState);
        executeBindingsOn(errorBinding);
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops earlier bits without skipping any work, because
            // 0x40 is in every mask tested in executeBindings.
            mDirtyFlags = 64L;
        }
        loadingState.invalidateAll();
        errorBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id is the same one its setter passes to notifyPropertyChanged; an id not listed
        // returns false so the caller knows this layout has no such variable.
        switch (variableId) {
            case 37: {
                setOwner((LifecycleOwner) variable);
                return true;
            }
            case 27: {
                setErrorState((ErrorStateItem) variable);
                return true;
            }
            case 10: {
                setErrorActions((DataState) variable);
                return true;
            }
            case 50: {
                setResource((Resource) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setErrorState(@Nullable ErrorStateItem errorState) {
        this.mErrorState = errorState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setErrorActions(@Nullable DataState errorActions) {
        this.mErrorActions = errorActions;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setResource(@Nullable Resource resource) {
        this.mResource = resource;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so LiveData used in the included layouts is observed with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
        errorBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the ErrorStateBinding2 include and 1 the BaseDataBinding include; only
        // fieldId 0 marks a bit, and returning true tells the base class the change was handled.
        switch (localFieldId) {
            case 0:
                return onChangeErrorBinding((ErrorStateBinding2) object, fieldId);
            case 1:
                return onChangeContentBinding((BaseDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorBinding(ErrorStateBinding2 ErrorBinding,
                                          int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentBinding(BaseDataBinding ContentBinding,
                                            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


}
