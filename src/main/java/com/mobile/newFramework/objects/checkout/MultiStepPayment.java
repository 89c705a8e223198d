package com.mobile.newFramework.objects.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.forms.Form;
import com.mobile.newFramework.objects.cart.CartEntity;

/**
 * The payment step of the older checkout: the payment form (one option per payment method) and
 * the cart so far, which a voucher change replaces.
 */
public class MultiStepPayment extends CheckoutStepObject {

    @Expose
    @SerializedName("form_entity")
    private Form form;

    @Expose
    @SerializedName("cart_entity")
    private CartEntity orderSummary;

    public Form getForm() {
        return form;
    }

    public CartEntity getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(CartEntity orderSummary) {
        this.orderSummary = orderSummary;
    }
}
