/*
 * Data binding for a layout that shows a WarningMessage in a CustomToastLikeView next to an
 * optional toolbar and a content frame. Setting the message variable marks a dirty bit and
 * requests a rebind; executeBindings then reads the flags under the lock, clears them, and pushes
 * the current message into the toast view through CustomToastLikeView.bindWarningMessage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.utils.ui.WarningMessage;
import com.zando.android.app.R;

public final class WarningMessageBinding extends MessageBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.custom_app_bar_layout_id, 2);
    sViewsWithIds.put(R.id.coordinatorLayout, 3);
    sViewsWithIds.put(R.id.contentFrame, 4);
  }

  public WarningMessageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private WarningMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 holds the included toolbar root, so it is wrapped with SearchToolbarBinding.bind only
    // when that view exists; otherwise the toolbar binding passed up is null.
    super(root, (FrameLayout) bindings[4], (CustomToastLikeView) bindings[1]
        , bindings[2] != null ? SearchToolbarBinding.bind((View) bindings[2]) : null
        , bindingComponent);
    ((LinearLayout) bindings[0]).setTag(null);
    this.toastView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation and bit 0x1, set in setVariable, a message change;
        // both fall inside the 0x3 mask checked in executeBindings.
        mDirtyFlags = 0x2L;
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
    // 60 is the binding id of the message variable
    if (60 == variableId) {
      this.message = (WarningMessage) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(60);
      super.requestRebind();
    }
    else {
      // Any other variable id leaves the binding unchanged and is reported as not handled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The message is read after the flags are cleared, so a value set between the two steps is
    // bound now and its new dirty bit triggers one more pass later. Example: setVariable(60, m)
    // makes the flags 0x1, 0x1 & 0x3 is nonzero, so m is bound.
    WarningMessage message = this.message;
    if ((dirtyFlags & 0x3L) != 0) {
      CustomToastLikeView.bindWarningMessage(this.toastView, message);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
