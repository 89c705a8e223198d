package com.mobile.newFramework.objects.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a cart action of the older checkout (adding or removing a voucher): the cart
 * after the action.
 */
public class CartActionEntity {

    @Expose
    @SerializedName("cart_entity")
    private CartEntity cartEntity;

    public CartEntity getCart() {
        return cartEntity;
    }
}
