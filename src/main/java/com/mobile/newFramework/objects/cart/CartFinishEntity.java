package com.mobile.newFramework.objects.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.checkout.CheckoutStepObject;

/**
 * The summary step of the older checkout: the order as it will be placed.
 */
public class CartFinishEntity extends CheckoutStepObject {

    @Expose
    @SerializedName("cart_entity")
    private CartEntity purchaseEntity;

    public CartEntity getPurchaseEntity() {
        return purchaseEntity;
    }
}
