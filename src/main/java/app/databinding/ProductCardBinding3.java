/*
 * Holds typed references to a product card, all passed in through the constructor. A CardView root
 * wraps a ConstraintLayout with an image, a progress bar, a discount badge, name, price and old
 * price text views, and a nested binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.DiscountBadgeTextView;
import com.mobile.components.customfontviews.TextView;

public final class ProductCardBinding3 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding of type ProductSkeletonBinding, so its views are reached through its own
   * fields rather than as a view.
   */
  @NonNull
  public final ProductSkeletonBinding countdownBinding;

  @NonNull
  public final DiscountBadgeTextView discountBadge;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView oldPriceView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameters run content layout, nested binding, image, progress bar, badge, name, price, old
   * price. This differs from the field order, so callers must follow this list.
   */
  public ProductCardBinding3(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ProductSkeletonBinding countdownBinding,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull DiscountBadgeTextView discountBadge, @NonNull TextView nameView,
      @NonNull TextView priceView, @NonNull TextView oldPriceView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countdownBinding = countdownBinding;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.discountBadge = discountBadge;
    this.nameView = nameView;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
