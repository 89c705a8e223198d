/*
 * Holds a product card's views under a CardView root: image and progress bar, name, old and
 * current price, discount badge, content layout and an included skeleton kept as its own binding.
 * The constructor is public and does no lookup, so the caller must find each child and bind the
 * skeleton before building it.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.ItemSkeletonBinding;

import com.mobile.components.customfontviews.DiscountBadgeTextView;
import com.mobile.components.customfontviews.TextView;

/**
 * Binding of a recommended product card (home_teaser_top_sellers_item): image with its progress,
 * name, prices, discount badge, and the skeleton shown while the product is not loaded.
 * RecommendedProductsAdapter looks the views up and builds it.
 */
public final class HomeTeaserItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView nameView;

  /**
   * oldPriceView and priceView share one type and sit next to each other in the constructor, so
   * passing them in the wrong order compiles but shows each price in the other's place.
   */
  @NonNull
  public final TextView oldPriceView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding, so the skeleton's own views are reached through it, not through this class.
   */
  @NonNull
  public final ItemSkeletonBinding skeletonRecommended;

  @NonNull
  public final DiscountBadgeTextView discountBadge;

  public HomeTeaserItemBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull ProgressBar progressBar, @NonNull TextView nameView, @NonNull TextView oldPriceView,
      @NonNull TextView priceView, @NonNull ConstraintLayout contentLayout,
      @NonNull ItemSkeletonBinding skeletonRecommended, @NonNull DiscountBadgeTextView discountBadge) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.nameView = nameView;
    this.oldPriceView = oldPriceView;
    this.priceView = priceView;
    this.contentLayout = contentLayout;
    this.skeletonRecommended = skeletonRecommended;
    this.discountBadge = discountBadge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
