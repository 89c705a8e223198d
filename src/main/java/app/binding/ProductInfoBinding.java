/*
 * Keeps typed references to a product row's views: a ConstraintLayout root, a price container, a
 * discount badge, rating and review texts, an add-to-cart text and a remove text. The price block
 * is held as a nested ImageProgressBinding. The class is built only through the constructor, so
 * the caller must already have found every view and built the nested binding; getRoot hands back
 * rootLayout.
 */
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
 * A wishlist product row under a ConstraintLayout root. removeProductMultiple is an
 * AppCompatTextView and discountProductMultiple a DiscountBadgeTextView; the other texts use the
 * custom-font TextView.
 * includedPrice is a nested ImageProgressBinding.
 */
@SuppressWarnings("all")
public final class ProductInfoBinding implements ViewBinding {
  /**
   * The root is stored as rootLayout rather than rootView; getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as the custom-font TextView, so only TextView and View methods are reachable without a
   * cast.
   */
  @NonNull
  public final TextView addToCartButton;

  @NonNull
  public final LinearLayoutCompat pricesMultipleProduct;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageProgressBinding includedPrice;

  @NonNull
  public final TextView originalPriceProductMultiple;

  @NonNull
  public final DiscountBadgeTextView discountProductMultiple;

  @NonNull
  public final TextView ratingProductMultiple;

  @NonNull
  public final TextView reviewProductMultiple;

  @NonNull
  public final AppCompatTextView removeProductMultiple;

  /**
   * A ConstraintLayout separate from rootLayout; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout badgeMultiple;

  /**
   * rootLayout and badgeMultiple are both ConstraintLayouts and four arguments are custom-font
   * TextViews, so a misordered call compiles.
   */
  public ProductInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView addToCartButton,
      @NonNull LinearLayoutCompat pricesMultipleProduct, @NonNull View dividerView,
      @NonNull ImageProgressBinding includedPrice, @NonNull TextView originalPriceProductMultiple,
      @NonNull DiscountBadgeTextView discountProductMultiple,
      @NonNull TextView ratingProductMultiple, @NonNull TextView reviewProductMultiple,
      @NonNull AppCompatTextView removeProductMultiple,
      @NonNull ConstraintLayout badgeMultiple) {
    // includedPrice is taken as already built; this constructor does not bind it.
    this.rootLayout = rootLayout;
    this.addToCartButton = addToCartButton;
    this.pricesMultipleProduct = pricesMultipleProduct;
    this.dividerView = dividerView;
    this.includedPrice = includedPrice;
    this.originalPriceProductMultiple = originalPriceProductMultiple;
    this.discountProductMultiple = discountProductMultiple;
    this.ratingProductMultiple = ratingProductMultiple;
    this.reviewProductMultiple = reviewProductMultiple;
    this.removeProductMultiple = removeProductMultiple;
    this.badgeMultiple = badgeMultiple;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootLayout, the constructor's first argument, so the caller must pass the row's top
    // view there.
    return rootLayout;
  }
}
