/*
 * Declares the filters screen's binding: a field for each view the layout names, and the three
 * bindable variables with their getters. The setters are abstract, so the class that
 * DataBindingUtil maps to catalog_filter supplies them. inflate returns that mapped class, typed
 * as this base.
 */
package com.mobile.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.components.customfontviews.Button;
import com.mobile.filtersmodule.FiltersViewModel;
import com.zando.android.app.R;

import app.databinding.BaseDataBinding;
import app.databinding.ErrorRetryBinding;
import app.ui.state.DataState;

/**
 * Base of the filters screen binding (catalog_filter): the loading and error includes, the filter
 * list with its save button, and the screen's view model, fragment and category state.
 * binding.CatalogFilterBinding is the implementation the mapper creates.
 */
public abstract class CatalogFilterBinding extends ViewDataBinding {
  @NonNull
  public final BaseDataBinding loadingState;

  @NonNull
  public final ErrorRetryBinding errorState;

  @NonNull
  public final LinearLayout filterSection;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final Button titleView;

  @Bindable
  protected FiltersViewModel mViewModel;

  @Bindable
  protected Fragment mFragment;

  @Bindable
  protected DataState mCategory;

  public CatalogFilterBinding(Object _bindingComponent, View _root, BaseDataBinding loadingState,
      ErrorRetryBinding errorState, LinearLayout filterSection, RecyclerView filterList,
      Button titleView) {
    // The 2 is passed to ViewDataBinding as the count of local observable fields that the layout's
    // expressions watch.
    super(_bindingComponent, _root, 2);
    this.loadingState = loadingState;
    this.errorState = errorState;
    this.filterSection = filterSection;
    this.filterList = filterList;
    this.titleView = titleView;
  }

  /**
   * getViewModel reads mViewModel only, so a subclass setter must store the value there for the
   * getter to return it.
   */
  public abstract void setViewModel(@Nullable FiltersViewModel viewModel);

  @Nullable
  public FiltersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with the view model, getFragment returns only what a setter stored in mFragment.
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  /**
   * Null is allowed, and getCategory then returns null.
   */
  public abstract void setCategory(@Nullable DataState category);

  @Nullable
  public DataState getCategory() {
    return mCategory;
  }

  @NonNull
  public static CatalogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is typed as CatalogFilterBinding, so a layout mapped to another binding class
    // fails here with a ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.catalog_filter, root, attachToRoot);
  }
}
