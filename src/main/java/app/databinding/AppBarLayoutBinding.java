/*
 * Wraps an app-bar layout for data binding. The constructor maps the inflated view tree into five
 * slots, hands the toast view, content frame and optional search toolbar to the superclass, and
 * then schedules a first rebind. Setting the warning message sets a dirty bit, and executeBindings
 * later pushes the message into the toast view through CustomToastLikeView.bindWarningMessage. The
 * setter and executeBindings share mDirtyFlags and read or write it only while holding the
 * binding's own lock.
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

public final class AppBarLayoutBinding extends WarningToastBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 means the warning message changed and bit 0x2 means everything is stale; invalidateAll
   * in the constructor replaces the initial -1 with 0x2.
   */
  public long mDirtyFlags = -1L;

  public AppBarLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private AppBarLayoutBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Slot 2 holds the included toolbar layout and is bound only when that view is present, so the
    // superclass may receive null there.
    super(root, (FrameLayout) bindings[4], (CustomToastLikeView) bindings[1],
        bindings[2] != null ? SearchToolbarBinding.bind((View) bindings[2]) : null,
        bindingComponent);
    ((LinearLayout) bindings[0]).setTag(null);
    toastView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.custom_app_bar_layout, 2);
    sViewsWithIds.put(R.id.coordinatorLayout, 3);
    sViewsWithIds.put(R.id.contentFrame, 4);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (60 == variableId) {
      this.warningMessage = (WarningMessage) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    WarningMessage warningMessage = this.warningMessage;

    // The mask 0x3 covers both bits, so either a new message or a full invalidation rebinds the
    // toast. For example, calling setVariable before the first pass leaves 0x2 | 0x1 = 0x3.
    if ((dirtyFlags & 0x3L) != 0L) {
        CustomToastLikeView.bindWarningMessage(this.toastView, warningMessage);
    }
  }
}
