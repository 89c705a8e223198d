/*
 * Abstract data-binding base for the filter screen. It stores a title view, a content layout, a
 * loading container, a list, and two nested bindings for included layouts. It also exposes three
 * bindable variables whose setters a concrete subclass implements. The 2 passed to the superclass
 * reserves two local slots for observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.state.DataState;

import com.mobile.components.customfontviews.TextView;
import com.mobile.filtersmodule.FiltersViewModel;

public abstract class FilterFragmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  @Bindable
  public DataState category;
  @Bindable
  public Fragment fragment;
  @Bindable
  public FiltersViewModel viewModel;
  @NonNull
  public final ErrorStateBinding filterBar;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final FrameLayout loadingContainer;
  @NonNull
  public final ContainerBinding footer;
  @NonNull
  public final RecyclerView filterList;

  static {
    DEFAULT_VALUE = 0;
  }

  public FilterFragmentBinding(Object _bindingComponent, View _root,
      ErrorStateBinding _oldFilterBar, TextView titleView, ConstraintLayout contentLayout,
      FrameLayout loadingContainer, ContainerBinding _oldFooter, RecyclerView _oldFilterList) {
    super(_bindingComponent, _root, 2);
    // filterBar and footer are bindings of included layouts, so their inner views are reached
    // through them rather than as fields here.
    this.filterBar = _oldFilterBar;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.loadingContainer = loadingContainer;
    this.footer = _oldFooter;
    this.filterList = _oldFilterList;
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  public abstract void setViewModel(@Nullable FiltersViewModel viewModel);

  public abstract void setCategory(@Nullable DataState category);
}
