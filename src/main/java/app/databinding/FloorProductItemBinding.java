/*
 * Typed view holder for a catalog floor product item: discount, name and price texts, an item
 * container, and two included layouts held as child bindings for the image and the shimmer
 * skeleton. inflate builds the layout, finds each required child in a fixed order, and returns a
 * complete binding or throws naming the first ID it did not find. The getters return the same
 * objects as the public fields under shorter names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class FloorProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView catalogFloorProductDiscountPercentage;

  @NonNull
  public final ImageLoadingBinding catalogFloorProductImage;

  @NonNull
  public final TextView catalogFloorProductName;

  @NonNull
  public final TextView catalogFloorProductPrice;

  @NonNull
  public final ConstraintLayout floorProductItem;

  @NonNull
  public final ShimmerSkeletonBinding floorProductItemSkeleton;

  public FloorProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView catalogFloorProductDiscountPercentage,
      @NonNull ImageLoadingBinding catalogFloorProductImage, @NonNull TextView catalogFloorProductName,
      @NonNull TextView catalogFloorProductPrice, @NonNull ConstraintLayout floorProductItem,
      @NonNull ShimmerSkeletonBinding floorProductItemSkeleton) {
    this.rootView = rootView;
    this.catalogFloorProductDiscountPercentage = catalogFloorProductDiscountPercentage;
    this.catalogFloorProductImage = catalogFloorProductImage;
    this.catalogFloorProductName = catalogFloorProductName;
    this.catalogFloorProductPrice = catalogFloorProductPrice;
    this.floorProductItem = floorProductItem;
    this.floorProductItemSkeleton = floorProductItemSkeleton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /* The views under the names ProductItemViewHolder (the home products widget) reads. */

  @NonNull
  public ShimmerSkeletonBinding getSkeleton() {
    // Each getter returns the very instance held in its field, so changes made through either one
    // affect the same view.
    return floorProductItemSkeleton;
  }

  @NonNull
  public ConstraintLayout getItem() {
    return floorProductItem;
  }

  @NonNull
  public ImageLoadingBinding getProductImage() {
    return catalogFloorProductImage;
  }

  @NonNull
  public TextView getName() {
    return catalogFloorProductName;
  }

  @NonNull
  public TextView getPrice() {
    return catalogFloorProductPrice;
  }

  @NonNull
  public TextView getDiscountPercentage() {
    return catalogFloorProductDiscountPercentage;
  }

  @NonNull
  public static FloorProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated without attaching: the parent only supplies layout params, and the caller must add
    // the root itself.
    View rootView = inflater.inflate(R.layout.catalog_floor_product_item, parent, false);
    // Kept outside the labeled block so that after a break it names the ID whose lookup failed.
    int id;
    // Any null lookup leaves this block early; only when all six views are found is the binding
    // returned.
    missingId: {
      id = R.id.catalog_floor_product_discount_percentage;
      TextView catalogFloorProductDiscountPercentage = ViewBindings.findChildViewById(rootView, id);
      if (catalogFloorProductDiscountPercentage == null) {
        break missingId;
      }

      id = R.id.catalog_floor_product_image;
      View catalogFloorProductImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogFloorProductImage == null) {
        break missingId;
      }
      // The image slot is an included layout, so it is stored as an ImageLoadingBinding wrapping
      // the found view.
      ImageLoadingBinding binding_catalogFloorProductImage = ImageLoadingBinding.bind(catalogFloorProductImage);

      id = R.id.catalog_floor_product_name;
      TextView catalogFloorProductName = ViewBindings.findChildViewById(rootView, id);
      if (catalogFloorProductName == null) {
        break missingId;
      }

      id = R.id.catalog_floor_product_price;
      TextView catalogFloorProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (catalogFloorProductPrice == null) {
        break missingId;
      }

      id = R.id.floor_product_item;
      ConstraintLayout floorProductItem = ViewBindings.findChildViewById(rootView, id);
      if (floorProductItem == null) {
        break missingId;
      }

      id = R.id.floor_product_item_skeleton;
      View floorProductItemSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (floorProductItemSkeleton == null) {
        break missingId;
      }
      // Likewise the skeleton is wrapped in ShimmerSkeletonBinding rather than kept as a raw view.
      ShimmerSkeletonBinding binding_floorProductItemSkeleton = ShimmerSkeletonBinding.bind(floorProductItemSkeleton);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FloorProductItemBinding((ConstraintLayout) rootView,
          catalogFloorProductDiscountPercentage, binding_catalogFloorProductImage,
          catalogFloorProductName, catalogFloorProductPrice, floorProductItem,
          binding_floorProductItemSkeleton);
    }
    // getResourceName turns the numeric ID into a readable name, e.g. a missing
    // floor_product_item_skeleton is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
