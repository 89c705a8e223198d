/*
 * Holds the views of a product card inside a FrameLayout root, including four nested bindings for
 * included layouts, and returns the frame as the root. Each field is assigned once, in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class ProductCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LayoutCheckoutSummaryBinding checkoutSummaryLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LayoutDeliveryInfoBinding deliveryInfoLayout;

  @NonNull
  public final LayoutImageLayoutBinding imageLayout;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final LayoutRelativeTextBinding relativeTextLayout;

  @NonNull
  public final AppCompatImageView removeCartIcon;

  /**
   * This shares deliveryInfoLayout's binding type, but the two are passed as separate constructor
   * arguments.
   */
  @NonNull
  public final LayoutDeliveryInfoBinding selectOptionWarning;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters are not in field order, and several share a type (five TextViews and two
   * LayoutDeliveryInfoBinding), so a swapped argument still compiles. Callers must match this
   * exact order, for example brandText first and titleText last.
   */
  public ProductCardBinding(@NonNull FrameLayout rootView, @NonNull TextView brandText,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull LayoutCheckoutSummaryBinding checkoutSummaryLayout,
      @NonNull LayoutImageLayoutBinding imageLayout,
      @NonNull LayoutDeliveryInfoBinding deliveryInfoLayout,
      @NonNull LayoutRelativeTextBinding relativeTextLayout,
      @NonNull LayoutDeliveryInfoBinding selectOptionWarning, @NonNull TextView oldPriceText,
      @NonNull AppCompatImageView removeCartIcon, @NonNull TextView priceText,
      @NonNull TextView ratingText, @NonNull TextView titleText) {
    this.frameRoot = rootView;
    this.brandText = brandText;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.checkoutSummaryLayout = checkoutSummaryLayout;
    this.imageLayout = imageLayout;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.relativeTextLayout = relativeTextLayout;
    this.selectOptionWarning = selectOptionWarning;
    this.oldPriceText = oldPriceText;
    this.removeCartIcon = removeCartIcon;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The frame, not cardView or contentLayout, is the root, so attaching getRoot adds the whole
    // card.
    return frameRoot;
  }
}
