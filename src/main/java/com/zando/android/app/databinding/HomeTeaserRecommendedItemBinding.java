/*
 * Wraps one inflated product card: bind looks up nine children by id in a fixed order, from the
 * content layout down to the discount text, and keeps them with the root for getRoot. The first
 * missing child ends the lookup, and its resource name goes into the exception. There is no
 * inflate here, so a caller inflates the card and passes its root. That root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.zando.android.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Binding of one recommended product card of the home page (home_teaser_recommended_item).
 */
public final class HomeTeaserRecommendedItemBinding implements ViewBinding {
  /**
   * This is the card's outer layout, returned by getRoot; recommendedContent is a separate
   * ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout recommendedContent;

  /**
   * The image and the progress bar are bound side by side. Nothing here switches between them, so
   * their visibility is left to the caller.
   */
  @NonNull
  public final ImageView homeTeaserItemImage;

  @NonNull
  public final ProgressBar homeTeaserItemProgress;

  @NonNull
  public final ImageView productBadge;

  @NonNull
  public final ImageView globalImageView;

  @NonNull
  public final TextView name;

  /**
   * price and oldPrice are separate TextViews, and nothing in this binding formats or hides the
   * old price.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView discountPercentage;

  private HomeTeaserRecommendedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recommendedContent, @NonNull ImageView homeTeaserItemImage,
      @NonNull ProgressBar homeTeaserItemProgress, @NonNull ImageView productBadge,
      @NonNull ImageView globalImageView, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView oldPrice, @NonNull TextView discountPercentage) {
    this.rootView = rootView;
    this.recommendedContent = recommendedContent;
    this.homeTeaserItemImage = homeTeaserItemImage;
    this.homeTeaserItemProgress = homeTeaserItemProgress;
    this.productBadge = productBadge;
    this.globalImageView = globalImageView;
    this.name = name;
    this.price = price;
    this.oldPrice = oldPrice;
    this.discountPercentage = discountPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every child must exist, or a NullPointerException names the first missing one.
   */
  @NonNull
  public static HomeTeaserRecommendedItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the missing view. For
    // example, a card without old_price breaks with id set to R.id.old_price, after price was
    // already found.
    int id;
    missingId: {
      id = R.id.recommended_content;
      ConstraintLayout recommendedContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendedContent == null) {
        break missingId;
      }
      id = R.id.home_teaser_item_image;
      ImageView homeTeaserItemImage = ViewBindings.findChildViewById(rootView, id);
      if (homeTeaserItemImage == null) {
        break missingId;
      }
      id = R.id.home_teaser_item_progress;
      ProgressBar homeTeaserItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeTeaserItemProgress == null) {
        break missingId;
      }
      id = R.id.product_badge;
      ImageView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }
      id = R.id.global_image_view;
      ImageView globalImageView = ViewBindings.findChildViewById(rootView, id);
      if (globalImageView == null) {
        break missingId;
      }
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }
      id = R.id.discount_percentage;
      TextView discountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountPercentage == null) {
        break missingId;
      }
      // This is reached only when all nine lookups succeeded. A root of another type makes this
      // cast throw ClassCastException.
      return new HomeTeaserRecommendedItemBinding((ConstraintLayout) rootView, recommendedContent,
          homeTeaserItemImage, homeTeaserItemProgress, productBadge, globalImageView, name, price,
          oldPrice, discountPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
