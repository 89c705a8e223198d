/*
 * View binding for an out-of-stock cart item row. inflate builds the view tree from
 * cart_product_oos_item, looks up each required child by id and passes the views to the
 * constructor, which only stores them. The lookups run in a fixed order inside a labeled block.
 * The id variable always holds the id being looked up, so a failed lookup breaks out with that id
 * still set, and the code after the block names it in a NullPointerException. getRoot hands back
 * the root ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.DiscountBadgeTextView;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Every field is final and assigned only in the constructor, so the set of referenced views never
 * changes after construction.
 */
public final class CartProductOosItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCartProductOosSoldOut;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View cartProductOosOverlay;

  @NonNull
  public final ConstraintLayout clCartProductOosItemCard;

  @NonNull
  public final AppCompatImageView ivCardProductOosItemGaltetiaExpress;

  @NonNull
  public final AppCompatImageView ivCartProductOosItemImage;

  @NonNull
  public final LinearLayout llCartProductListHeader;

  @NonNull
  public final LinearLayoutCompat llCartProductOosRemoveItemCombo;

  @NonNull
  public final AppCompatTextView tvCartProductListHeader;

  @NonNull
  public final AppCompatTextView tvCartProductOosFreeShipping;

  /**
   * Custom badge type; findChildViewById casts to it on assignment, so a layout view of another
   * type makes inflate throw ClassCastException.
   */
  @NonNull
  public final DiscountBadgeTextView tvCartProductOosItemDiscountBadge;

  @NonNull
  public final AppCompatTextView tvCartProductOosItemName;

  /**
   * Both price fields use the app's custom-font TextView from
   * com.mobile.components.customfontviews, not AppCompatTextView like the other text fields.
   */
  @NonNull
  public final TextView tvCartProductOosItemNewPrice;

  @NonNull
  public final TextView tvCartProductOosItemOldPrice;

  @NonNull
  public final AppCompatTextView tvCartProductOosItemSellerTitle;

  @NonNull
  public final AppCompatTextView tvCartProductOosItemSellerValue;

  @NonNull
  public final AppCompatTextView tvCartProductOosItemVariationTitle;

  @NonNull
  public final AppCompatTextView tvCartProductOosItemVariationValue;

  @NonNull
  public final AppCompatTextView tvCartProductOosRemoveItem;

  @NonNull
  public final View vCartProductOosDivider;

  public CartProductOosItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCartProductOosSoldOut, @NonNull View cartProductOosOverlay,
      @NonNull ConstraintLayout clCartProductOosItemCard,
      @NonNull AppCompatImageView ivCardProductOosItemGaltetiaExpress,
      @NonNull AppCompatImageView ivCartProductOosItemImage,
      @NonNull LinearLayout llCartProductListHeader,
      @NonNull LinearLayoutCompat llCartProductOosRemoveItemCombo,
      @NonNull AppCompatTextView tvCartProductListHeader,
      @NonNull AppCompatTextView tvCartProductOosFreeShipping,
      @NonNull DiscountBadgeTextView tvCartProductOosItemDiscountBadge,
      @NonNull AppCompatTextView tvCartProductOosItemName,
      @NonNull TextView tvCartProductOosItemNewPrice,
      @NonNull TextView tvCartProductOosItemOldPrice,
      @NonNull AppCompatTextView tvCartProductOosItemSellerTitle,
      @NonNull AppCompatTextView tvCartProductOosItemSellerValue,
      @NonNull AppCompatTextView tvCartProductOosItemVariationTitle,
      @NonNull AppCompatTextView tvCartProductOosItemVariationValue,
      @NonNull AppCompatTextView tvCartProductOosRemoveItem, @NonNull View vCartProductOosDivider) {
    this.rootView = rootView;
    this.btnCartProductOosSoldOut = btnCartProductOosSoldOut;
    this.cartProductOosOverlay = cartProductOosOverlay;
    this.clCartProductOosItemCard = clCartProductOosItemCard;
    this.ivCardProductOosItemGaltetiaExpress = ivCardProductOosItemGaltetiaExpress;
    this.ivCartProductOosItemImage = ivCartProductOosItemImage;
    this.llCartProductListHeader = llCartProductListHeader;
    this.llCartProductOosRemoveItemCombo = llCartProductOosRemoveItemCombo;
    this.tvCartProductListHeader = tvCartProductListHeader;
    this.tvCartProductOosFreeShipping = tvCartProductOosFreeShipping;
    this.tvCartProductOosItemDiscountBadge = tvCartProductOosItemDiscountBadge;
    this.tvCartProductOosItemName = tvCartProductOosItemName;
    this.tvCartProductOosItemNewPrice = tvCartProductOosItemNewPrice;
    this.tvCartProductOosItemOldPrice = tvCartProductOosItemOldPrice;
    this.tvCartProductOosItemSellerTitle = tvCartProductOosItemSellerTitle;
    this.tvCartProductOosItemSellerValue = tvCartProductOosItemSellerValue;
    this.tvCartProductOosItemVariationTitle = tvCartProductOosItemVariationTitle;
    this.tvCartProductOosItemVariationValue = tvCartProductOosItemVariationValue;
    this.tvCartProductOosRemoveItem = tvCartProductOosRemoveItem;
    this.vCartProductOosDivider = vCartProductOosDivider;
  }

  @NonNull
  public static CartProductOosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated with attachToRoot false: a non-null parent only supplies layout params, and the
    // caller must add the returned root to a parent itself.
    View rootView = inflater.inflate(R.layout.cart_product_oos_item, parent, false);
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path below; the
    // block returns on success, so that path runs only after a break.
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being searched, which is the
      // id the error message reports.
      id = R.id.btn_cart_product_oos_sold_out;
      AppCompatTextView btnCartProductOosSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCartProductOosSoldOut == null) {
        break missingId;
      }

      id = R.id.cart_product_oos_overlay;
      View cartProductOosOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cartProductOosOverlay == null) {
        break missingId;
      }

      // The card field is taken from the root itself by cast, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clCartProductOosItemCard = (ConstraintLayout) rootView;

      // Required views that are not kept in the binding
      id = R.id.cl_cart_product_oos_item_card;
      // findChildViewById searches below the root and skips the root itself, so a descendant with
      // this id must exist for the check to pass.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // This check comes before the image lookups, so if this container and any later view are
      // both missing, this id is the one reported.
      id = R.id.cl_cart_product_oos_item_text_values_container;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_card_product_oos_item_galtetia_express;
      AppCompatImageView ivCardProductOosItemGaltetiaExpress = ViewBindings.findChildViewById(rootView, id);
      if (ivCardProductOosItemGaltetiaExpress == null) {
        break missingId;
      }

      id = R.id.iv_cart_product_oos_item_image;
      AppCompatImageView ivCartProductOosItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCartProductOosItemImage == null) {
        break missingId;
      }

      // From here on, each found view is kept for the constructor call as well as checked.
      id = R.id.ll_cart_product_list_header;
      LinearLayout llCartProductListHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCartProductListHeader == null) {
        break missingId;
      }

      id = R.id.ll_cart_product_oos_remove_item_combo;
      LinearLayoutCompat llCartProductOosRemoveItemCombo = ViewBindings.findChildViewById(rootView, id);
      if (llCartProductOosRemoveItemCombo == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_list_header;
      AppCompatTextView tvCartProductListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductListHeader == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_oos_free_shipping;
      AppCompatTextView tvCartProductOosFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductOosFreeShipping == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_oos_item_discount_badge;
      DiscountBadgeTextView tvCartProductOosItemDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductOosItemDiscountBadge == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_oos_item_name;
      AppCompatTextView tvCartProductOosItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductOosItemName == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_oos_item_new_price;
      TextView tvCartProductOosItemNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductOosItemNewPrice == null) {
        break missingId;
      }

      // For example, if both the old price and the divider are missing, the block breaks here and
      // the message names tv_cart_product_oos_item_old_price; the divider is never looked up.
      id = R.id.tv_cart_product_oos_item_old_price;
      TextView tvCartProductOosItemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductOosItemOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_oos_item_seller_title;
      AppCompatTextView tvCartProductOosItemSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductOosItemSellerTitle == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_oos_item_seller_value;
      AppCompatTextView tvCartProductOosItemSellerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductOosItemSellerValue == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_oos_item_variation_title;
      AppCompatTextView tvCartProductOosItemVariationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductOosItemVariationTitle == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_oos_item_variation_value;
      AppCompatTextView tvCartProductOosItemVariationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductOosItemVariationValue == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_oos_remove_item;
      AppCompatTextView tvCartProductOosRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductOosRemoveItem == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.v_cart_product_oos_divider;
      View vCartProductOosDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCartProductOosDivider == null) {
        break missingId;
      }

      // rootView is cast again for the root field and is the same object passed as
      // clCartProductOosItemCard.
      return new CartProductOosItemBinding((ConstraintLayout) rootView, btnCartProductOosSoldOut,
          cartProductOosOverlay, clCartProductOosItemCard,
          ivCardProductOosItemGaltetiaExpress,
          ivCartProductOosItemImage, llCartProductListHeader, llCartProductOosRemoveItemCombo,
          tvCartProductListHeader, tvCartProductOosFreeShipping, tvCartProductOosItemDiscountBadge,
          tvCartProductOosItemName, tvCartProductOosItemNewPrice, tvCartProductOosItemOldPrice,
          tvCartProductOosItemSellerTitle, tvCartProductOosItemSellerValue,
          tvCartProductOosItemVariationTitle, tvCartProductOosItemVariationValue,
          tvCartProductOosRemoveItem, vCartProductOosDivider);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate never returns a partial binding: either every required view is found or this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
