/*
 * Connects the catalog fragment layout to its data. The constructor maps the layout's views and
 * its two included layouts. setFragment, setFilterState and setState each store a variable, set a
 * dirty bit and request a rebind. executeBindings then reads the fragment's context and the
 * Resource inside the filter state's catalog fetch LiveData, maps them to an error item, and
 * pushes state, error item, owner and resource into the included error-state binding. mDirtyFlags
 * links setters, field-change callbacks and executeBindings, and they change it under the
 * binding's own lock.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.catalog3.CatalogViewContract;
import app.livedata.SingleEventLiveData;
import app.ui.state.DataState;
import com.mobile.error.ErrorStateMapper;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.fab.FabGoToTop;
import com.mobile.domain.model.productsmodule.ProductsCatalog;
import com.mobile.error.ErrorStateItem;
import com.mobile.jdomain.common.Resource;
import com.mobile.jdomain.usecases.catalog.FetchCatalogUseCase;
import com.zando.android.app.R;

public final class CatalogFragmentBinding extends FabListBinding {
  /**
   * Ten slots match the count passed to mapBindings; the root (slot 0) holds the two included
   * layouts, which land in bindings[6] and bindings[7].
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

  /**
   * Maps view ids to slots in the bindings array; slots 0 and 1 are not listed here or in
   * sIncludes.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sIncludes.setIncludes(0, 
        new String[]{"homepage_countdown_bar", "default_state_view_ca"},
        new int[]{6, 7},
        new int[]{R.layout.homepage_countdown_bar, R.layout.default_state_view_ca});
    sViewsWithIds.put(R.id.flash_sales_on_fragment, 2);
    sViewsWithIds.put(R.id.filter_on_fragment, 3);
    sViewsWithIds.put(R.id.infinite_loading, 4);
    sViewsWithIds.put(R.id.empty_state, 5);
    sViewsWithIds.put(R.id.rv_catalog_fragment, 8);
    sViewsWithIds.put(R.id.fabGoToTop, 9);
  }

  /**
   * Dirty bits: 0x1 footer, 0x2 fetch-state LiveData, 0x4 errorState, 0x8 fragment, 0x10
   * filterState, 0x20 state, 0x40 full rebind. Starting at -1 sets every bit.
   */
  public long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root and fills a ten-slot array of views by tag, id and include, which
   * the private constructor then unpacks.
   */
  public CatalogFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 2 to 5 may be null, so the flash sales, filter, loading and empty-state sub-bindings are
   * built only when their view exists; the other slots are cast straight from the array.
   */
  private CatalogFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], bindEmptyState(bindings[5]),
        (ErrorStateBinding3) bindings[7], (FabGoToTop) bindings[9], bindFilter(bindings[3]),
        bindings[2] != null ? SeltaRiaTabsBinding.bind((View) bindings[2]) : null,
        (ButtonTextBaseBinding) bindings[6],
        bindings[4] != null ? LinearLayoutBinding.bind((View) bindings[4]) : null,
        (RecyclerView) bindings[8], (ConstraintLayout) bindings[1]);
    // Clears the binding tags on rootLayout and successState once their views are mapped.
    this.rootLayout.setTag(null);
    // Marks both included bindings as contained in this one; executeBindings runs them at its end.
    setContainedBinding(this.errorState);
    setContainedBinding(this.gamificationCountdownBar);
    this.successState.setTag(null);
    // Tags the root with this binding so it can be found again from the view.
    setRootTag(root);
    // Sets bit 0x40 and schedules the first pass, so every branch of executeBindings runs once.
    invalidateAll();
  }

  // Binds the empty-state layout, or returns null when it is absent from the layout.
  @Nullable
  private static CatalogEmptyStateBinding bindEmptyState(@Nullable Object emptyState) {
    if (emptyState == null) {
      return null;
    }
    // Each id is stored before its lookup, so leaving the labelled block early makes the message
    // name the first missing child; later children are not looked up.
    View view = (View) emptyState;
    int id;
    missingId: {
      id = R.id.empty_state_button;
      TextView emptyStateButton = ViewBindings.findChildViewById(view, id);
      if (emptyStateButton == null) {
        break missingId;
      }

      id = R.id.empty_state_recently_viewed;
      View recentlyViewed = ViewBindings.findChildViewById(view, id);
      if (recentlyViewed == null) {
        break missingId;
      }
      // The recently viewed child is bound with the default component as soon as it is found,
      // before the subtitle, title and image are checked.
      RecentlyViewedBaseBinding bindingRecentlyViewed = (RecentlyViewedBaseBinding) ViewDataBinding.bind(
          DataBindingUtil.getDefaultComponent(), recentlyViewed, R.layout.recently_viewed_widget);

      id = R.id.empty_state_subtitle;
      TextView emptyStateSubtitle = ViewBindings.findChildViewById(view, id);
      if (emptyStateSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_state_title;
      TextView emptyStateTitle = ViewBindings.findChildViewById(view, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.image_not_found;
      AppCompatImageView imageNotFound = ViewBindings.findChildViewById(view, id);
      if (imageNotFound == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so an empty-state layout with another root type throws
      // ClassCastException here.
      return new CatalogEmptyStateBinding((ScrollView) view, emptyStateButton, bindingRecentlyViewed,
          emptyStateSubtitle, emptyStateTitle, imageNotFound);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Binds the filter bar layout, or returns null when it is absent from the layout.
  @Nullable
  private static CatalogFilterBinding bindFilter(@Nullable Object filter) {
    if (filter == null) {
      return null;
    }
    // Same labelled-block scheme as bindEmptyState: ten children are checked in order and the
    // first missing one is named in the thrown NullPointerException.
    View view = (View) filter;
    int id;
    missingId: {
      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(view, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(view, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(view, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.filter_content;
      LinearLayoutCompat filterContent = ViewBindings.findChildViewById(view, id);
      if (filterContent == null) {
        break missingId;
      }

      id = R.id.filter_menu;
      TextView filterMenu = ViewBindings.findChildViewById(view, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.filter_skeleton;
      View filterSkeleton = ViewBindings.findChildViewById(view, id);
      if (filterSkeleton == null) {
        break missingId;
      }
      // checks that the skeleton holds its required children
      SkeletonFilterBinding.bind(filterSkeleton);

      id = R.id.list_grid_view;
      AppCompatImageView listGridView = ViewBindings.findChildViewById(view, id);
      if (listGridView == null) {
        break missingId;
      }

      id = R.id.sort_arrow;
      AppCompatImageView sortArrow = ViewBindings.findChildViewById(view, id);
      if (sortArrow == null) {
        break missingId;
      }

      id = R.id.sort_menu;
      ConstraintLayout sortMenu = ViewBindings.findChildViewById(view, id);
      if (sortMenu == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(view, id);
      if (sortText == null) {
        break missingId;
      }

      return new CatalogFilterBinding((ConstraintLayout) view, dividerOne, dividerTop, dividerTwo,
          filterMenu, listGridView, sortMenu, sortText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final boolean hasPendingBindings() {
    // Own bits are read under the lock; the included bindings are asked after it is released, each
    // using its own flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (gamificationCountdownBar.hasPendingBindings()) {
      return true;
    }
    if (errorState.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 64 is bit 0x40, part of every mask executeBindings tests (0x5a, 0x52, 0x60, 0x48), so it
      // forces every branch; the plain assignment also drops any earlier bits.
      mDirtyFlags = 64;
    }
    gamificationCountdownBar.invalidateAll();
    errorState.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 31, 59 and 26 are the ids each setter passes to notifyPropertyChanged; an unknown id returns
    // false, and a value of the wrong type throws ClassCastException in the cast.
    if (31 == variableId) {
      setFragment((Fragment) variable);
    }
    else if (59 == variableId) {
      setFilterState((CatalogViewContract) variable);
    }
    else if (26 == variableId) {
      setState((DataState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setFragment(@Nullable Fragment Fragment) {
    // Bit 0x8 feeds masks 0x5a and 0x48, so a new fragment remaps the error item with its context
    // and resets the error view's owner, but skips setResource.
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public final void setFilterState(@Nullable CatalogViewContract FilterState) {
    // Bit 0x10 feeds masks 0x5a and 0x52: a new filter state re-registers its fetch LiveData,
    // remaps the error item and pushes the resource again.
    this.mFilterState = FilterState;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public final void setState(@Nullable DataState State) {
    this.mState = State;
    synchronized(this) {
      // Bit 0x20 is only in mask 0x60, so a new state reaches errorState.setState and nothing else.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner to both included bindings so their LiveData follow the same lifecycle as
    // this binding.
    super.setLifecycleOwner(lifecycleOwner);
    gamificationCountdownBar.setLifecycleOwner(lifecycleOwner);
    errorState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 1 is the fetch LiveData registered in executeBindings; slots 0 and 2 carry the included
    // layout bindings. Any other slot returns false, so no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeFooterLayout((ButtonTextBaseBinding) object, fieldId);
      case 1 :
        return onChangeFilterStateCatalogFetchState((SingleEventLiveData) object, fieldId);
      case 2 :
        return onChangeViewsInc((ErrorStateBinding3) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFooterLayout(ButtonTextBaseBinding FooterLayout, int fieldId) {
    // Only fieldId 0 marks the binding dirty. Bit 0x1 is in no mask that executeBindings tests, so
    // it only makes hasPendingBindings report true until the next pass clears it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFilterStateCatalogFetchState(SingleEventLiveData FilterStateCatalogFetchState, int fieldId) {
    // A new value in the fetch LiveData sets 0x2, which is in masks 0x5a and 0x52, so the error
    // item and resource are recomputed from it.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewsInc(ErrorStateBinding3 ViewsInc, int fieldId) {
    // Bit 0x4, like 0x1, is in no tested mask and only marks the binding pending until the next
    // pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so a setter that runs during this pass sets
    // fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Fragment fragment = mFragment;
    CatalogViewContract filterState = mFilterState;
    DataState state = mState;
    ErrorStateItem newState = null;
    Resource resource = null;

    // Example: after only setFragment the flags are 0x8. Since 0x8 & 0x5a is nonzero, the mapping
    // runs and errorState gets a new error item and owner. Since 0x8 & 0x52 is zero, setResource
    // is skipped.
    if ((dirtyFlags & 0x5aL) != 0) {
      ErrorStateMapper mapper = ErrorStateMapper.INSTANCE;
      Context it = null;
      // A null fragment, or one with no context, leaves it null, and map is still called with it.
      if (fragment != null) {
        // read fragment.getContext()
        it = fragment.getContext();
      }

      LiveData filterStateCatalogFetchState = null;
      if (filterState != null) {
        // read filterState.catalogFetchState
        filterStateCatalogFetchState = filterState.getCatalogFetchState();
      }
      // Ties this LiveData to local field 1 on each pass, so its later value changes come back
      // through onFieldChange slot 1 as bit 0x2.
      updateLiveDataRegistration(1, filterStateCatalogFetchState);

      FetchCatalogUseCase.FetchCatalogState.Content filterStateCatalogFetchStateValue = null;
      // The value must be a Content or null; any other FetchCatalogState subtype would throw
      // ClassCastException at this cast.
      if (filterStateCatalogFetchState != null) {
        // read filterState.getCatalogFetchState().getValue()
        filterStateCatalogFetchStateValue =
            (FetchCatalogUseCase.FetchCatalogState.Content) filterStateCatalogFetchState.getValue();
      }

      Resource<ProductsCatalog> response = null;
      if (filterStateCatalogFetchStateValue != null) {
        // read filterState.getCatalogFetchState().getValue().resource
        response = filterStateCatalogFetchStateValue.getResource();
      }

      // resource is set only when filter state, fetch value or full rebind is dirty (0x52) and a
      // response exists; otherwise it stays null for the setResource call below.
      if (((dirtyFlags & 0x52L) != 0) && response != null) {
        resource = response;
      }

      if (mapper != null) {
        newState = ErrorStateMapper.map(it, response);
      }
    }
    // Mask 0x60: a new DataState or a full rebind passes the state to the error view's actions.
    if ((dirtyFlags & 0x60L) != 0) {
      errorState.setErrorActions(state);
    }
    if ((dirtyFlags & 0x5aL) != 0) {
      // Uses the same mask as the mapping block, so newState here is the value just computed
      // there.
      errorState.setErrorState(newState);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      errorState.setOwner(fragment);
    }
    if ((dirtyFlags & 0x52L) != 0) {
      // With 0x52 set but no response, this passes null to the error view's resource.
      errorState.setResource(resource);
    }
    // Included bindings apply their own pending updates on every pass, after this binding has
    // pushed its values into errorState.
    executeBindingsOn(gamificationCountdownBar);
    executeBindingsOn(errorState);
  }
}
