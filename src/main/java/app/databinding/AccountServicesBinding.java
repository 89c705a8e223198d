/*
 * Binds a layout with a NestedScrollView root, a header text view and a LinearLayoutCompat
 * services container, and takes no bindable variables. The constructor resolves the views into
 * slots, passes slot 2 to the superclass, tags the root and then calls invalidateAll. There are no
 * expressions to evaluate, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.zando.android.app.R;

public final class AccountServicesBinding extends CompatLayoutBinding {
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Starts at -1 so hasPendingBindings is already true before the constructor's invalidateAll
   * narrows it to 0x1.
   */
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.header_my_galtetia, 1);
    viewsWithIds.put(R.id.services_container, 2);
  }

  public AccountServicesBinding( @NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The 3 is the slot count: slot 0 for the root plus the two ids put into viewsWithIds above.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
  }

  private AccountServicesBinding( @NonNull View root, @Nullable DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (LinearLayoutCompat) bindings[2]);
    final AppCompatTextView textView0 = (AppCompatTextView) bindings[1];
    final NestedScrollView rootNestedscrollview = (NestedScrollView) bindings[0];
    rootNestedscrollview.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
            // With nothing to evaluate, clearing the flags is the whole rebind, and
            // hasPendingBindings then stays false until invalidateAll runs again.
            synchronized(this) {
        dirtyFlags = 0x0L;
    }
  }
}
