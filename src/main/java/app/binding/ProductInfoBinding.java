package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.DiscountBadgeTextView;
import com.mobile.components.customfontviews.TextView;

/**
 * Product details under a ConstraintLayout root. infoText is an AppCompatTextView and
 * discountBadge a DiscountBadgeTextView; the other texts use the custom-font TextView.
 * includedPrice is a nested ImageProgressBinding.
 */
@SuppressWarnings("all")
public final class ProductInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayoutCompat priceRow;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageProgressBinding includedPrice;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final DiscountBadgeTextView discountBadge;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final ConstraintLayout badgeContainer;

  /**
   * rootView and badgeContainer are both ConstraintLayouts and four arguments are custom-font
   * TextViews, so a misordered call compiles.
   */
  public ProductInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayoutCompat priceRow, @NonNull View dividerView,
      @NonNull ImageProgressBinding includedPrice, @NonNull TextView originalPriceText,
      @NonNull DiscountBadgeTextView discountBadge, @NonNull TextView ratingText,
      @NonNull TextView reviewText, @NonNull AppCompatTextView infoText,
      @NonNull ConstraintLayout badgeContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.priceRow = priceRow;
    this.dividerView = dividerView;
    this.includedPrice = includedPrice;
    this.originalPriceText = originalPriceText;
    this.discountBadge = discountBadge;
    this.ratingText = ratingText;
    this.reviewText = reviewText;
    this.infoText = infoText;
    this.badgeContainer = badgeContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
