/*
 * Abstract data-binding base for the catalog screen. It holds the root, the product RecyclerView,
 * the go-to-top button, the success container and five included bindings, plus three bindable
 * inputs: the host fragment, the filter state and the fetch state. inflate goes through
 * DataBindingUtil, which builds the concrete binding for prods_catalog_fragment; that class
 * implements the setters. The getters only read back what the setters stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.components.fab.FabGoToTop;
import com.zando.android.app.R;

import app.catalog3.CatalogViewContract;
import app.ui.state.DataState;

/**
 * Base for the catalog screen (prods_catalog_fragment): the product list with its go-to-top
 * button, the filter and flash-sale bars, the countdown bar, the empty, error and loading states.
 */
public abstract class FabListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * emptyState, errorState, filterOnFragment, seltaRiaOnFragment, gamificationCountdownBar and
   * infiniteLoading are bindings of included layouts. Their inner views are reached through those
   * bindings, not through fields of this class.
   */
  @NonNull
  public final CatalogEmptyStateBinding emptyState;

  @NonNull
  public final ErrorStateBinding3 errorState;

  @NonNull
  public final FabGoToTop fabGoToTop;

  @NonNull
  public final CatalogFilterBinding filterOnFragment;

  @NonNull
  public final SeltaRiaTabsBinding seltaRiaOnFragment;

  @NonNull
  public final ButtonTextBaseBinding gamificationCountdownBar;

  @NonNull
  public final LinearLayoutBinding infiniteLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout successState;

  /**
   * The m-prefixed inputs are protected so that the subclass setters can assign them. Each stays
   * null until its setter has run.
   */
  @Bindable
  protected Fragment mFragment;

  @Bindable
  protected CatalogViewContract mFilterState;

  @Bindable
  protected DataState mState;

  public FabListBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
      CatalogEmptyStateBinding emptyState, ErrorStateBinding3 errorState, FabGoToTop fabGoToTop,
      CatalogFilterBinding filterOnFragment, SeltaRiaTabsBinding seltaRiaOnFragment,
      ButtonTextBaseBinding gamificationCountdownBar, LinearLayoutBinding infiniteLoading,
      RecyclerView recyclerView, ConstraintLayout successState) {
    // Local fields 0 and 2 are the included bindings, 1 the catalog fetch state.
    super(bindingComponent, root, 3);
    // The fields are final, so every view and included binding must be passed in here and cannot
    // be replaced later.
    this.rootLayout = rootLayout;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.fabGoToTop = fabGoToTop;
    this.filterOnFragment = filterOnFragment;
    this.seltaRiaOnFragment = seltaRiaOnFragment;
    this.gamificationCountdownBar = gamificationCountdownBar;
    this.infiniteLoading = infiniteLoading;
    this.recyclerView = recyclerView;
    this.successState = successState;
  }

  /**
   * Returns null until setFragment has been called, or after it was called with null.
   */
  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  @Nullable
  public CatalogViewContract getFilterState() {
    return mFilterState;
  }

  /**
   * Returns the last state passed to setState. The getter does not track later changes inside that
   * object.
   */
  @Nullable
  public DataState getState() {
    return mState;
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  public abstract void setFilterState(@Nullable CatalogViewContract filterState);

  public abstract void setState(@Nullable DataState state);

  @NonNull
  public static FabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.inflate is generic, so the result is cast to FabListBinding at this return.
    // If the layout resolves to some other binding type, a ClassCastException is thrown here.
    return DataBindingUtil.inflate(inflater, R.layout.prods_catalog_fragment, root, attachToRoot);
  }
}
