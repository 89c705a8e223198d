/*
 * Drives the checkout totals panel through data binding. Three setters store a customs fee, a cart
 * and a delivery option, each marking a dirty bit and requesting a rebind. executeBindings then
 * pushes currency texts, visibility and price-rule lists into the views inherited from
 * CheckoutFormBinding2. Bits 0x1, 0x2 and 0x4 belong to the three inputs and 0x8 means a full
 * rebind, so each block of views is refreshed only when its input or a full rebind is pending. The
 * flags are guarded by this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.binding.BindingAdapters;
import app.checkout4.PriceRulesAdapter;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.cart.CartEntity;
import com.mobile.newFramework.objects.cart.PriceRules;
import com.mobile.newFramework.objects.checkout.DeliveryOption;
import com.mobile.newFramework.objects.product.CustomsFee;
import com.mobile.utils.ui.AutoUpdatableListBindingsKt;
import com.mobile.utils.ui.AutoUpdatableListView;
import com.zando.android.app.R;

import java.util.ArrayList;

public final class CheckoutTotalBinding extends CheckoutFormBinding2 {
  /**
   * Maps ids of views with no binding expression to slots 14 to 24 of the 25-entry array built by
   * mapBindings. Slots 0 to 13 hold the views found through their binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.total_values_container, 14);
    sViewsWithIds.put(R.id.total_divider, 15);
    sViewsWithIds.put(R.id.checkout_total_guideline_top, 16);
    sViewsWithIds.put(R.id.checkout_total_guideline_start, 17);
    sViewsWithIds.put(R.id.checkout_total_guideline_end, 18);
    sViewsWithIds.put(R.id.price_subtotal_label, 19);
    sViewsWithIds.put(R.id.shipping_label, 20);
    sViewsWithIds.put(R.id.guideline_top2, 21);
    sViewsWithIds.put(R.id.guideline_start2, 22);
    sViewsWithIds.put(R.id.guideline_end2, 23);
    sViewsWithIds.put(R.id.total_label, 24);
  }

  public CheckoutTotalBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
  }

  private CheckoutTotalBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Among the untagged views only slot 15, total_divider, is handed to the superclass; the other
    // bound views come from slots 1 to 13.
    super(root, (View) bindings[15], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[13],
        (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[8],
        (AutoUpdatableListView) bindings[12], (AutoUpdatableListView) bindings[11], bindingComponent);
    // Clearing the tags that mapBindings used to find these views leaves each view's tag free for
    // other code.
    this.customsFeeLabel.setTag(null);
    this.customsFeeValue.setTag(null);
    this.totalDeliveryPricerules.setTag(null);
    this.extraCostsLabel.setTag(null);
    this.extraCostsValue.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.totalCouponlist.setTag(null);
    this.subtotalValue.setTag(null);
    this.shippingValue.setTag(null);
    this.totalValue.setTag(null);
    this.vatLabelView.setTag(null);
    this.vatValueView.setTag(null);
    this.couponDiscountLabel.setTag(null);
    this.couponDiscountValue.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough because 0x8 falls inside all three masks that executeBindings
      // tests (0x9, 0xa and 0xc), so every block runs on the next pass.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids tested here match those passed to notifyPropertyChanged by the setters. Any other id
    // returns false, telling the caller this layout has no such variable, and a value of the wrong
    // type fails at the cast.
    if (18 == variableId) {
      setCustomsFee((CustomsFee) variable);
    }
    else if (13 == variableId) {
      setCartEntity((CartEntity) variable);
    }
    else if (23 == variableId) {
      setDeliveryOption((DeliveryOption) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCustomsFee(@Nullable CustomsFee CustomsFee) {
    this.customsFee = CustomsFee;
    synchronized(this) {
      // The bit is set under the lock, so a call made while executeBindings runs is kept for the
      // next pass instead of being lost; executeBindings swaps the flags out under the same lock.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public final void setCartEntity(@Nullable CartEntity CartEntity) {
    this.cartEntity = CartEntity;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final void setDeliveryOption(@Nullable DeliveryOption DeliveryOption) {
    this.deliveryOption = DeliveryOption;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so changes inside the bound objects show only after a
    // setter or invalidateAll runs again.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags in one locked step gives this pass a fixed snapshot; bits
      // set from now on queue another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CustomsFee customsFee = this.customsFee;
    CartEntity cartEntity = this.cartEntity;
    DeliveryOption deliveryOption = this.deliveryOption;
    double shippingOrSumCosts = 0.0;
    boolean hasCustomsFee = false;
    double customsFeeAmount = 0.0;

    // 0x9 covers a new customs fee or a full rebind. The branch taken is recorded as 0x200 when a
    // fee object is present and as 0x100 when it is null.
    if ((dirtyFlags & 0x9L) != 0) {
      hasCustomsFee = customsFee != null;
      if ((dirtyFlags & 0x9L) != 0) {
        if (hasCustomsFee) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      // A null fee reads as 0.0, so the value view still receives a currency text while both
      // customs views are hidden.
      customsFeeAmount = customsFee != null ? customsFee.getValue() : 0.0;
    }

    boolean cartEntityHasPriceRules = false;
    double cartEntityVatValue = 0.0;
    double cartEntitySubTotal = 0.0;
    double cartEntityCouponDiscount = 0.0;
    String cartEntityVatLabel = null;
    boolean cartEntityIsVatLabelEnable = false;
    boolean cartEntityHasSumCosts = false;
    ArrayList<PriceRules> cartEntityPriceRules = null;
    double cartEntityExtraCosts = 0.0;
    boolean cartEntityIsToShowCouponDiscount = false;
    double cartEntityTotal = 0.0;
    boolean cartEntityHasNoSumCosts = false;
    // 0xa covers a new cart or a full rebind. With a null cart every value keeps its default
    // above: zero amounts, no VAT label, no price rules and no sum costs.
    if ((dirtyFlags & 0xaL) != 0) {
      if (cartEntity != null) {
        cartEntityHasPriceRules = cartEntity.hasPriceRules();
        cartEntityVatValue = cartEntity.getVatValue();
        cartEntitySubTotal = cartEntity.getSubTotal();
        cartEntityCouponDiscount = cartEntity.getCouponDiscount();
        cartEntityVatLabel = cartEntity.getVatLabel();
        cartEntityIsVatLabelEnable = cartEntity.isVatLabelEnable();
        cartEntityHasSumCosts = cartEntity.hasSumCosts();
        cartEntityPriceRules = cartEntity.getPriceRules();
        cartEntityExtraCosts = cartEntity.getExtraCosts();
        cartEntityIsToShowCouponDiscount = cartEntity.isToShowCouponDiscount();
        cartEntityTotal = cartEntity.getTotal();
      }
      if ((dirtyFlags & 0xaL) != 0) {
        // 0x80 or 0x40 records whether the cart has sum costs, and 0x20 or 0x10 records the
        // inverse. The lines below read only the value for the branch that was marked.
        if (cartEntityHasSumCosts) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      cartEntityHasNoSumCosts = !cartEntityHasSumCosts;
      if ((dirtyFlags & 0xaL) != 0) {
        if (cartEntityHasNoSumCosts) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
    }

    ArrayList<PriceRules> deliveryOptionPriceRules = null;
    boolean deliveryOptionHasPriceRules = false;
    // 0xc covers a new delivery option or a full rebind; a null option leaves the rule list null
    // and hidden.
    if ((dirtyFlags & 0xcL) != 0 && deliveryOption != null) {
      deliveryOptionPriceRules = deliveryOption.getPriceRules();
      deliveryOptionHasPriceRules = deliveryOption.hasPriceRules();
    }

    // shipping and sum-costs values are only read for the branch selected above
    double cartEntityShippingValue = (dirtyFlags & 0x40L) != 0 && cartEntity != null ? cartEntity.getShippingValue() : 0.0;
    double cartEntitySumCostsValue = (dirtyFlags & 0x80L) != 0 && cartEntity != null ? cartEntity.getSumCostsValue() : 0.0;
    // Worked case: a cart without sum costs and with extra costs of 5.0 sets 0x20, so the
    // extra-costs views show. With sum costs, or with extra costs of 0.0 or below, they stay
    // hidden.
    boolean extraCostsVisible = (dirtyFlags & 0x20L) != 0 && cartEntityExtraCosts > 0.0;
    boolean customsFeeVisible = (dirtyFlags & 0x200L) != 0 && customsFeeAmount > 0.0;
    if ((dirtyFlags & 0xaL) != 0) {
      if (!cartEntityHasNoSumCosts) {
        extraCostsVisible = false;
      }
      // The shipping row shows the sum-costs value when the cart has sum costs and the shipping
      // value otherwise. For example, hasSumCosts true with sum costs of 12.5 shows 12.5 whatever
      // the shipping value is.
      shippingOrSumCosts = cartEntityHasSumCosts ? cartEntitySumCostsValue : cartEntityShippingValue;
    }
    else {
      extraCostsVisible = false;
    }
    // A fee object whose value is 0.0 or below still hides both customs views, so only a positive
    // fee is ever shown.
    if ((dirtyFlags & 0x9L) == 0 || !hasCustomsFee) {
      customsFeeVisible = false;
    }

    if ((dirtyFlags & 0x9L) != 0) {
      BindingAdapters.setShowHide(this.customsFeeLabel, customsFeeVisible);
      BindingAdapters.setShowHide(this.customsFeeValue, customsFeeVisible);
      BindingAdapters.setCurrencyText(this.customsFeeValue, customsFeeAmount);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // New rule data reaches the delivery list on each delivery-option change; the list is hidden
      // when the option reports no price rules.
      AutoUpdatableListBindingsKt.setNewListData(this.totalDeliveryPricerules, deliveryOptionPriceRules);
      BindingAdapters.setShowHide(this.totalDeliveryPricerules, deliveryOptionHasPriceRules);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Each list gets its own PriceRulesAdapter only when 0x8 is set, so passes triggered by
      // setters alone create no new adapters.
      AutoUpdatableListBindingsKt.setAutoUpdatableListAdapter(this.totalDeliveryPricerules, new PriceRulesAdapter());
      AutoUpdatableListBindingsKt.setAutoUpdatableListAdapter(this.totalCouponlist, new PriceRulesAdapter());
    }
    if ((dirtyFlags & 0xaL) != 0) {
      BindingAdapters.setShowHide(this.extraCostsLabel, extraCostsVisible);
      BindingAdapters.setShowHide(this.extraCostsValue, extraCostsVisible);
      BindingAdapters.setValueCurrencyColor(this.extraCostsValue, cartEntityExtraCosts);
      // The cart's price rules feed the coupon list, which is hidden when the cart reports no
      // price rules.
      AutoUpdatableListBindingsKt.setListData(this.totalCouponlist, cartEntityPriceRules);
      BindingAdapters.setShowHide(this.totalCouponlist, cartEntityHasPriceRules);
      BindingAdapters.setCurrencyText(this.subtotalValue, cartEntitySubTotal);
      BindingAdapters.setValueCurrencyColor(this.shippingValue, shippingOrSumCosts);
      BindingAdapters.setCurrencyText(this.totalValue, cartEntityTotal);
      TextViewBindingAdapter.setText(this.vatLabelView, cartEntityVatLabel);
      BindingAdapters.setShowHide(this.vatLabelView, cartEntityIsVatLabelEnable);
      BindingAdapters.setShowHide(this.vatValueView, cartEntityIsVatLabelEnable);
      BindingAdapters.setCurrencyText(this.vatValueView, cartEntityVatValue);
      BindingAdapters.setShowHide(this.couponDiscountLabel, cartEntityIsToShowCouponDiscount);
      BindingAdapters.setShowHide(this.couponDiscountValue, cartEntityIsToShowCouponDiscount);
      TextView couponDiscountValue = this.couponDiscountValue;
      // The ph_discount string resource is passed along with the discount amount.
      BindingAdapters.setCurrencyWithPlaceholder(couponDiscountValue, cartEntityCouponDiscount,
          couponDiscountValue.getResources().getString(R.string.ph_discount));
    }
  }

  // pending-change bits; invalidateAll() sets 0x8 for a full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
