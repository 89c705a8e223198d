/*
 * Holds ten view references under one ConstraintLayout root: three container layouts, two
 * custom-font TextViews, a RecyclerView, a divider view, a nested ReviewsSkeletonBinding and a
 * footer TextView. There is no factory method. The constructor only copies its arguments into
 * fields, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

import databinding.ReviewsSkeletonBinding;

/**
 * Binding for the product page's ratings and reviews block (pdv_rating_reviews_block_holder): the
 * content, the rating header, the no-ratings section, the rating count and score, the comments list
 * and the skeleton shown while loading.
 */
public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final View divider;

  @NonNull
  public final ReviewsSkeletonBinding headerBinding;

  @NonNull
  public final TextView footerView;

  /**
   * Parameter names differ from the field names, and the mapping is purely positional. card1 to
   * card3 become the three containers, color and colorName become titleView and subtitleView,
   * colorPicker becomes itemsList, header becomes headerBinding, and label becomes footerView.
   */
  public ProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card1, @NonNull ConstraintLayout card2,
      @NonNull ConstraintLayout card3, @NonNull TextView color, @NonNull TextView colorName,
      @NonNull RecyclerView colorPicker, @NonNull View divider, @NonNull ReviewsSkeletonBinding header,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.firstContainer = card1;
    this.secondContainer = card2;
    this.thirdContainer = card3;
    this.titleView = color;
    this.subtitleView = colorName;
    this.itemsList = colorPicker;
    this.divider = divider;
    this.headerBinding = header;
    this.footerView = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
