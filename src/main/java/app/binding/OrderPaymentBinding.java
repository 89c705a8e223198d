/*
 * Keeps final references to the payment section's views, set once by the constructor. These are
 * six line containers and a content container typed ConstraintLayout, seven text views, a plain
 * View and a nested skeleton binding. getRoot returns the FrameLayout passed first.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mobile.components.customfontviews.TextView;

/**
 * Views of the payment section of the order details: method, totals, fees and discounts, with its
 * loading skeleton. The adapter looks each view up
 * and builds this holder itself.
 */
public final class OrderPaymentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderDetailsInternationalDeliveryFee;

  @NonNull
  public final ConstraintLayout clOrderDetailsItemsTotal;

  @NonNull
  public final ConstraintLayout clOrderDetailsPromotionDiscount;

  @NonNull
  public final ConstraintLayout clOrderDetailsShippingFees;

  @NonNull
  public final ConstraintLayout clOrderDetailsTotal;

  @NonNull
  public final ConstraintLayout clOrderDetailsVoucherDiscount;

  @NonNull
  public final ConstraintLayout orderDetailsPaymentContent;

  /**
   * Nested binding for the loading skeleton; its separator views are fields of
   * PaymentSkeletonBinding, not of this class.
   */
  @NonNull
  public final PaymentSkeletonBinding orderDetailsPaymentSkeleton;

  @NonNull
  public final TextView internationalDeliveryFeePriceView;

  @NonNull
  public final TextView itemsTotalPriceView;

  /**
   * Declared with the framework type android.widget.TextView, unlike the other text fields, which
   * use the imported custom-font TextView; the constructor argument must match this type.
   */
  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final TextView promotionDiscountView;

  @NonNull
  public final TextView shippingFeePriceView;

  @NonNull
  public final TextView totalPriceView;

  @NonNull
  public final TextView voucherDiscountView;

  @NonNull
  public final View view7;

  /**
   * Parameters are not in alphabetical order: the six line containers come first, then the content
   * container, the skeleton and the text views. Check each slot against the field list when adding
   * a view, since swapped arguments of the same type still compile.
   */
  public OrderPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clOrderDetailsInternationalDeliveryFee,
      @NonNull ConstraintLayout clOrderDetailsItemsTotal,
      @NonNull ConstraintLayout clOrderDetailsPromotionDiscount,
      @NonNull ConstraintLayout clOrderDetailsShippingFees,
      @NonNull ConstraintLayout clOrderDetailsTotal,
      @NonNull ConstraintLayout clOrderDetailsVoucherDiscount,
      @NonNull ConstraintLayout orderDetailsPaymentContent,
      @NonNull PaymentSkeletonBinding orderDetailsPaymentSkeleton,
      @NonNull TextView internationalDeliveryFeePriceView,
      @NonNull TextView itemsTotalPriceView,
      @NonNull android.widget.TextView nameView,
      @NonNull TextView promotionDiscountView,
      @NonNull TextView shippingFeePriceView,
      @NonNull TextView totalPriceView,
      @NonNull TextView voucherDiscountView,
      @NonNull View view7) {
    this.rootView = rootView;
    this.clOrderDetailsInternationalDeliveryFee = clOrderDetailsInternationalDeliveryFee;
    this.clOrderDetailsItemsTotal = clOrderDetailsItemsTotal;
    this.clOrderDetailsPromotionDiscount = clOrderDetailsPromotionDiscount;
    this.clOrderDetailsShippingFees = clOrderDetailsShippingFees;
    this.clOrderDetailsTotal = clOrderDetailsTotal;
    this.clOrderDetailsVoucherDiscount = clOrderDetailsVoucherDiscount;
    this.orderDetailsPaymentContent = orderDetailsPaymentContent;
    this.orderDetailsPaymentSkeleton = orderDetailsPaymentSkeleton;
    this.internationalDeliveryFeePriceView = internationalDeliveryFeePriceView;
    this.itemsTotalPriceView = itemsTotalPriceView;
    this.nameView = nameView;
    this.promotionDiscountView = promotionDiscountView;
    this.shippingFeePriceView = shippingFeePriceView;
    this.totalPriceView = totalPriceView;
    this.voucherDiscountView = voucherDiscountView;
    this.view7 = view7;
  }

  /**
   * Returns the FrameLayout root, typed narrower than ViewBinding.getRoot requires, so no cast is
   * needed to use it as a FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
