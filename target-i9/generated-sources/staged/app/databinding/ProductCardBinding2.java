package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Binding for a product card. There is no inflate or bind here, so the caller must find all ten
 * views and pass them in.
 */
public final class ProductCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView productCardTitle;

  @NonNull
  public final AppCompatImageView productImage;

  /**
   * productTagImage is a plain ImageView, unlike the AppCompatImageView used for the product and
   * wishlist images.
   */
  @NonNull
  public final ImageView productTagImage;

  @NonNull
  public final ProgressBar productTagProgress;

  @NonNull
  public final TextView productCardPrice;

  @NonNull
  public final TextView productOldPrice;

  @NonNull
  public final TextView productDiscountLabel;

  @NonNull
  public final AppCompatImageView productWishlist;

  @NonNull
  public final CardView productCard;

  /**
   * Four TextViews and two AppCompatImageViews share types, so swapped arguments compile without
   * error. Keep this order when calling.
   */
  public ProductCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView productCardTitle, @NonNull AppCompatImageView productImage,
      @NonNull ImageView productTagImage, @NonNull ProgressBar productTagProgress,
      @NonNull TextView productCardPrice, @NonNull TextView productOldPrice,
      @NonNull TextView productDiscountLabel, @NonNull AppCompatImageView productWishlist,
      @NonNull CardView productCard) {
    this.rootView = rootView;
    this.productCardTitle = productCardTitle;
    this.productImage = productImage;
    this.productTagImage = productTagImage;
    this.productTagProgress = productTagProgress;
    this.productCardPrice = productCardPrice;
    this.productOldPrice = productOldPrice;
    this.productDiscountLabel = productDiscountLabel;
    this.productWishlist = productWishlist;
    this.productCard = productCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
