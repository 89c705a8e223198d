/*
 * Holds one page of seller offers for a product as Gson fills it, then carries it between Android
 * components as a Parcel. Gson sets the fields and initialize(JsonObject) does nothing, so
 * initialize() has to be called afterwards to initialize each ProductOffer. writeToParcel and the
 * private Parcel constructor keep the same order, offers first and totalSellers second.
 */
package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.objects.product.pojo.ProductOffer;

import java.util.ArrayList;

/**
 * The offers of one page of a product's sellers, with the number of sellers over all pages.
 */
public class OfferList implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("offers")
    private ArrayList<ProductOffer> offers;

    @Expose
    @SerializedName("total_sellers")
    private Integer totalSellers;

    public OfferList() {
    }

    public ArrayList<ProductOffer> getOffers() {
        return offers;
    }

    public Integer getTotalSellers() {
        return totalSellers;
    }

    /**
     * Initializes each offer's product; a page without offers has nothing to do.
     */
    @Override
    public boolean initialize() {
        if (offers != null) {
            for (ProductOffer offer : offers) {
                offer.initialize();
            }
        }
        return true;
    }

    /**
     * Fields are filled through their Gson annotations.
     */
    @Override
    public boolean initialize(JsonObject jsonObject) {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(offers);
        // writeValue tags the value with its type, so a null totalSellers is written and read back
        // as null, which a plain writeInt could not carry.
        dest.writeValue(totalSellers);
    }

    private OfferList(Parcel in) {
        offers = in.createTypedArrayList(ProductOffer.CREATOR);
        // The class loader lets readValue rebuild the Integer; the cast holds because only an
        // Integer or null was written.
        totalSellers = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<OfferList> CREATOR = new Parcelable.Creator<OfferList>() {
        @Override
        public OfferList createFromParcel(Parcel source) {
            return new OfferList(source);
        }

        @Override
        public OfferList[] newArray(int size) {
            return new OfferList[size];
        }
    };
}
