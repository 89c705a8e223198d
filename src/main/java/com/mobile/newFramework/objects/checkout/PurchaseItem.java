/*
 * Builds the per-product records of purchase tracking from cart lines and carries them across
 * parcels. parseItems copies each CartItem's SKU, name, brand, category key and quantity, and
 * picks the price actually paid. The setters fill the fields, and writeToParcel and the Parcel
 * constructor move the six values in one fixed order.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.mobile.newFramework.objects.cart.CartItem;

import java.util.ArrayList;

/**
 * One bought product as the purchase tracking reports it: SKU, name, brand, category, quantity
 * and the price paid.
 */
public class PurchaseItem implements Parcelable {

    /**
     * Starts empty, and setSku turns null into empty, so the default and the setter keep the SKU
     * non-null.
     */
    private String sku = "";
    private String name;
    private String brand;
    private String mCategoryKey;
    private int quantity;
    private double paidPriceConverted;

    public PurchaseItem() {
    }

    private PurchaseItem(Parcel in) {
        sku = in.readString();
        name = in.readString();
        brand = in.readString();
        mCategoryKey = in.readString();
        quantity = in.readInt();
        paidPriceConverted = in.readDouble();
    }

    /** One item per cart line, paid at its special price when it has one. */
    public static ArrayList<PurchaseItem> parseItems(ArrayList<? extends CartItem> cartItems) {
        ArrayList<PurchaseItem> items = new ArrayList<>();
        // A null cart list gives an empty list rather than null.
        if (cartItems == null) return items;
        for (CartItem cartItem : cartItems) {
            PurchaseItem item = new PurchaseItem();
            item.setSku(cartItem.getSku());
            item.setName(cartItem.getName());
            item.setBrand(cartItem.getBrandName());
            // A line with no category leaves the category key null.
            if (cartItem.getCategory() != null) item.setmCategoryKey(cartItem.getCategory().getKey());
            item.setQuantity(cartItem.getQuantity());
            // Discounted lines count their special price: a line priced 100 with a discount and a
            // special price of 80 reports 80; otherwise the regular converted price is used.
            item.setPaidPriceConverted(cartItem.hasDiscount()
                    ? cartItem.getSpecialPriceConverted() : cartItem.getPriceConverted());
            items.add(item);
        }
        return items;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku != null ? sku : "";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getmCategoryKey() {
        return mCategoryKey;
    }

    public void setmCategoryKey(String categoryKey) {
        this.mCategoryKey = categoryKey;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPaidPriceConverted() {
        return paidPriceConverted;
    }

    public void setPaidPriceConverted(double paidPriceConverted) {
        this.paidPriceConverted = paidPriceConverted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six values in a fixed order that the Parcel constructor reads back the same way, so a
        // new field must be added at the same place in both.
        dest.writeString(sku);
        dest.writeString(name);
        dest.writeString(brand);
        dest.writeString(mCategoryKey);
        dest.writeInt(quantity);
        dest.writeDouble(paidPriceConverted);
    }

    public static final Creator<PurchaseItem> CREATOR = new Creator<PurchaseItem>() {
        @Override
        public PurchaseItem createFromParcel(Parcel source) {
            return new PurchaseItem(source);
        }

        @Override
        public PurchaseItem[] newArray(int size) {
            return new PurchaseItem[size];
        }
    };
}
