/*
 * Shows or hides its ConstraintLayout root based on one Resource variable. Setting the resource,
 * or calling invalidateAll, marks dirty bits and requests a rebind. executeBindings then reads and
 * clears those bits under the lock and calls BindingAdapters.setShowHide with the resource's
 * loading flag, or with false when the resource is null. Bit 0x1 marks a resource change and 0x2 a
 * full invalidate. Bits 0x4 and 0x8 are set only on the local copy and record null versus
 * non-null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.repository.Resource;
import app.util.binding.BindingAdapters;

public final class ResourceStateBinding extends ResourceBinding {
  public long mDirtyFlags = -1L;

  public ResourceStateBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    super(bindingComponent, root,
        (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.rootLayout.setTag(null);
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
    // 50 is the only variable id this binding accepts. Any other id leaves state unchanged and
    // returns false.
    if (50 == variableId) {
      setResource((Resource) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setResource(@Nullable Resource Resource) {
    this.mResource = Resource;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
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
    Resource resource = mResource;

    int resourceNonNull = 0;
    boolean drawBoolean = false;

    if ((dirtyFlags & 0x3L) != 0) {

        if (resource != null) {
            resourceNonNull = 1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (resourceNonNull != 0) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
    }

        // For example, a non-null resource with dirty bits 0x1 becomes 0x9, so isLoading() is
        // read. A null resource becomes 0x5, and the flag stays false.
        boolean resourceLoading = (dirtyFlags & 0x8L) != 0 && resource != null ? resource.isLoading() : false;
        // The root is only shown for a present resource whose state asks for it.
        if (((dirtyFlags & 0x3L) != 0) && (resourceNonNull != 0)) {
            drawBoolean = resourceLoading;
        }
        else {
            drawBoolean = false;
        }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapters.setShowHide(this.rootLayout, drawBoolean);
    }
  }

}
