/*
 * Fills the cart totals panel from a CartEntity and a DeliveryOption: subtotal, shipping or
 * combined costs, extra costs, customs fee, VAT, coupon discount, total and two price-rule lists.
 * setCartEntity and the delivery-option branch of setVariable each set one dirty bit and request a
 * rebind. executeBindings reads every cart value once, derives extra bits from hasSumCosts to
 * choose between shipping and combined costs, then writes views in three groups: cart-dependent,
 * delivery-dependent and first-pass adapters. Nothing is observed, so updates arrive only through
 * the two setters.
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

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.cart.CartEntity;
import com.mobile.newFramework.objects.cart.PriceRules;
import com.mobile.newFramework.objects.checkout.DeliveryOption;
import com.mobile.utils.ui.AutoUpdatableListBindingsKt;
import com.mobile.utils.ui.AutoUpdatableListView;
import com.zando.android.app.R;
import app.checkout4.PriceRulesAdapter;
import app.util.binding.BindingAdapters;

import java.util.ArrayList;

public final class CartTotalsBinding extends CartTotalsBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slots 14 to 24 hold layout-only views (guidelines, static labels, divider); slots 0 to
        // 13 are the bound views passed to the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.total_values_container, 14);
        VIEW_IDS.put(R.id.guideline_top, 15);
        VIEW_IDS.put(R.id.guideline_start, 16);
        VIEW_IDS.put(R.id.guideline_end, 17);
        VIEW_IDS.put(R.id.price_subtotal_label, 18);
        VIEW_IDS.put(R.id.shipping_label, 19);
        VIEW_IDS.put(R.id.total_divider, 20);
        VIEW_IDS.put(R.id.guideline_top2, 21);
        VIEW_IDS.put(R.id.guideline_start2, 22);
        VIEW_IDS.put(R.id.guideline_end2, 23);
        VIEW_IDS.put(R.id.total_label, 24);
    }
    
    // bit 0: cart entity, bit 1: delivery option, bit 2: initial binding; higher bits are derived per binding pass
    public long mDirtyFlags = -1L;
    
    public CartTotalsBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // 25 slots and no included layouts.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 25, null, VIEW_IDS));
    }

    private CartTotalsBinding(View root, DataBindingComponent dataBindingComponent, Object[] allComponents) {
        super(root, (View) allComponents[20], 
        (TextView) allComponents[7], 
        (TextView) allComponents[8], 
        (TextView) allComponents[5],
        (TextView) allComponents[6],
        (TextView) allComponents[1], 
        (TextView) allComponents[2],
        (TextView) allComponents[13],
        (TextView) allComponents[11],
        (TextView) allComponents[12],
        (TextView) allComponents[9],
        (TextView) allComponents[10],
        (AutoUpdatableListView) allComponents[4], 
        (AutoUpdatableListView) allComponents[3], 
        dataBindingComponent);
        
            this.customsFeeLabel.setTag(null);
            this.customsFeeText.setTag(null);
            this.deliveryPriceRulesList.setTag(null);
            this.extraCostsLabel.setTag(null);
            this.extraCostsText.setTag(null);
            ((LinearLayout) allComponents[0]).setTag(null);
            this.cartPriceRulesList.setTag(null);
            this.subtotalText.setTag(null);
            this.shippingText.setTag(null);
            this.totalText.setTag(null);
            this.vatLabelText.setTag(null);
            this.vatText.setTag(null);
            this.couponDiscountLabel.setTag(null);
            this.couponDiscountText.setTag(null);
            
            // Tags cleared above; the root tag then ties the root view to this binding.
            setRootTag(root);
            
            invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            
            // Only the initial bit is set; it is part of both the cart mask 5 and the delivery
            // mask 6, so the first pass binds everything.
            this.mDirtyFlags = 4L;
            
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            
            return mDirtyFlags != 0L;
            
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable 13 goes through setCartEntity; variable 23 is handled inline with the same
        // steps for the delivery option.
        if (13 == variableId) {

            setCartEntity((CartEntity) variable);

        } else if (23 == variableId) {

            this.deliveryOption = (DeliveryOption) variable;

            synchronized (this) {

                mDirtyFlags |= 2L;

            }

            notifyPropertyChanged(23);
            super.requestRebind();

        } else {

            variableSet = false;

        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void setCartEntity(@Nullable CartEntity cartEntity) {
        this.cartEntity = cartEntity;

        synchronized (this) {
            
            mDirtyFlags |= 1L;
            
        }

        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CartEntity cartEntity = this.cartEntity;
        DeliveryOption deliveryInfo = this.deliveryOption;
        // Mask 5 is cart entity or initial pass.
        long cartDirty = dirtyFlags & 5L;
        boolean extraCostsVisibility = false;
        boolean sumCosts;
        boolean noSumCosts;
        double customsFeeValue;
        String vatLabelValue;
        double extraCostsValue;
        double couponDiscount;
        double total;
        double subTotal;
        double vatValue;
        ArrayList<PriceRules> priceRules2;
        boolean hasPriceRules;
        boolean hasCustomsFee;
        boolean vatLabelEnable;
        boolean showCouponDiscount;

        if (cartDirty != 0L) {

            // A null cart gives zeros, a null VAT label and no price rules, so every optional row
            // is hidden below.
            if (cartEntity != null) {
                sumCosts = cartEntity.hasSumCosts();
                customsFeeValue = cartEntity.getCustomsFeeValue();
                vatLabelValue = cartEntity.getVatLabel();
                extraCostsValue = cartEntity.getExtraCosts();
                couponDiscount = cartEntity.getCouponDiscount();
                total = cartEntity.getTotal();
                vatLabelEnable = cartEntity.isVatLabelEnable();
                subTotal = cartEntity.getSubTotal();
                vatValue = cartEntity.getVatValue();
                priceRules2 = cartEntity.getPriceRules();
                showCouponDiscount = cartEntity.isToShowCouponDiscount();
                hasCustomsFee = cartEntity.hasCustomsFee();
                hasPriceRules = cartEntity.hasPriceRules();
            } else {
                vatLabelValue = null;
                priceRules2 = null;
                customsFeeValue = 0.0d;
                extraCostsValue = 0.0d;
                couponDiscount = 0.0d;
                total = 0.0d;
                subTotal = 0.0d;
                vatValue = 0.0d;
                sumCosts = false;
                vatLabelEnable = false;
                showCouponDiscount = false;
                hasCustomsFee = false;
                hasPriceRules = false;
            }
            if (cartDirty != 0L) {
                // Bit 0x40 means combined costs are read, bit 0x20 means the plain shipping value
                // is read; exactly one is set per cart pass.
                if (sumCosts) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            noSumCosts = !sumCosts;
            // Bit 0x10 allows extra costs to be shown only when costs are not summed; bit 8 marks
            // the opposite case.
            if ((dirtyFlags & 5L) != 0L) {
                if (noSumCosts) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            vatLabelValue = null;
            priceRules2 = null;
            extraCostsValue = 0.0d;
            customsFeeValue = 0.0d;
            couponDiscount = 0.0d;
            total = 0.0d;
            subTotal = 0.0d;
            vatValue = 0.0d;
            noSumCosts = false;
            sumCosts = false;
            vatLabelEnable = false;
            showCouponDiscount = false;
            hasCustomsFee = false;
            hasPriceRules = false;
        }
        long deliveryDirty = dirtyFlags & 6L;
        boolean deliveryHasPriceRules;
        ArrayList<PriceRules> priceRules1;
        // Mask 6 is delivery option or initial pass; a null option clears and hides the delivery
        // rule list.
        if (deliveryDirty != 0L && deliveryInfo != null) {
            // read deliveryInfo.priceRules
            priceRules1 = deliveryInfo.getPriceRules();
            // read deliveryInfo.hasPriceRules
            deliveryHasPriceRules = deliveryInfo.hasPriceRules();
        } else {
            priceRules1 = null;
            deliveryHasPriceRules = false;
        }
        // Both reads guard against a null cart, so a null cart yields 0 for shipping.
        double shippingValue = (dirtyFlags & 0x20L) != 0L && cartEntity != null ? cartEntity.getShippingValue() : 0.0d;
        double sumCostsValue = (dirtyFlags & 0x40L) != 0L && cartEntity != null ? cartEntity.getSumCostsValue() : 0.0d;
        // Example: hasSumCosts false, extra costs 10, shipping 50 sets 0x20 and 0x10, so
        // hasExtraCosts is true and the shipping text shows 50.
        boolean hasExtraCosts = (dirtyFlags & 0x10L) != 0L && extraCostsValue > 0.0d;
        long cartDirty2 = dirtyFlags & 5L;
        if (cartDirty2 != 0L) {

            if (noSumCosts) {
                extraCostsVisibility = hasExtraCosts;
            }
            // The shipping field shows combined costs when costs are summed, otherwise the plain
            // shipping value; example: hasSumCosts true, sum 80 shows 80 and hides extra costs.
            if (!sumCosts) {

                sumCostsValue = shippingValue;
            }
        } else {
            sumCostsValue = 0.0d;
        }
        if (cartDirty2 != 0L) {

            BindingAdapters.setShowHide(this.customsFeeLabel, hasCustomsFee);
            BindingAdapters.setShowHide(this.customsFeeText, hasCustomsFee);
            BindingAdapters.setCurrencyText(this.customsFeeText, customsFeeValue);
            BindingAdapters.setShowHide(this.extraCostsLabel, extraCostsVisibility);
            BindingAdapters.setShowHide(this.extraCostsText, extraCostsVisibility);
            BindingAdapters.setValueCurrencyColor(this.extraCostsText, extraCostsValue);
            AutoUpdatableListBindingsKt.setListData(this.cartPriceRulesList, priceRules2);
            BindingAdapters.setShowHide(this.cartPriceRulesList, hasPriceRules);
            BindingAdapters.setCurrencyText(this.subtotalText, subTotal);
            BindingAdapters.setValueCurrencyColor(this.shippingText, sumCostsValue);
            BindingAdapters.setCurrencyText(this.totalText, total);
            TextViewBindingAdapter.setText(this.vatLabelText, vatLabelValue);
            BindingAdapters.setShowHide(this.vatLabelText, vatLabelEnable);
            BindingAdapters.setShowHide(this.vatText, vatLabelEnable);
            BindingAdapters.setCurrencyText(this.vatText, vatValue);
            BindingAdapters.setShowHide(this.couponDiscountLabel, showCouponDiscount);
            BindingAdapters.setShowHide(this.couponDiscountText, showCouponDiscount);
            TextView textView = this.couponDiscountText;
            // The coupon amount is formatted with the ph_discount string as its placeholder.
            BindingAdapters.setCurrencyWithPlaceholder(textView, couponDiscount, textView.getResources().getString(R.string.ph_discount));
        }
        if (deliveryDirty != 0L) {

            AutoUpdatableListBindingsKt.setNewListData(this.deliveryPriceRulesList, priceRules1);
            BindingAdapters.setShowHide(this.deliveryPriceRulesList, deliveryHasPriceRules);
        }
        // Each list gets its own PriceRulesAdapter, set only on the initial pass, after this
        // pass's list data calls.
        if ((dirtyFlags & 4L) != 0L) {
            AutoUpdatableListBindingsKt.setAutoUpdatableListAdapter(this.deliveryPriceRulesList, new PriceRulesAdapter());
            AutoUpdatableListBindingsKt.setAutoUpdatableListAdapter(this.cartPriceRulesList, new PriceRulesAdapter());
        }
    }
}
