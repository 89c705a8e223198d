/*
 * Holds typed references to every view of a seller offer row, found once so the adapter never
 * searches the view tree again. inflate builds the row from its layout and passes it to bind; bind
 * finds each view by id inside the root, wraps the four included layouts in their own bindings,
 * and creates the object only when every view was found. A missing view stops the search and
 * throws NullPointerException naming that view's resource, so a layout that loses an id fails as
 * soon as the row is bound rather than later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Binding of one seller offer row (available_seller_view_holder_item): the shimmer skeleton shown while loading,
 * and the content with the seller header, price, delivery, variation, shipping badge, warranty and add-to-cart
 * button. AvailableSellersAdapter binds it.
 */
public final class AvailableSellerViewHolderItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The placeholder is kept as its own binding rather than a View, so its shimmer root is reached
   * through getRoot.
   */
  @NonNull
  public final AvailableSellerSkeletonBinding containerAvailableSellersViewHolderSkeleton;

  @NonNull
  public final ConstraintLayout containerAvailableSellerProductContent;

  @NonNull
  public final ConstraintLayout containerAvailableSellerProductHeader;

  /**
   * The text views and the add-to-cart button are the app's custom-font classes, not the platform
   * widgets.
   */
  @NonNull
  public final TextView sellerNameTextView;

  @NonNull
  public final TextView sellerScoreLabelTextView;

  @NonNull
  public final TextView sellerScoreRatingTextView;

  @NonNull
  public final AppCompatImageView sellerPageArrow;

  @NonNull
  public final TextView tvAvailableSellerProductPrice;

  /**
   * Delivery and warranty share DeliveryInfoBinding: the same included layout appears twice and is
   * told apart only by the include ids item_delivery_info and item_warranty_info.
   */
  @NonNull
  public final DeliveryInfoBinding itemDeliveryInfo;

  /**
   * The variation picker reuses the product size item layout of the product page.
   */
  @NonNull
  public final PdvProductSizeItemBinding itemAvailableSellerVariation;

  @NonNull
  public final GlobalExpressInfoBinding itemGlobalExpressInfo;

  @NonNull
  public final DeliveryInfoBinding itemWarrantyInfo;

  @NonNull
  public final Button btAvailableSellerProductAddToCart;

  /**
   * The constructor only stores references and checks nothing, so every argument has to come from
   * the same inflated row, as bind supplies them.
   */
  public AvailableSellerViewHolderItemBinding(@NonNull FrameLayout rootView,
      @NonNull AvailableSellerSkeletonBinding containerAvailableSellersViewHolderSkeleton,
      @NonNull ConstraintLayout containerAvailableSellerProductContent,
      @NonNull ConstraintLayout containerAvailableSellerProductHeader,
      @NonNull TextView sellerNameTextView, @NonNull TextView sellerScoreLabelTextView,
      @NonNull TextView sellerScoreRatingTextView, @NonNull AppCompatImageView sellerPageArrow,
      @NonNull TextView tvAvailableSellerProductPrice,
      @NonNull DeliveryInfoBinding itemDeliveryInfo,
      @NonNull PdvProductSizeItemBinding itemAvailableSellerVariation,
      @NonNull GlobalExpressInfoBinding itemGlobalExpressInfo,
      @NonNull DeliveryInfoBinding itemWarrantyInfo,
      @NonNull Button btAvailableSellerProductAddToCart) {
    this.rootView = rootView;
    this.containerAvailableSellersViewHolderSkeleton = containerAvailableSellersViewHolderSkeleton;
    this.containerAvailableSellerProductContent = containerAvailableSellerProductContent;
    this.containerAvailableSellerProductHeader = containerAvailableSellerProductHeader;
    this.sellerNameTextView = sellerNameTextView;
    this.sellerScoreLabelTextView = sellerScoreLabelTextView;
    this.sellerScoreRatingTextView = sellerScoreRatingTextView;
    this.sellerPageArrow = sellerPageArrow;
    this.tvAvailableSellerProductPrice = tvAvailableSellerProductPrice;
    this.itemDeliveryInfo = itemDeliveryInfo;
    this.itemAvailableSellerVariation = itemAvailableSellerVariation;
    this.itemGlobalExpressInfo = itemGlobalExpressInfo;
    this.itemWarrantyInfo = itemWarrantyInfo;
    this.btAvailableSellerProductAddToCart = btAvailableSellerProductAddToCart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableSellerViewHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailableSellerViewHolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent's LayoutParams still apply; the manual attach that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.available_seller_view_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableSellerViewHolderItemBinding bind(@NonNull View rootView) {
    // Each view is looked up in layout order; id names the first one that is missing.
    int id;
    // Each break leaves the labelled block and skips the return, reaching the throw below with id
    // still set to the id just looked up.
    missingId: {
      id = R.id.container_available_sellers_view_holder_skeleton;
      // An include is first found as a plain View and then handed to its own binding's bind, which
      // casts it to ShimmerFrameLayout.
      View containerAvailableSellersViewHolderSkeletonView = ViewBindings.findChildViewById(rootView, id);
      if (containerAvailableSellersViewHolderSkeletonView == null) {
        break missingId;
      }
      AvailableSellerSkeletonBinding containerAvailableSellersViewHolderSkeleton = AvailableSellerSkeletonBinding.bind(containerAvailableSellersViewHolderSkeletonView);

      id = R.id.container_available_seller_product_content;
      // findChildViewById searches inside the root, not the root itself; its generic result is
      // cast on assignment, so a view of another class under this id throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout containerAvailableSellerProductContent = ViewBindings.findChildViewById(rootView, id);
      if (containerAvailableSellerProductContent == null) {
        break missingId;
      }

      id = R.id.container_available_seller_product_header;
      ConstraintLayout containerAvailableSellerProductHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerAvailableSellerProductHeader == null) {
        break missingId;
      }

      id = R.id.seller_name_text_view;
      TextView sellerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameTextView == null) {
        break missingId;
      }

      id = R.id.seller_score_label_text_view;
      TextView sellerScoreLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (sellerScoreLabelTextView == null) {
        break missingId;
      }

      id = R.id.seller_score_rating_text_view;
      TextView sellerScoreRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (sellerScoreRatingTextView == null) {
        break missingId;
      }

      id = R.id.seller_page_arrow;
      AppCompatImageView sellerPageArrow = ViewBindings.findChildViewById(rootView, id);
      if (sellerPageArrow == null) {
        break missingId;
      }

      id = R.id.tv_available_seller_product_price;
      TextView tvAvailableSellerProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSellerProductPrice == null) {
        break missingId;
      }

      id = R.id.item_delivery_info;
      View itemDeliveryInfoView = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryInfoView == null) {
        break missingId;
      }
      // A nested bind may itself throw, naming an id missing inside the included layout rather
      // than one of this row's ids.
      DeliveryInfoBinding itemDeliveryInfo = DeliveryInfoBinding.bind(itemDeliveryInfoView);

      id = R.id.item_available_seller_variation;
      View itemAvailableSellerVariationView = ViewBindings.findChildViewById(rootView, id);
      if (itemAvailableSellerVariationView == null) {
        break missingId;
      }
      PdvProductSizeItemBinding itemAvailableSellerVariation = PdvProductSizeItemBinding.bind(itemAvailableSellerVariationView);

      id = R.id.item_global_express_info;
      View itemGlobalExpressInfoView = ViewBindings.findChildViewById(rootView, id);
      if (itemGlobalExpressInfoView == null) {
        break missingId;
      }
      GlobalExpressInfoBinding itemGlobalExpressInfo = GlobalExpressInfoBinding.bind(itemGlobalExpressInfoView);

      id = R.id.item_warranty_info;
      View itemWarrantyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (itemWarrantyInfoView == null) {
        break missingId;
      }
      // Binding the second include gives a DeliveryInfoBinding separate from itemDeliveryInfo,
      // over its own subtree.
      DeliveryInfoBinding itemWarrantyInfo = DeliveryInfoBinding.bind(itemWarrantyInfoView);

      id = R.id.bt_available_seller_product_add_to_cart;
      Button btAvailableSellerProductAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btAvailableSellerProductAddToCart == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a FrameLayout or the
      // cast throws.
      return new AvailableSellerViewHolderItemBinding((FrameLayout) rootView, containerAvailableSellersViewHolderSkeleton, containerAvailableSellerProductContent, containerAvailableSellerProductHeader, sellerNameTextView, sellerScoreLabelTextView, sellerScoreRatingTextView, sellerPageArrow, tvAvailableSellerProductPrice, itemDeliveryInfo, itemAvailableSellerVariation, itemGlobalExpressInfo, itemWarrantyInfo, btAvailableSellerProductAddToCart);
    }
    // If seller_page_arrow is absent, id still holds R.id.seller_page_arrow, and getResourceName
    // turns it into the package:id/seller_page_arrow form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
