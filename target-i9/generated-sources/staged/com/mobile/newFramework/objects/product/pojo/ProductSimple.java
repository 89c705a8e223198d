package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One variation of a product (a size, a colour) with its own SKU, price, stock and the quantity
 * of it in the cart.
 */
public class ProductSimple extends ProductBase {

    @Expose
    @SerializedName("variation")
    private String variationValue;

    @Expose
    @SerializedName("variation_name")
    private String variationName;

    @Expose
    @SerializedName("quantity")
    private int quantity;

    @Expose
    @SerializedName("is_out_of_stock")
    private boolean isOutOfStock;

    @Expose
    @SerializedName("stock_info")
    private StockInfo stockInfo;

    @Expose
    @SerializedName("cart")
    private CartQuantity cart;

    private transient boolean isSelected;

    public ProductSimple() {
    }

    protected ProductSimple(Parcel in) {
        super(in);
    }

    public String getVariationValue() {
        return variationValue;
    }

    public void setVariationValue(String variationValue) {
        this.variationValue = variationValue;
    }

    public String getVariationName() {
        return variationName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isOutOfStock() {
        return isOutOfStock || quantity <= 0;
    }

    public StockInfo getStockInfo() {
        return stockInfo;
    }

    public CartQuantity getCart() {
        return cart;
    }

    public void setCart(CartQuantity cart) {
        this.cart = cart;
    }

    /** True when the cart already holds the most of this variation the shop allows. */
    public boolean getHasMaxQuantity() {
        return cart != null && cart.getHasMaxQuantity();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public static final Creator<ProductSimple> CREATOR = new Creator<ProductSimple>() {
        @Override
        public ProductSimple createFromParcel(Parcel source) {
            return new ProductSimple(source);
        }

        @Override
        public ProductSimple[] newArray(int size) {
            return new ProductSimple[size];
        }
    };
}
