package com.mobile.newFramework.objects.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.cart.CartEntity;

/**
 * The delivery step of the older checkout: the delivery address and options and the cart so far.
 */
public class MultiStepShipping extends CheckoutStepObject {

    @Expose
    @SerializedName("delivery_entity")
    private DeliveryEntity deliveryEntity;

    @Expose
    @SerializedName("cart_entity")
    private CartEntity orderSummary;

    public DeliveryEntity getDeliveryEntity() {
        return deliveryEntity;
    }

    public CartEntity getOrderSummary() {
        return orderSummary;
    }
}
