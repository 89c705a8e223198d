package com.mobile.newFramework.objects.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.checkout.RalreTix;

/**
 * Shipping choice shown in the cart; the fee is kept as the text received, not as a number.
 */
public class ShippingMethodCart implements Parcelable {

    @SerializedName("method")
    private String method;

    @SerializedName("delivery_time")
    private String deliveryTime;

    @SerializedName("shipping_fee")
    private String shippingFee;

    @SerializedName("pickup_station")
    private RalreTix ralreTix;

    public ShippingMethodCart() {
    }

    public String getMethod() {
        return method;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public RalreTix getRalreTix() {
        return ralreTix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.method);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.shippingFee);
        // writeParcelable records the class name, so a null station is written and read back as
        // null.
        dest.writeParcelable(this.ralreTix, flags);
    }

    /**
     * Reads in the order writeToParcel writes; the RalreTix class loader lets its CREATOR be
     * found.
     */
    public ShippingMethodCart(final Parcel in) {
        this.method = in.readString();
        this.deliveryTime = in.readString();
        this.shippingFee = in.readString();
        this.ralreTix = in.readParcelable(RalreTix.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShippingMethodCart> CREATOR = new Parcelable.Creator<ShippingMethodCart>() {
        @Override
        public ShippingMethodCart createFromParcel(final Parcel source) {
            return new ShippingMethodCart(source);
        }

        @Override
        public ShippingMethodCart[] newArray(final int size) {
            return new ShippingMethodCart[size];
        }
    };
}
