package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of an order row (order_item_layout): the content with its labels and cross-sell frame,
 * and the shimmer skeleton shown while the list loads. OrderItemAdapter looks the views up.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderItemLabels;

  @NonNull
  public final ConstraintLayout frameOrderCrossSell;

  @NonNull
  public final ImageView ivOrderImage;

  @NonNull
  public final LinearLayout orderContent;

  @NonNull
  public final ShimmerFrameBinding orderSkeleton;

  @NonNull
  public final TextView tvOrderCrossSellValue;

  @NonNull
  public final TextView tvOrderEta;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderQuantityLabel;

  @NonNull
  public final TextView tvOrderQuantityValue;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderVariationLabel;

  @NonNull
  public final TextView tvOrderVariationValue;

  public ItemOrderBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clOrderItemLabels,
      @NonNull ConstraintLayout frameOrderCrossSell, @NonNull ImageView ivOrderImage,
      @NonNull LinearLayout orderContent, @NonNull ShimmerFrameBinding orderSkeleton,
      @NonNull TextView tvOrderCrossSellValue, @NonNull TextView tvOrderEta, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderQuantityLabel,
      @NonNull TextView tvOrderQuantityValue, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderVariationLabel, @NonNull TextView tvOrderVariationValue) {
    this.rootView = rootView;
    this.clOrderItemLabels = clOrderItemLabels;
    this.frameOrderCrossSell = frameOrderCrossSell;
    this.ivOrderImage = ivOrderImage;
    this.orderContent = orderContent;
    this.orderSkeleton = orderSkeleton;
    this.tvOrderCrossSellValue = tvOrderCrossSellValue;
    this.tvOrderEta = tvOrderEta;
    this.tvOrderName = tvOrderName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderQuantityLabel = tvOrderQuantityLabel;
    this.tvOrderQuantityValue = tvOrderQuantityValue;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderVariationLabel = tvOrderVariationLabel;
    this.tvOrderVariationValue = tvOrderVariationValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
