/*
 * Keeps references to one recently viewed card's views so the adapter can fill a recycled card
 * without searching it again. The constructor only stores what it is given. Both the content
 * layout and the nested skeleton binding stay reachable, so the caller decides which one is
 * visible.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.ProductSkeletonBinding;
import com.mobile.components.customfontviews.DiscountBadgeTextView;
import com.mobile.components.customfontviews.TextView;

/**
 * Binding of a recently viewed product card (recently_viewed_widget_item): the content views and
 * the skeleton shown while the product loads. RecentlyViewedAdapter looks the views up and builds
 * it.
 */
public final class RecentlyViewedItemBinding implements ViewBinding {
  /**
   * Public here and also the value getRoot returns, so card-level changes can go through either.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding of the included skeleton; its views are reached through it, not through this
   * class.
   */
  @NonNull
  public final ProductSkeletonBinding skeletonBinding;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DiscountBadgeTextView discountBadge;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView oldPriceView;

  @NonNull
  public final TextView priceView;

  /**
   * Positional: oldPriceView and priceView are both TextView, so swapping them compiles but shows
   * the old price where the current one should be.
   */
  public RecentlyViewedItemBinding(@NonNull CardView cardRoot,
      @NonNull ConstraintLayout contentLayout, @NonNull ProductSkeletonBinding skeletonBinding,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull DiscountBadgeTextView discountBadge, @NonNull TextView nameView,
      @NonNull TextView oldPriceView, @NonNull TextView priceView) {
    this.cardRoot = cardRoot;
    this.contentLayout = contentLayout;
    this.skeletonBinding = skeletonBinding;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.discountBadge = discountBadge;
    this.nameView = nameView;
    this.oldPriceView = oldPriceView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return cardRoot;
  }
}
