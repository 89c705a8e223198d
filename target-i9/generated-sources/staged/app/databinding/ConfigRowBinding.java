package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Maps the icon, title and arrow. The one variable is a click listener, which is stored in the
 * inherited mClickListener and applied to configRowContainer.
 */
public final class ConfigRowBinding extends ClickableBinding {
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Starts fully dirty. invalidateAll then sets only bit 0x2.
   */
  public long dirtyFlags = -1L;

  static {
    // Slot indices into the bindings array. Slot 0 is the root, so the count passed to mapBindings
    // is 4.
    viewsWithIds.put(R.id.config_row_icon, 1);
    viewsWithIds.put(R.id.config_row_title, 2);
    viewsWithIds.put(R.id.click_arrow, 3);
  }

  public ConfigRowBinding( @NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
  }

  private ConfigRowBinding( @NonNull View root,
      @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 0, the ConstraintLayout root, becomes configRowContainer. Slots 1 and 2 become the icon and
    // title.
    super(bindingComponent, root, (ConstraintLayout)bindings[0]
,(AppCompatImageView)bindings[1]
,(TextView)bindings[2]
);
    final AppCompatImageView appcompatimageviewImageView3 = (AppCompatImageView) bindings[3];
    configRowContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything, and 0x1 means the click listener changed.
        // executeBindings acts on either.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 40 is the only variable id accepted. Any other id returns false and changes nothing.
    if (40 == variableId) {
            setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setClickListener( @Nullable View.OnClickListener ClickListener) {
    // The listener is stored before the bit is set, so a rebind triggered by this call reads the
    // new value.
    this.mClickListener = ClickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Read and clear under the lock. A listener set while binding runs sets a bit again and
        // gets another pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0x0L;
    }
    View.OnClickListener clickListener = mClickListener;

    // After setClickListener, flags are 0x1, and 0x1 & 0x3 is non-zero, so the listener is
    // applied. After invalidateAll, 0x2 & 0x3 also applies it. A null listener is applied as well.
    if ((dirtyFlags & 0x3L) != 0) {
        this.configRowContainer.setOnClickListener(clickListener);
    }
  }
}
