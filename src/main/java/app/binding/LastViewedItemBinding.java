/*
 * Keeps final references to the views of one recently viewed product row; the constructor stores
 * them and getRoot returns the private root ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Binding of one recently viewed product row (jalrotor last_viewed_item). LastViewedAdapter looks
 * the views up and builds it.
 */
public final class LastViewedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToCartButton;

  /**
   * A plain View here rather than a nested binding, so any views inside the skeleton cannot be
   * reached through this class.
   */
  @NonNull
  public final View catalogProductItemSkeleton;

  /**
   * A second ConstraintLayout reference, separate from the private root field and public, so
   * callers can act on it directly.
   */
  @NonNull
  public final ConstraintLayout lastViewedItem;

  @NonNull
  public final TextView productCrossedPrice;

  @NonNull
  public final TextView productDiscountPercentage;

  @NonNull
  public final View productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final View separator;

  @NonNull
  public final View sizeSection;

  /**
   * After rootView the parameters follow the field names alphabetically; the four TextView
   * parameters share a type, so a misplaced argument compiles and mislabels the row.
   */
  public LastViewedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addToCartButton, @NonNull View catalogProductItemSkeleton,
      @NonNull ConstraintLayout lastViewedItem, @NonNull TextView productCrossedPrice,
      @NonNull TextView productDiscountPercentage, @NonNull View productImage,
      @NonNull TextView productName, @NonNull TextView productPrice, @NonNull View separator,
      @NonNull View sizeSection) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.catalogProductItemSkeleton = catalogProductItemSkeleton;
    this.lastViewedItem = lastViewedItem;
    this.productCrossedPrice = productCrossedPrice;
    this.productDiscountPercentage = productDiscountPercentage;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.separator = separator;
    this.sizeSection = sizeSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
