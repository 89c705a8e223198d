/*
 * Data-binding wrapper around a LinearLayout root that holds one included layout, exposed as the
 * superclass's content binding, and binds no variables of its own. Rebinding, invalidation,
 * pending-work checks and the lifecycle owner are all passed on to that included binding. A field
 * change reported under local field 0 marks this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class PdvDetailsInfoBinding extends ContainerBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  @Nullable
  public static final SparseIntArray VIEWS_WITH_IDS;

  public long mDirtyFlags = -1L;

  static {
    sIncludes.setIncludes(0, new String[]{"pdv_details_info_specs"}, new int[]{1},
        new int[]{R.layout.pdv_details_info_specs});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.specs, 2);
  }

  public PdvDetailsInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, VIEWS_WITH_IDS));
  }

  private PdvDetailsInfoBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (LinearBaseBinding) bindings[1]
    );
        final TextView specs = (TextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    setContainedBinding(this.content);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(content);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-refresh bit. The included binding is invalidated too, because
            // executeBindings here only forwards to it.
            mDirtyFlags = 0x2L;
    }
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    // Pending work in the included binding also counts, even when this binding's own flags are
    // clear.
    if (content.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0 of local field 0 sets the 0x1 bit; any other change is ignored and returns
    // false.
    if (localFieldId != 0) {
        return false;
    }
    final LinearBaseBinding changedContent = (LinearBaseBinding) object;
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.content.setLifecycleOwner(lifecycleOwner);
  }
}
