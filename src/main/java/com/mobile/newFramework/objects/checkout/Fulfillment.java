/*
 * Groups the cart items fulfilled by one seller. Gson fills "seller_entity" and "products", and
 * initialize() then runs each CartItem's own initialize. The object is parceled as the product
 * list followed by the seller. Equality and hashing compare both fields, so two fulfillments with
 * equal products and an equal seller count as the same.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.DataUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.objects.cart.CartItem;
import com.mobile.newFramework.objects.product.seller.SellerDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;

public class Fulfillment implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("seller_entity")
    private SellerDTO globalSeller;

    @Expose
    @SerializedName("products")
    private final List<CartItem> products;

    /**
     * Starts with an empty list, so an object built by this constructor returns an empty list
     * rather than null from getProducts; the reference is final but the list stays mutable.
     */
    public Fulfillment() {
        products = new ArrayList<>();
    }

    @Override
    public boolean initialize(JsonObject object) throws JSONException {
        // Accepts any JSON object without reading it and returns true; the fields come from the
        // Gson annotations instead.
        return true;
    }

    @Override
    public boolean initialize() {
        // The DataUtils guard keeps the loop off an empty product list, and the method returns
        // true whatever each item's initialize returns.
        if (DataUtils.isCollectionNotEmpty(products)) {
            for (CartItem item : products) {
                item.initialize();
            }
        }

        return true;
    }

    public SellerDTO getGlobalSeller() {
        return globalSeller;
    }

    public List<CartItem> getProducts() {
        return products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads products first and then the seller, matching this order.
        dest.writeTypedList(products);
        dest.writeParcelable(globalSeller, flags);
    }

    private Fulfillment(Parcel in) {
        // createTypedArrayList returns null if a null list was written, so products can be null
        // after unparceling even though the default constructor never leaves it null.
        products = in.createTypedArrayList(CartItem.CREATOR);
        globalSeller = in.readParcelable(SellerDTO.class.getClassLoader());
    }

    public static final Parcelable.Creator<Fulfillment> CREATOR = new Parcelable.Creator<Fulfillment>() {
        @Override
        public Fulfillment createFromParcel(Parcel source) {
            return new Fulfillment(source);
        }

        @Override
        public Fulfillment[] newArray(int size) {
            return new Fulfillment[size];
        }
    };

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Fulfillment that = (Fulfillment) o;
        // Objects.equals copes with null fields, and list equality relies on CartItem's own equals
        // for each element in order.
        return Objects.equals(products, that.products) && Objects.equals(globalSeller,
            that.globalSeller);
    }

    @Override public int hashCode() {
        return Objects.hash(products, globalSeller);
    }
}
