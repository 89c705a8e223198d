/*
 * Inflates the cart product row layout and binds its views. inflate looks up every required child
 * by id, builds a nested skeleton binding from the included placeholder's own children, and passes
 * the results to the constructor, which only stores them in final fields. Lookups run in a fixed
 * order, and the first missing view ends inflation with a NullPointerException that names that
 * view's id resource. getRoot hands back the outer FrameLayout, so callers attach that view and
 * read the children through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mobile.components.customfontviews.DiscountBadgeTextView;
import com.mobile.components.customfontviews.TextView;
import com.mobile.components.stock.StockInfoView;
import com.mobile.products.addcartcomponent.AddCartView;
import com.zando.android.app.R;

/**
 * Keeps direct references to the row's views so callers can reach them without repeated id
 * lookups; every field is final and is set once in the constructor.
 */
public final class CartProductItemBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout and the value getRoot returns; inflate casts the root to
   * FrameLayout, so the layout must keep that root type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AddCartView atvcAddCartView;

  @NonNull
  public final ConstraintLayout clCartProductContent;

  @NonNull
  public final ConstraintLayout clCartProductItemCard;

  /**
   * Nested binding for the included loading placeholder, whose root is a ShimmerFrameLayout;
   * inflate builds it from that include's own children rather than from lookups on this row.
   */
  @NonNull
  public final CartProductSkeletonBinding icCartProductSkeleton;

  @NonNull
  public final AppCompatImageView ivCardProductItemGaltetiaExpress;

  @NonNull
  public final AppCompatImageView ivCartProductItemImage;

  @NonNull
  public final LinearLayout llCartProductListHeader;

  @NonNull
  public final LinearLayoutCompat llCartProductRemoveItemCombo;

  @NonNull
  public final LinearLayoutCompat llExpandArea;

  /**
   * Some texts use AppCompatTextView and others use the custom font TextView; inflate's lookup
   * assigns whatever view the layout holds, so a layout view of another class fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final TextView tvCartProductFreeShipping;

  @NonNull
  public final DiscountBadgeTextView tvCartProductItemDiscountBadge;

  @NonNull
  public final AppCompatTextView tvCartProductItemName;

  @NonNull
  public final TextView tvCartProductItemNewPrice;

  @NonNull
  public final TextView tvCartProductItemOldPrice;

  @NonNull
  public final AppCompatTextView tvCartProductItemSellerTitle;

  @NonNull
  public final AppCompatTextView tvCartProductItemSellerValue;

  @NonNull
  public final AppCompatTextView tvCartProductItemVariationTitle;

  @NonNull
  public final AppCompatTextView tvCartProductItemVariationValue;

  @NonNull
  public final AppCompatTextView tvCartProductListHeader;

  @NonNull
  public final AppCompatTextView tvCartProductRemoveItem;

  @NonNull
  public final StockInfoView tvCartStockInfo;

  /**
   * Stores each argument as given without checking it; the shown caller, inflate, passes only
   * views it has already found non-null, in this parameter order, which matches the field order.
   */
  public CartProductItemBinding(@NonNull FrameLayout rootView, @NonNull AddCartView atvcAddCartView,
      @NonNull ConstraintLayout clCartProductContent, @NonNull ConstraintLayout clCartProductItemCard,
      @NonNull CartProductSkeletonBinding icCartProductSkeleton,
      @NonNull AppCompatImageView ivCardProductItemGaltetiaExpress,
      @NonNull AppCompatImageView ivCartProductItemImage, @NonNull LinearLayout llCartProductListHeader,
      @NonNull LinearLayoutCompat llCartProductRemoveItemCombo,
      @NonNull LinearLayoutCompat llExpandArea, @NonNull TextView tvCartProductFreeShipping,
      @NonNull DiscountBadgeTextView tvCartProductItemDiscountBadge,
      @NonNull AppCompatTextView tvCartProductItemName, @NonNull TextView tvCartProductItemNewPrice,
      @NonNull TextView tvCartProductItemOldPrice, @NonNull AppCompatTextView tvCartProductItemSellerTitle,
      @NonNull AppCompatTextView tvCartProductItemSellerValue,
      @NonNull AppCompatTextView tvCartProductItemVariationTitle,
      @NonNull AppCompatTextView tvCartProductItemVariationValue,
      @NonNull AppCompatTextView tvCartProductListHeader, @NonNull AppCompatTextView tvCartProductRemoveItem,
      @NonNull StockInfoView tvCartStockInfo) {
    // Each field is written exactly once here and never reassigned, because all of them are final.
    this.rootView = rootView;
    this.atvcAddCartView = atvcAddCartView;
    this.clCartProductContent = clCartProductContent;
    this.clCartProductItemCard = clCartProductItemCard;
    this.icCartProductSkeleton = icCartProductSkeleton;
    this.ivCardProductItemGaltetiaExpress = ivCardProductItemGaltetiaExpress;
    this.ivCartProductItemImage = ivCartProductItemImage;
    this.llCartProductListHeader = llCartProductListHeader;
    this.llCartProductRemoveItemCombo = llCartProductRemoveItemCombo;
    this.llExpandArea = llExpandArea;
    this.tvCartProductFreeShipping = tvCartProductFreeShipping;
    this.tvCartProductItemDiscountBadge = tvCartProductItemDiscountBadge;
    this.tvCartProductItemName = tvCartProductItemName;
    this.tvCartProductItemNewPrice = tvCartProductItemNewPrice;
    this.tvCartProductItemOldPrice = tvCartProductItemOldPrice;
    this.tvCartProductItemSellerTitle = tvCartProductItemSellerTitle;
    this.tvCartProductItemSellerValue = tvCartProductItemSellerValue;
    this.tvCartProductItemVariationTitle = tvCartProductItemVariationTitle;
    this.tvCartProductItemVariationValue = tvCartProductItemVariationValue;
    this.tvCartProductListHeader = tvCartProductListHeader;
    this.tvCartProductRemoveItem = tvCartProductRemoveItem;
    this.tvCartStockInfo = tvCartStockInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same FrameLayout on every call; no new view is created.
    return rootView;
  }

  /**
   * Creates the row from R.layout.cart_product_item. The layout is inflated with attachToRoot
   * false, so parent only supplies layout parameters and may be null, and the caller must add
   * getRoot to a parent itself. Each call inflates a fresh view tree.
   */
  @NonNull
  public static CartProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflation happens before any lookup, so the whole tree is built even when a later lookup
    // fails and the tree is dropped along with the exception.
    View rootView = inflater.inflate(R.layout.cart_product_item, parent, false);
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and falls through to the
    // code after it, where id still holds the id that was not found. For example, if the discount
    // badge is absent, id equals R.id.tv_cart_product_item_discount_badge and that resource name
    // appears in the exception.
    missingId: {
      id = R.id.atvc_add_cart_view;
      AddCartView atvcAddCartView = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; every check below follows this same pattern.
      if (atvcAddCartView == null) {
        break missingId;
      }

      id = R.id.cl_cart_product_content;
      ConstraintLayout clCartProductContent = ViewBindings.findChildViewById(rootView, id);
      if (clCartProductContent == null) {
        break missingId;
      }

      id = R.id.cl_cart_product_item_card;
      ConstraintLayout clCartProductItemCard = ViewBindings.findChildViewById(rootView, id);
      if (clCartProductItemCard == null) {
        break missingId;
      }

      id = R.id.cl_cart_product_item_text_values_container;
      ConstraintLayout clCartProductItemTextValuesContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCartProductItemTextValuesContainer == null) {
        break missingId;
      }

      id = R.id.ic_cart_product_skeleton;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // resolved below, and it is cast to ShimmerFrameLayout only once all of them are found.
      View icCartProductSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (icCartProductSkeleton == null) {
        break missingId;
      }
      // Stays null unless every inner lookup succeeds; a break from missingSkeletonId leaves it
      // null, and the check after the block turns that into an exception.
      CartProductSkeletonBinding binding_icCartProductSkeleton = null;
      int skeletonId;
      missingSkeletonId: {
        // Inner lookups search only inside the included placeholder, and the first two ids come
        // from the com.my.galtetia R class rather than this app's R, so those ids must exist in
        // the included layout.
        skeletonId = com.my.galtetia.R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (barrier == null) {
          break missingSkeletonId;
        }

        skeletonId = com.my.galtetia.R.id.image;
        LinearLayout image = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (image == null) {
          break missingSkeletonId;
        }

        skeletonId = R.id.view1;
        View view1 = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (view1 == null) {
          break missingSkeletonId;
        }

        skeletonId = R.id.view10;
        View view10 = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (view10 == null) {
          break missingSkeletonId;
        }

        skeletonId = R.id.view2;
        View view2 = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (view2 == null) {
          break missingSkeletonId;
        }

        skeletonId = R.id.view3;
        View view3 = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (view3 == null) {
          break missingSkeletonId;
        }

        skeletonId = R.id.view4;
        View view4 = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (view4 == null) {
          break missingSkeletonId;
        }

        skeletonId = R.id.view5;
        View view5 = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (view5 == null) {
          break missingSkeletonId;
        }

        skeletonId = R.id.view6;
        View view6 = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (view6 == null) {
          break missingSkeletonId;
        }

        skeletonId = R.id.view7;
        View view7 = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (view7 == null) {
          break missingSkeletonId;
        }

        skeletonId = R.id.view8;
        View view8 = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (view8 == null) {
          break missingSkeletonId;
        }

        skeletonId = R.id.view9;
        View view9 = ViewBindings.findChildViewById(icCartProductSkeleton, skeletonId);
        if (view9 == null) {
          break missingSkeletonId;
        }

        // Arguments are passed in the sorted order of their names, view1, view10, view2 and on to
        // view9, not in numeric order. The cast throws ClassCastException if the included layout's
        // root is not a ShimmerFrameLayout.
        binding_icCartProductSkeleton = new CartProductSkeletonBinding((ShimmerFrameLayout) icCartProductSkeleton,
            view1, view10, view2, view3, view4, view5, view6, view7, view8, view9);
      }
      // The skeleton failure is thrown here, still inside the outer block, so the outer handler
      // never runs for it; the message names the inner id held in skeletonId, not
      // R.id.ic_cart_product_skeleton.
      if (binding_icCartProductSkeleton == null) {
        // Resolves the name through the placeholder view's resources; getResourceName returns the
        // full package:type/entry form.
        String missingSkeletonName = icCartProductSkeleton.getResources().getResourceName(skeletonId);
        // Uses the same message format as the outer failure, so both kinds of missing view read
        // alike in crash logs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingSkeletonName));
      }

      id = R.id.iv_card_product_item_galtetia_express;
      AppCompatImageView ivCardProductItemGaltetiaExpress = ViewBindings.findChildViewById(rootView, id);
      if (ivCardProductItemGaltetiaExpress == null) {
        break missingId;
      }

      id = R.id.iv_cart_product_item_image;
      AppCompatImageView ivCartProductItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCartProductItemImage == null) {
        break missingId;
      }

      id = R.id.ll_cart_product_list_header;
      LinearLayout llCartProductListHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCartProductListHeader == null) {
        break missingId;
      }

      id = R.id.ll_cart_product_remove_item_combo;
      LinearLayoutCompat llCartProductRemoveItemCombo = ViewBindings.findChildViewById(rootView, id);
      if (llCartProductRemoveItemCombo == null) {
        break missingId;
      }

      id = R.id.ll_ExpandArea;
      LinearLayoutCompat llExpandArea = ViewBindings.findChildViewById(rootView, id);
      if (llExpandArea == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_free_shipping;
      TextView tvCartProductFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductFreeShipping == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_item_discount_badge;
      DiscountBadgeTextView tvCartProductItemDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductItemDiscountBadge == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_item_name;
      AppCompatTextView tvCartProductItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductItemName == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_item_new_price;
      TextView tvCartProductItemNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductItemNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_item_old_price;
      TextView tvCartProductItemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductItemOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_item_seller_title;
      AppCompatTextView tvCartProductItemSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductItemSellerTitle == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_item_seller_value;
      AppCompatTextView tvCartProductItemSellerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductItemSellerValue == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_item_variation_title;
      AppCompatTextView tvCartProductItemVariationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductItemVariationTitle == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_item_variation_value;
      AppCompatTextView tvCartProductItemVariationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductItemVariationValue == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_list_header;
      AppCompatTextView tvCartProductListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductListHeader == null) {
        break missingId;
      }

      id = R.id.tv_cart_product_remove_item;
      AppCompatTextView tvCartProductRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCartProductRemoveItem == null) {
        break missingId;
      }

      id = R.id.tv_cart_stock_info;
      StockInfoView tvCartStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCartStockInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to FrameLayout, so a change to
      // the layout's root type causes a ClassCastException here rather than a missing-view error.
      return new CartProductItemBinding((FrameLayout) rootView, atvcAddCartView, clCartProductContent,
          clCartProductItemCard, binding_icCartProductSkeleton, ivCardProductItemGaltetiaExpress,
          ivCartProductItemImage, llCartProductListHeader, llCartProductRemoveItemCombo,
          llExpandArea, tvCartProductFreeShipping, tvCartProductItemDiscountBadge,
          tvCartProductItemName, tvCartProductItemNewPrice, tvCartProductItemOldPrice,
          tvCartProductItemSellerTitle, tvCartProductItemSellerValue, tvCartProductItemVariationTitle,
          tvCartProductItemVariationValue, tvCartProductListHeader, tvCartProductRemoveItem,
          tvCartStockInfo);
    }
    // Reached only through a break from missingId. getResourceName throws
    // Resources.NotFoundException if the id has no resource, and that would surface instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
