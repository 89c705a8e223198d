/*
 * Extends the regular product with the line data that Gson reads from the cart or order JSON: the
 * simple SKU of the chosen variation, the variation's value and the quantity.
 * PurchaseItem.parseItems reads the quantity, along with the product's own fields, to build the
 * purchase tracking items.
 */
package com.mobile.newFramework.objects.cart;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.product.pojo.ProductRegular;

/**
 * A line of the cart or of an order: the product with the chosen variation (its simple SKU and
 * value) and the quantity.
 */
public class CartItem extends ProductRegular {

    @Expose
    @SerializedName("simple_sku")
    private String configSimpleSKU;

    @Expose
    @SerializedName("variation")
    private String variationValue;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    public CartItem() {
    }

    protected CartItem(Parcel in) {
        super(in);
    }

    public String getConfigSimpleSKU() {
        return configSimpleSKU;
    }

    public void setConfigSimpleSKU(String configSimpleSKU) {
        this.configSimpleSKU = configSimpleSKU;
    }

    public String getVariationValue() {
        return variationValue;
    }

    public void setVariationValue(String variationValue) {
        this.variationValue = variationValue;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Unparcels through the protected constructor, which hands the parcel to ProductRegular, so
     * the result is a CartItem rather than a plain product.
     */
    public static final Creator<CartItem> CREATOR = new Creator<CartItem>() {
        @Override
        public CartItem createFromParcel(Parcel source) {
            return new CartItem(source);
        }

        @Override
        public CartItem[] newArray(int size) {
            return new CartItem[size];
        }
    };
}
