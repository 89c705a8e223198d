package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * The catalog's filter bar: the filter button, the sort menu with the chosen sort, and the
 * grid/list switch.
 */
public final class CatalogFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView btFilter;

  @NonNull
  public final AppCompatImageView ivViewMode;

  @NonNull
  public final ConstraintLayout btSort;

  @NonNull
  public final TextView tvSortName;

  public CatalogFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerOne,
      @NonNull View dividerTop, @NonNull View dividerTwo, @NonNull TextView btFilter,
      @NonNull AppCompatImageView ivViewMode, @NonNull ConstraintLayout btSort,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTop = dividerTop;
    this.dividerTwo = dividerTwo;
    this.btFilter = btFilter;
    this.ivViewMode = ivViewMode;
    this.btSort = btSort;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
