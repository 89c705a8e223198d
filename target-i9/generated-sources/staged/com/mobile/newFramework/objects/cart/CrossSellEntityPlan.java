package com.mobile.newFramework.objects.cart;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;

/**
 * One selectable plan of a pre-cart cross-sell offer, with its own prices and a default flag.
 */
public class CrossSellEntityPlan implements Parcelable {

    @SerializedName("simple_sku")
    private String simpleSku;

    @SerializedName("sku")
    private String sku;

    @SerializedName("special_price")
    private double specialPrice;

    @SerializedName("price")
    private double price;

    @SerializedName("is_default")
    private boolean isDefault;

    @SerializedName("name")
    private String name;

    public boolean isDefault() {
        return isDefault;
    }

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    /**
     * Same rule as CrossSellEntity: a positive special price wins. E.g. price 50 with
     * special_price 40 gives 40.
     */
    public double getPrice() {
        return hasDiscount() ? getSpecialPrice() : price;
    }

    private boolean hasDiscount() {
        return specialPrice > 0 && specialPrice != Double.NaN;
    }

    private double getSpecialPrice() {
        return specialPrice;
    }

    @VisibleForTesting
    public CrossSellEntityPlan() {
    }

    /**
     * Private, so instances come only from CREATOR, Gson or the test constructor. The read order
     * must match writeToParcel.
     */
    private CrossSellEntityPlan(final Parcel in) {
        name = in.readString();
        sku = in.readString();
        simpleSku = in.readString();
        price = in.readDouble();
        specialPrice = in.readDouble();
        isDefault = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(name);
        dest.writeString(sku);
        dest.writeString(simpleSku);
        dest.writeDouble(price);
        dest.writeDouble(specialPrice);
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    public static final Creator<CrossSellEntityPlan> CREATOR = new Creator<CrossSellEntityPlan>() {
        @Override
        public CrossSellEntityPlan createFromParcel(final Parcel in) {
            return new CrossSellEntityPlan(in);
        }

        @Override
        public CrossSellEntityPlan[] newArray(final int size) {
            return new CrossSellEntityPlan[size];
        }
    };

    public String getSimpleSku() {
        return simpleSku;
    }

    @VisibleForTesting
    public void setSimpleSku(final String simpleSku) {
        this.simpleSku = simpleSku;
    }

    @VisibleForTesting
    public void setSku(final String sku) {
        this.sku = sku;
    }

    public void setDefault(final boolean aDefault) {
        isDefault = aDefault;
    }
}
