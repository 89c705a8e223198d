/*
 * Abstract data-binding base for the checkout total block. It keeps the block's text views,
 * divider and two list views as final fields, and holds three bindable inputs: cart, customs fee
 * and delivery option. A concrete subclass implements the three setters and fills the views from
 * those inputs. The super call registers no observable fields, so the views change only when a
 * setter runs and a rebind follows.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.cart.CartEntity;
import com.mobile.newFramework.objects.checkout.DeliveryOption;
import com.mobile.newFramework.objects.product.CustomsFee;
import com.mobile.utils.ui.AutoUpdatableListView;

/**
 * Base for the checkout total include (checkout_total): subtotal, shipping, VAT, customs, extra
 * costs, coupon discount, total and the delivery and coupon price-rule lists.
 */
public abstract class CheckoutFormBinding2 extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, so each field refers to the same view
   * for the life of the binding.
   */
  @NonNull
  public final View totalDivider;

  @NonNull
  public final TextView customsFeeLabel;

  @NonNull
  public final TextView customsFeeValue;

  @NonNull
  public final TextView extraCostsLabel;

  @NonNull
  public final TextView extraCostsValue;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView shippingValue;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView vatLabelView;

  @NonNull
  public final TextView vatValueView;

  @NonNull
  public final TextView couponDiscountLabel;

  @NonNull
  public final TextView couponDiscountValue;

  /**
   * These two fields are list views, not text views: one holds the delivery price rules and one
   * holds the coupon entries.
   */
  @NonNull
  public final AutoUpdatableListView totalDeliveryPricerules;

  @NonNull
  public final AutoUpdatableListView totalCouponlist;

  @Bindable
  protected CartEntity cartEntity;

  @Bindable
  protected CustomsFee customsFee;

  @Bindable
  protected DeliveryOption deliveryOption;

  /**
   * Unlike ViewDataBinding's own (component, root, count) order, this constructor takes root first
   * and bindingComponent last. A caller must follow this order.
   */
  public CheckoutFormBinding2(View root, View totalDivider, TextView customsFeeLabel,
      TextView customsFeeValue, TextView extraCostsLabel, TextView extraCostsValue,
      TextView subtotalValue, TextView shippingValue, TextView totalValue, TextView vatLabelView,
      TextView vatValueView, TextView couponDiscountLabel, TextView couponDiscountValue,
      AutoUpdatableListView totalDeliveryPricerules, AutoUpdatableListView totalCouponlist,
      Object bindingComponent) {
    // No observable local fields are tracked.
    super(bindingComponent, root, 0);
    this.totalDivider = totalDivider;
    this.customsFeeLabel = customsFeeLabel;
    this.customsFeeValue = customsFeeValue;
    this.extraCostsLabel = extraCostsLabel;
    this.extraCostsValue = extraCostsValue;
    this.subtotalValue = subtotalValue;
    this.shippingValue = shippingValue;
    this.totalValue = totalValue;
    this.vatLabelView = vatLabelView;
    this.vatValueView = vatValueView;
    this.couponDiscountLabel = couponDiscountLabel;
    this.couponDiscountValue = couponDiscountValue;
    this.totalDeliveryPricerules = totalDeliveryPricerules;
    this.totalCouponlist = totalCouponlist;
  }

  /**
   * Each setter accepts null. What a null input shows is up to the implementing subclass.
   */
  public abstract void setCartEntity(@Nullable CartEntity cartEntity);

  public abstract void setCustomsFee(@Nullable CustomsFee customsFee);

  public abstract void setDeliveryOption(@Nullable DeliveryOption deliveryOption);
}
