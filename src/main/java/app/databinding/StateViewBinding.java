/*
 * Binds a state view that switches among loading, error, overload and maintenance displays based
 * on a lifecycle owner, an error item, a loading view model and a resource. Three included layouts
 * are mapped at construction and registered as contained bindings, and invalidation, pending
 * checks and lifecycle owners are forwarded to each. Setters store a value, set its dirty bit and
 * request a rebind. executeBindings snapshots the bits, works out which views to show, pushes
 * values only into the parts whose inputs changed and then runs the included bindings. Bits: 0x4
 * owner, 0x8 error item, 0x10 view model, 0x20 resource, 0x40 full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.repository.Resource;
import com.mobile.utils.errorstate.ErrorStateBindItem;
import com.mobile.utils.ui.OverloadErrorView;
import com.zando.android.app.R;

import app.util.binding.BindingAdapters;
import app.ui.state.LoadingState;

public final class StateViewBinding extends DefaultStateViewBinding {
  /**
   * Slot 0 includes the default and maintenance error layouts at binding indices 3 and 4; slot 2
   * includes the loading layout at index 5.
   */
  public static final @Nullable ViewDataBinding.IncludedLayouts includedLayouts;

  public final @NonNull FrameLayout loadingContainer;

  public final @NonNull OverloadErrorView overloadErrorView;

  public final @NonNull FrameLayout maintenanceContainer;

  public final @Nullable ErrorRetryBinding stateViewBinding;

  public long dirtyFlags = -1L;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(0, 
        new String[]{"default_state_view_default_error", "default_state_view_maintenance_error"},
        new int[]{3, 4},
        new int[]{R.layout.default_state_view_default_error,
                 R.layout.default_state_view_maintenance_error});
    includedLayouts.setIncludes(2, 
        new String[]{"default_state_view_loading"},
        new int[]{5},
        new int[]{R.layout.default_state_view_loading});
  }

  public StateViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Six slots: 0 to 2 are this layout's own containers and 3 to 5 are the included bindings.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 6, includedLayouts, null));
  }

  // Maps the views once and hands them to the superclass
  private StateViewBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ErrorStateLayoutBinding) bindings[4], (BaseDataBinding) bindings[5]);
    // The superclass must have stored the included bindings from slots 4 and 5 before they are
    // registered here.
    setContainedBinding(this.loadingLayout);
    setContainedBinding(this.defaultStateLayout);
    this.stateViewBinding = (ErrorRetryBinding) bindings[3];
    setContainedBinding(this.stateViewBinding);
    this.loadingContainer = (FrameLayout) bindings[0];
    this.loadingContainer.setTag(null);
    this.overloadErrorView = (OverloadErrorView) bindings[1];
    this.overloadErrorView.setTag(null);
    this.maintenanceContainer = (FrameLayout) bindings[2];
    this.maintenanceContainer.setTag(null);
    setRootTag(root);
    // Runs last because invalidateAll calls into stateViewBinding, which is null until slot 3 is
    // assigned above.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags; 0x40 is inside every mask executeBindings tests, so
      // the next pass rebinds everything.
      dirtyFlags = 0x40L;
    }
    stateViewBinding.invalidateAll();
    loadingLayout.invalidateAll();
    defaultStateLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (stateViewBinding.hasPendingBindings()) {
      return true;
    }
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    if (defaultStateLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Each recognized id delegates to its setter, which sets the matching dirty bit; an unknown
      // id returns false and changes nothing.
      if (37 == variableId) {
      setOwner((LifecycleOwner) variable);
    }
    else if (27 == variableId) {
      setErrorStateItem((ErrorStateBindItem) variable);
    }
    else if (10 == variableId) {
      setViewModel((LoadingState) variable);
    }
    else if (50 == variableId) {
      setResource((Resource) variable);
    }
    else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    stateViewBinding.setLifecycleOwner(lifecycleOwner);
    loadingLayout.setLifecycleOwner(lifecycleOwner);
    defaultStateLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setOwner(@Nullable LifecycleOwner Owner) {
    this.owner = Owner;
    synchronized(this) {
          this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public final void setErrorStateItem(@Nullable ErrorStateBindItem ErrorStateItem) {
    this.errorStateItem = ErrorStateItem;
    synchronized(this) {
          this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable LoadingState ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
          this.dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public final void setResource(@Nullable Resource Resource) {
    this.resource = Resource;
    synchronized(this) {
          this.dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Local field 0 sets bit 0x1 and local field 1 sets bit 0x2, but only when fieldId is 0; any
    // other local field or fieldId returns false.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      BaseDataBinding defaultStateBinding = (BaseDataBinding) object;
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x2L;
          changed = true;
        }
      }
      return changed;
    }
    ErrorStateLayoutBinding loadingBinding = (ErrorStateLayoutBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and cleared in one locked step, so a setter called during this pass marks a
      // new bit and triggers another rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    LifecycleOwner owner = this.owner;
    ErrorStateBindItem errorStateItem = this.errorStateItem;
    LoadingState viewModel = this.viewModel;
    Resource resource = this.resource;
    boolean showOverload = true;
    boolean showMaintenance = false;
    boolean hasErrorItem = false;
    boolean hasResource = false;

    // Sets 0x100 when the error item is non-null and 0x80 otherwise; the checks below read those
    // derived bits.
    if ((dirtyFlags & 0x48L) != 0) {
        hasErrorItem = (errorStateItem) != (null);
        if ((dirtyFlags & 0x48L) != 0) {
            if (hasErrorItem) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }
    if ((dirtyFlags & 0x60L) != 0) {
        hasResource = (resource) != (null);
        if ((dirtyFlags & 0x60L) != 0) {
            if (hasResource) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
    }
    // The ternary binds loosest, so isLoading is called only when bit 0x400 is set and resource is
    // non-null; otherwise the result is false.
    boolean showLoading = (dirtyFlags & 0x400L) != 0 && resource != null ? resource.isLoading() : false;
    // Overload shows only when this pass set 0x100 (error input dirty and item non-null) and the
    // item's type is OVERLOAD_ERROR.
    if ((dirtyFlags & 0x100L) == 0 || errorStateItem == null
        || errorStateItem.type != ErrorStateBindItem.Type.OVERLOAD_ERROR) {
        showOverload = false;
    }
    if ((dirtyFlags & 0x48L) == 0 || !hasErrorItem) {
        showOverload = false;
    }
    // Example: after setResource(r) with r.isLoading() true, the flags are 0x20; 0x20 & 0x60 is
    // nonzero, so 0x400 is set and showLoading is true. The maintenance container is then shown,
    // while the 0x48 block is skipped and the overload view is left alone.
    if ((dirtyFlags & 0x60L) != 0 && hasResource) {
        showMaintenance = showLoading;
    }
    if ((dirtyFlags & 0x50L) != 0) {
        this.loadingLayout.setViewModel(viewModel);
        this.stateViewBinding.setState(viewModel);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        this.loadingLayout.setErrorItem(errorStateItem);
        this.stateViewBinding.setErrorItem(errorStateItem);
        OverloadErrorView.bindShowOverload(this.overloadErrorView, showOverload);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        this.loadingLayout.setOwner(owner);
        this.stateViewBinding.setBoundLifecycleOwner(owner);
    }
    if ((dirtyFlags & 0x54L) != 0) {
        OverloadErrorView.bindLifecycleAndCallback(this.overloadErrorView, owner, viewModel);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        BindingAdapters.setShowHide(this.maintenanceContainer, showMaintenance);
    }
    // The included bindings run after their inputs are pushed above, so they see this pass's
    // values.
    executeBindingsOn(stateViewBinding);
    executeBindingsOn(loadingLayout);
    executeBindingsOn(defaultStateLayout);
  }
}
