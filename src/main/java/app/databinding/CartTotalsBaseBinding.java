/*
 * Holds the cart totals views and two binding variables, a CartEntity and a DeliveryOption, for a
 * concrete subclass to render. Every view is passed in and stored once in a final field.
 * cartEntity is read through getCartEntity and written only through the abstract setCartEntity.
 * deliveryOption is protected and has no getter or setter in this class, so only subclasses reach
 * it.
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
import com.mobile.utils.ui.AutoUpdatableListView;

/**
 * Base for the cart totals include (checkout_summary_total): subtotal, shipping, VAT, customs,
 * extra costs, coupon discount, total and the cart and delivery price-rule lists.
 */
public abstract class CartTotalsBaseBinding extends ViewDataBinding {
  @NonNull
  public final View totalDivider;

  @NonNull
  public final TextView customsFeeLabel;

  @NonNull
  public final TextView customsFeeText;

  @NonNull
  public final TextView extraCostsLabel;

  @NonNull
  public final TextView extraCostsText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView vatLabelText;

  @NonNull
  public final TextView vatText;

  @NonNull
  public final TextView couponDiscountLabel;

  @NonNull
  public final TextView couponDiscountText;

  @NonNull
  public final AutoUpdatableListView deliveryPriceRulesList;

  @NonNull
  public final AutoUpdatableListView cartPriceRulesList;

  @Bindable
  protected CartEntity cartEntity;

  @Bindable
  protected DeliveryOption deliveryOption;

  /**
   * bindingComponent comes last here but is handed to the superclass first. The views must still
   * be passed in the order listed: for example, the second argument is totalDivider and the last
   * view argument is cartPriceRulesList. Most views share the TextView type, so a swap compiles
   * silently.
   */
  public CartTotalsBaseBinding(View root, View totalDivider, TextView customsFeeLabel,
      TextView customsFeeText, TextView extraCostsLabel, TextView extraCostsText,
      TextView subtotalText, TextView shippingText, TextView totalText, TextView vatLabelText,
      TextView vatText, TextView couponDiscountLabel, TextView couponDiscountText,
      AutoUpdatableListView deliveryPriceRulesList, AutoUpdatableListView cartPriceRulesList,
      Object bindingComponent) {
    // No observable local fields are tracked.
    super(bindingComponent, root, 0);
    this.totalDivider = totalDivider;
    this.customsFeeLabel = customsFeeLabel;
    this.customsFeeText = customsFeeText;
    this.extraCostsLabel = extraCostsLabel;
    this.extraCostsText = extraCostsText;
    this.subtotalText = subtotalText;
    this.shippingText = shippingText;
    this.totalText = totalText;
    this.vatLabelText = vatLabelText;
    this.vatText = vatText;
    this.couponDiscountLabel = couponDiscountLabel;
    this.couponDiscountText = couponDiscountText;
    this.deliveryPriceRulesList = deliveryPriceRulesList;
    this.cartPriceRulesList = cartPriceRulesList;
  }

  /**
   * Returns null until setCartEntity has been called with a value, because the field has no
   * initialiser.
   */
  @Nullable
  public CartEntity getCartEntity() {
    return cartEntity;
  }

  /**
   * The concrete subclass implements how storing a new cart updates the totals. Null is accepted.
   */
  public abstract void setCartEntity(@Nullable CartEntity cartEntity);
}
