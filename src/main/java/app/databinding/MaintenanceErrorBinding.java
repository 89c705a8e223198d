/*
 * Shows or hides a maintenance content layout according to the bound error item, and routes retry
 * button clicks to the bound loading state. Setters store the error item or view model, set a
 * dirty bit and request a rebind. executeBindings then applies the visibility and, on a full
 * rebind only, installs the click listener. That listener calls back into onPositionClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.state.LoadingState;
import app.util.binding.BindingAdapters;
import app.ui.binding2.PositionClickListener;

import com.mobile.components.customfontviews.Button;
import com.mobile.utils.errorstate.ErrorStateBindItem;
import com.zando.android.app.R;

public final class MaintenanceErrorBinding extends ErrorStateLayoutBinding implements PositionClickListener.ItemClickCallback {
  /**
   * The four views with no binding expression take slots 2 to 5 of the six-entry array from
   * mapBindings. Slot 0 is the content layout and slot 1 the retry button.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.black_friday_logo, 2);
    sViewsWithIds.put(R.id.maintenance_title, 3);
    sViewsWithIds.put(R.id.maintenance_icon, 4);
    sViewsWithIds.put(R.id.maintenance_bottom_title, 5);
  }

  @Nullable
  public final PositionClickListener mCallback1;

  public MaintenanceErrorBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private MaintenanceErrorBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (Button) bindings[1]);
    this.contentLayout.setTag(null);
    this.retryButton.setTag(null);
    setRootTag(root);
    // The callback is created once, with source id 1, and is the listener the retry button
    // receives.
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids tested match those passed to notifyPropertyChanged by the setters; an unknown id
    // returns false.
    if (37 == variableId) {
      this.mOwner = (LifecycleOwner) variable;
    }
    else if (27 == variableId) {
      setErrorItem((ErrorStateBindItem) variable);
    }
    else if (10 == variableId) {
      setViewModel((LoadingState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable LoadingState ErrorHandler) {
    this.mViewModel = ErrorHandler;
    synchronized(this) {
      // No block in executeBindings tests 0x4, so the rebind this triggers changes no view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public final void setErrorItem(@Nullable ErrorStateBindItem ErrorItem) {
    this.mErrorItem = ErrorItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public final void setOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Unlike the other setters, this sets no dirty bit and requests no rebind.
    this.mOwner = lifecycleOwner;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so edits inside the error item show only after
    // setErrorItem or invalidateAll.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ErrorStateBindItem errorItem = this.mErrorItem;

    boolean hasErrorItem = false;
    // 0xa covers a new error item or a full rebind; 0x20 marks a present item and 0x10 a null one.
    if ((dirtyFlags & 0xaL) != 0) {
      hasErrorItem = errorItem != null;
      if ((dirtyFlags & 0xaL) != 0) {
        if (hasErrorItem) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
    }

    // Worked case: an item of type MAINTENANCE_ERROR shows the content layout, while an item of
    // any other type, or a null item, hides it.
    boolean isMaintenanceError = (dirtyFlags & 0x20L) != 0 && errorItem != null
        && errorItem.type == ErrorStateBindItem.Type.MAINTENANCE_ERROR;
    boolean showMaintenance = false;
    if ((dirtyFlags & 0xaL) != 0 && hasErrorItem) {
      showMaintenance = isMaintenanceError;
    }

    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.setShowHide(this.contentLayout, showMaintenance);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The listener is set only when 0x8 is present, which the constructor's invalidateAll
      // supplies. It is therefore installed on the first pass and not replaced by later setter
      // calls.
      this.retryButton.setOnClickListener(this.mCallback1);
    }
  }

  @Override
  public final void onPositionClick(int sourceId , View callbackArg_0) {
    // The handler is read at click time, so a later setViewModel takes effect without a rebind.
    // A null handler makes the click do nothing.
    LoadingState viewModel = this.mViewModel;
    if (viewModel != null) {
      viewModel.retry();
    }
  }

  // pending-change bits; invalidateAll() sets 0x8 for a full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
