package com.mobile.newFramework.objects.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.addresses.Addresses;
import com.mobile.newFramework.objects.cart.CartEntity;

/**
 * The address step of the older checkout: the customer's addresses and the cart so far.
 */
public class MultiStepAddresses extends CheckoutStepObject {

    @Expose
    @SerializedName("addresses")
    private Addresses addresses;

    @Expose
    @SerializedName("cart_entity")
    private CartEntity orderSummary;

    public Addresses getAddresses() {
        return addresses;
    }

    public CartEntity getOrderSummary() {
        return orderSummary;
    }
}
