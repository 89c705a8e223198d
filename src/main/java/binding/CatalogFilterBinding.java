/*
 * Data binding for the filters screen. The constructor maps the layout into six slots, links the
 * loading and error includes as child bindings, and marks everything dirty. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings reads and clears the flags under
 * the lock. When the category has changed or a full rebind is pending, it gives the error include
 * a retry action taken from the category, and then it runs both includes. The view model and
 * fragment setters only store and flag their values.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.components.customfontviews.Button;
import com.mobile.filtersmodule.FiltersViewModel;
import com.zando.android.app.R;

import app.databinding.BaseDataBinding;
import app.databinding.ErrorRetryBinding;
import app.ui.state.DataState;

/**
 * Implementation of the filters screen binding (catalog_filter). The error include's retry button
 * retries through the category state; the screen sets the visibilities itself.
 */
public final class CatalogFilterBinding extends com.mobile.view.databinding.CatalogFilterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The root view (slot 0) holds the loading and error includes, which land in binding slots 1
    // and 2. The private constructor casts those slots to their binding types.
    sIncludes.setIncludes(0,
        new String[]{"default_state_view_loading", "default_state_view_default_error"},
        new int[]{1, 2},
        new int[]{R.layout.default_state_view_loading, R.layout.default_state_view_default_error});
    // Views with ids but no expressions still get slots 3 to 5, so they can be handed to the base
    // class as fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_section, 3);
    sViewsWithIds.put(R.id.filter_list, 4);
    sViewsWithIds.put(R.id.title_view, 5);
  }

  /** 0x1 loadingState, 0x2 errorState, 0x4 viewModel, 0x8 fragment, 0x10 category, 0x20 full rebind. */
  private long mDirtyFlags = -1L;

  public CatalogFilterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CatalogFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (BaseDataBinding) bindings[1], (ErrorRetryBinding) bindings[2],
        (LinearLayout) bindings[3], (RecyclerView) bindings[4], (Button) bindings[5]);
    // Registering the includes as contained bindings sends their rebind requests through this
    // binding.
    setContainedBinding(loadingState);
    setContainedBinding(errorState);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first frame binds the error panel's retry action.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. 0x20 is inside the 0x30 mask that executeBindings tests, so a
      // full rebind always resets the retry action.
      mDirtyFlags = 0x20L;
    }
    loadingState.invalidateAll();
    errorState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending when this binding has dirty bits or either include still has work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return loadingState.hasPendingBindings() || errorState.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 58 goes to setViewModel. Any other id returns false, so the caller knows the variable is
    // not in this layout.
    if (58 == variableId) {
      setViewModel((FiltersViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable FiltersViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable Fragment fragment) {
    this.mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setCategory(@Nullable DataState category) {
    this.mCategory = category;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loadingState.setLifecycleOwner(lifecycleOwner);
    errorState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local fields 0 and 1 are the two includes. A change there sets bit 0x1 or 0x2, and any other
    // field is ignored.
    switch (localFieldId) {
      case 0:
        return markDirty(0x1L, fieldId);
      case 1:
        return markDirty(0x2L, fieldId);
    }
    return false;
  }

  private boolean markDirty(long bit, int fieldId) {
    // Only field id 0, the whole-object change, marks the binding dirty.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= bit;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a setter that runs during binding sets its bit for the next
      // pass, and that bit is not lost.
      mDirtyFlags = 0;
    }
    final DataState category = mCategory;
    // 0x30 is category (0x10) plus full rebind (0x20). For example, flags of 0x10 after
    // setCategory pass this test, while 0x4 after setViewModel alone gives 0x4 & 0x30 = 0 and
    // skips it.
    if ((dirtyFlags & 0x30L) != 0) {
      // The error panel's retry button retries through the category state.
      errorState.setState(category != null ? category::retry : null);
    }
    // The includes bind after the retry action is set, so the error panel shows the new state in
    // the same pass.
    executeBindingsOn(loadingState);
    executeBindingsOn(errorState);
  }
}
