/*
 * Holds one promo carousel card's root and its four views. This class has no inflate or bind, so
 * the caller finds the views in an inflated layout and passes them to the public constructor;
 * getRoot hands the card's root back.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one promo carousel card (promo_carousel_item): the image, title, subtitle and the
 * optional text. PromoCarouselAdapter looks the views up and builds it.
 */
public final class PromoCarouselItemBinding implements ViewBinding {
  /**
   * The root is private; callers get it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView promoCarouselProductImage;

  /**
   * Though the text is called optional, the field is still non-null. Whether it is shown is up to
   * whoever fills the card.
   */
  @NonNull
  public final TextView promoCarouselProductOptional;

  @NonNull
  public final TextView promoCarouselProductSubtitle;

  @NonNull
  public final TextView promoCarouselProductTitle;

  public PromoCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView promoCarouselProductImage, @NonNull TextView promoCarouselProductOptional,
      @NonNull TextView promoCarouselProductSubtitle, @NonNull TextView promoCarouselProductTitle) {
    this.rootView = rootView;
    this.promoCarouselProductImage = promoCarouselProductImage;
    this.promoCarouselProductOptional = promoCarouselProductOptional;
    this.promoCarouselProductSubtitle = promoCarouselProductSubtitle;
    this.promoCarouselProductTitle = promoCarouselProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
