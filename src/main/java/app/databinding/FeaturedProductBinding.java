/*
 * Binds the featured product card from an already inflated view. bind finds each required child by
 * id, builds a nested ImageCardBinding from the included image card's own children, and stores
 * everything in final fields through the constructor. The first missing view ends bind with a
 * NullPointerException naming the missing id resource, and getRoot returns the ConstraintLayout
 * root.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mobile.components.bars.RatingBar;
import com.mobile.components.customfontviews.DiscountBadgeTextView;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class FeaturedProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included image card, holding its image view and loading progress bar;
   * bind builds it rather than callers passing it in.
   */
  @NonNull
  public final ImageCardBinding featuredProductImageBinding;

  @NonNull
  public final RatingBar rbFeaturedProductRating;

  @NonNull
  public final DiscountBadgeTextView tvFeaturedProductDiscount;

  @NonNull
  public final TextView tvFeaturedProductName;

  @NonNull
  public final TextView tvFeaturedProductPriceOriginal;

  @NonNull
  public final TextView tvFeaturedProductPricePromo;

  public FeaturedProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCardBinding featuredProductImageBinding, @NonNull RatingBar rbFeaturedProductRating,
      @NonNull DiscountBadgeTextView tvFeaturedProductDiscount, @NonNull TextView tvFeaturedProductName,
      @NonNull TextView tvFeaturedProductPriceOriginal, @NonNull TextView tvFeaturedProductPricePromo) {
    this.rootView = rootView;
    this.featuredProductImageBinding = featuredProductImageBinding;
    this.rbFeaturedProductRating = rbFeaturedProductRating;
    this.tvFeaturedProductDiscount = tvFeaturedProductDiscount;
    this.tvFeaturedProductName = tvFeaturedProductName;
    this.tvFeaturedProductPriceOriginal = tvFeaturedProductPriceOriginal;
    this.tvFeaturedProductPricePromo = tvFeaturedProductPricePromo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Works on an existing view tree rather than inflating one, so callers must pass a view whose
   * layout already contains these ids. Lookups run in this order: image card, rating, discount,
   * name, original price, promo price; the first failure decides the message.
   */
  @NonNull
  public static FeaturedProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_featured_product_image;
      View icFeaturedProductImage = ViewBindings.findChildViewById(rootView, id);
      if (icFeaturedProductImage == null) {
        break missingId;
      }
      // Null until both iv_image and pb_loading are found inside the included card; a break from
      // missingImageId keeps it null, and the check below throws.
      ImageCardBinding binding_icFeaturedProductImage = null;
      int imageId;
      missingImageId: {
        imageId = R.id.iv_image;
        AppCompatImageView ivImage = ViewBindings.findChildViewById(icFeaturedProductImage, imageId);
        if (ivImage == null) {
          break missingImageId;
        }

        imageId = R.id.pb_loading;
        ProgressBar pbLoading = ViewBindings.findChildViewById(icFeaturedProductImage, imageId);
        if (pbLoading == null) {
          break missingImageId;
        }

        // Casts the included view to MaterialCardView, so the card layout's root must be that type
        // or a ClassCastException follows.
        binding_icFeaturedProductImage = new ImageCardBinding((MaterialCardView) icFeaturedProductImage,
            ivImage, pbLoading);
      }
      if (binding_icFeaturedProductImage == null) {
        // Thrown from inside the outer block, so the message names the inner imageId, such as
        // R.id.pb_loading when only the progress bar is absent, not the include's id.
        String missingImageName = icFeaturedProductImage.getResources().getResourceName(imageId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingImageName));
      }

      id = R.id.rb_featured_product_rating;
      RatingBar rbFeaturedProductRating = ViewBindings.findChildViewById(rootView, id);
      if (rbFeaturedProductRating == null) {
        break missingId;
      }

      id = R.id.tv_featured_product_discount;
      DiscountBadgeTextView tvFeaturedProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedProductDiscount == null) {
        break missingId;
      }

      id = R.id.tv_featured_product_name;
      TextView tvFeaturedProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedProductName == null) {
        break missingId;
      }

      id = R.id.tv_featured_product_price_original;
      TextView tvFeaturedProductPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedProductPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_featured_product_price_promo;
      TextView tvFeaturedProductPricePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedProductPricePromo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind succeeds only for a view of that type.
      return new FeaturedProductBinding((ConstraintLayout) rootView, binding_icFeaturedProductImage,
          rbFeaturedProductRating, tvFeaturedProductDiscount, tvFeaturedProductName,
          tvFeaturedProductPriceOriginal, tvFeaturedProductPricePromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
