/*
 * Binds a layout whose toast-like view shows a warning message, passing the content frame, the
 * toast view and an optional nested search toolbar to the superclass. setVariable stores the
 * message and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings pushes the
 * message into the toast view when either bit is set. The bits live in one long guarded by the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;
import com.zando.android.app.R;

public final class AppBarLayoutBinding2 extends AbstractWarningBinding {
  public static final @Nullable SparseIntArray viewIds;

  public long dirtyFlags = -1L;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.custom_app_bar_layout_id, 2);
    viewIds.put(R.id.coordinatorLayout, 3);
    viewIds.put(R.id.contentFrame, 4);
  }

  public AppBarLayoutBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, viewIds));
  }

  // Maps the views once and hands them to the superclass
  private AppBarLayoutBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 2 can be null, so the toolbar binding is built only when that view exists and is null
    // otherwise.
    super(root, (FrameLayout) bindings[4],
        (CustomToastLikeView) bindings[1],
        bindings[2] != null ? SearchToolbarBinding.bind((View) bindings[2]) : null,
        bindingComponent);
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    this.toastView.setTag(null);
    setRootTag(root);
    // The first executeBindings then binds the message, still null at this point, into the toast
    // view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (60 == variableId) {
      this.message = (WarningMessage) variable;
      synchronized(this) {
            this.dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(60);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }

    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Flags are read and cleared in one locked step, so a message set during binding sets a
      // fresh bit and triggers another pass.
      this.dirtyFlags = 0L;
    }
    WarningMessage message = this.message;

    // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the toast is rebound;
    // after setVariable alone they are 0x1, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {
        CustomToastLikeView.bindWarningMessage(this.toastView, message);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
