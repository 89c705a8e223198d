/*
 * Binding for a layout with no variables. The constructor maps three slots and passes the services
 * container to the base class. It then requests one rebind, and that rebind only clears the dirty
 * flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.mobile.view.databinding.FragmentServicesBinding;
import com.zando.android.app.R;

/**
 * Implementation of the services screen binding (fragment_services). The layout has no variables;
 * the screen fills the list itself.
 */
public final class ServicesFragmentBinding extends FragmentServicesBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The header and container take slots 1 and 2, and the root is slot 0. Only slot 2 reaches the
    // base class.
    sViewsWithIds.put(R.id.header_my_galtetia, 1);
    sViewsWithIds.put(R.id.services_container, 2);
  }

  private long mDirtyFlags = -1L;

  public ServicesFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ServicesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayoutCompat) bindings[2]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no layout variables, every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind. Clearing the flag is what makes hasPendingBindings return false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
