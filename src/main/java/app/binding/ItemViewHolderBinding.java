/*
 * Keeps direct references to the views of one ordered-product row, so the adapter fills them
 * through fields instead of searching the view tree. The constructor only stores each argument in
 * a final field, and getRoot hands back the FrameLayout passed first. Nothing here finds, inflates
 * or checks views: whoever calls the constructor must already have located every view under that
 * root. The skeleton's views sit behind a nested ItemSkeletonBinding rather than as fields of
 * their own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.mobile.components.customfontviews.TextView;

/**
 * Views of order_details_item_view_holder, one ordered product: its status, product, cross-sell,
 * expiry and sold-out blocks, the actions list and the loading skeleton. The adapter looks each view up
 * and builds this holder itself.
 */
public final class ItemViewHolderBinding implements ViewBinding {
  /**
   * Public, unlike the private root of the voucher binding, so callers may read it directly as
   * well as through getRoot; both give the same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCrossSellBlock;

  @NonNull
  public final ConstraintLayout clOrderDetailsItemContent;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  /**
   * Typed only as View, so image-specific calls on it need a cast to the view's real class.
   */
  @NonNull
  public final View ivCrossSell;

  @NonNull
  public final View ivProductImage;

  @NonNull
  public final AppCompatImageView ivReturnPolicy;

  @NonNull
  public final LinearLayoutCompat llExpiredBlock;

  @NonNull
  public final LinearLayoutCompat llSoldOutBlock;

  /**
   * A nested binding whose own fields reach the loading skeleton's views; this class keeps only
   * the reference to it.
   */
  @NonNull
  public final ItemSkeletonBinding orderDetailsItemSkeleton;

  @NonNull
  public final RecyclerView rvActionsBlock;

  @NonNull
  public final TextView tvCrossSellPrice;

  @NonNull
  public final TextView tvCrossSellQuantityLabel;

  @NonNull
  public final TextView tvCrossSellQuantityValue;

  @NonNull
  public final TextView tvCrossSellTitle;

  @NonNull
  public final TextView tvOrderReturnInfo;

  @NonNull
  public final TextView tvOrderStatusInfo;

  @NonNull
  public final TextView tvOrderStatusState;

  @NonNull
  public final TextView tvOrderStatusText;

  @NonNull
  public final TextView tvProductOldPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductQuantityLabel;

  @NonNull
  public final TextView tvProductQuantityValue;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvProductVariationLabel;

  @NonNull
  public final TextView tvProductVariationValue;

  @NonNull
  public final View vExpiredCrossSellOverlay;

  @NonNull
  public final View vExpiredProductOverlay;

  @NonNull
  public final View vExpiredStatusOverlay;

  public ItemViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCrossSellBlock,
      @NonNull ConstraintLayout clOrderDetailsItemContent,
      @NonNull View dividerOne,
      @NonNull View dividerThree,
      @NonNull View dividerTwo,
      @NonNull View ivCrossSell,
      @NonNull View ivProductImage,
      @NonNull AppCompatImageView ivReturnPolicy,
      @NonNull LinearLayoutCompat llExpiredBlock,
      @NonNull LinearLayoutCompat llSoldOutBlock,
      @NonNull ItemSkeletonBinding orderDetailsItemSkeleton,
      @NonNull RecyclerView rvActionsBlock,
      @NonNull TextView tvCrossSellPrice,
      @NonNull TextView tvCrossSellQuantityLabel,
      @NonNull TextView tvCrossSellQuantityValue,
      @NonNull TextView tvCrossSellTitle,
      @NonNull TextView tvOrderReturnInfo,
      @NonNull TextView tvOrderStatusInfo,
      @NonNull TextView tvOrderStatusState,
      @NonNull TextView tvOrderStatusText,
      @NonNull TextView tvProductOldPrice,
      @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductQuantityLabel,
      @NonNull TextView tvProductQuantityValue,
      @NonNull TextView tvProductTitle,
      @NonNull TextView tvProductVariationLabel,
      @NonNull TextView tvProductVariationValue,
      @NonNull View vExpiredCrossSellOverlay,
      @NonNull View vExpiredProductOverlay,
      @NonNull View vExpiredStatusOverlay) {
    // Plain assignment with no copying or lookup: each field refers to the very view object the
    // caller passed, so changes made through this binding show on screen.
    this.rootView = rootView;
    this.clCrossSellBlock = clCrossSellBlock;
    this.clOrderDetailsItemContent = clOrderDetailsItemContent;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.ivCrossSell = ivCrossSell;
    this.ivProductImage = ivProductImage;
    this.ivReturnPolicy = ivReturnPolicy;
    this.llExpiredBlock = llExpiredBlock;
    this.llSoldOutBlock = llSoldOutBlock;
    this.orderDetailsItemSkeleton = orderDetailsItemSkeleton;
    this.rvActionsBlock = rvActionsBlock;
    this.tvCrossSellPrice = tvCrossSellPrice;
    this.tvCrossSellQuantityLabel = tvCrossSellQuantityLabel;
    this.tvCrossSellQuantityValue = tvCrossSellQuantityValue;
    this.tvCrossSellTitle = tvCrossSellTitle;
    this.tvOrderReturnInfo = tvOrderReturnInfo;
    this.tvOrderStatusInfo = tvOrderStatusInfo;
    this.tvOrderStatusState = tvOrderStatusState;
    this.tvOrderStatusText = tvOrderStatusText;
    this.tvProductOldPrice = tvProductOldPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductQuantityLabel = tvProductQuantityLabel;
    this.tvProductQuantityValue = tvProductQuantityValue;
    this.tvProductTitle = tvProductTitle;
    this.tvProductVariationLabel = tvProductVariationLabel;
    this.tvProductVariationValue = tvProductVariationValue;
    this.vExpiredCrossSellOverlay = vExpiredCrossSellOverlay;
    this.vExpiredProductOverlay = vExpiredProductOverlay;
    this.vExpiredStatusOverlay = vExpiredStatusOverlay;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers get
   * FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
