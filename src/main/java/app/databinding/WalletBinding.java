/*
 * Extends ProgressButtonBinding and binds one variable, a click listener, onto walletComponent.
 * The public constructor fills a four-slot array, with the root at index 0 and three views found
 * by id, hands slots 0, 2 and 3 to the superclass, then invalidates so the first executeBindings
 * applies the listener. setClickListener sets bit 0x1 and requests a rebind. executeBindings
 * copies and clears the dirty bits under the lock and sets the listener when bit 0x1 or 0x2 is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zando.android.app.R;

public final class WalletBinding extends ProgressButtonBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each child id to its slot in the array filled by mapBindings. Slot 0 is the root, so
    // these slots start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wallet_img, 1);
    sViewsWithIds.put(R.id.wallet_info, 2);
    sViewsWithIds.put(R.id.wallet_loading, 3);
  }

  public long mDirtyFlags = -1L;

  public WalletBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private WalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[2],
        (ProgressBar) bindings[3]);
    ImageView walletImage = (ImageView) bindings[1];
    this.walletComponent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // 40 is the only variable id this binding accepts. Other ids return false without changing
    // state.
    if (40 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;
    // Mask 0x3 covers both a listener change and a full invalidate. A null listener is applied
    // too, which removes any previous click listener.
    if ((dirtyFlags & 0x3L) != 0) {
        this.walletComponent.setOnClickListener(clickListener);
    }
  }
}
