/*
 * Data binding for a product specs layout with no variables, rooted in a NoNestedScrollView.
 * mapBindings fills two slots: slot 0 is the root, and sViewsWithIds puts the main specs container
 * in slot 1, which goes to the LinearBaseBinding constructor as a LinearLayout. Rebinds only clear
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.scrollview.NoNestedScrollView;
import com.zando.android.app.R;

public final class ProductSpecsBinding extends LinearBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pdp_specs_main_container, 1);
  }

  public ProductSpecsBinding(@NonNull View root,
      @Nullable final DataBindingComponent bindingComponent) {
    // The count 2 must cover slot 0 and the highest index in sViewsWithIds, which is 1 here.
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ProductSpecsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root
      ,(LinearLayout) bindings[1]
      );
    ((NoNestedScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single flag bit is used. Any non-zero value makes hasPendingBindings true until
      // executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
