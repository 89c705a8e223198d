package com.mobile.newFramework.objects.product.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Offer class
 */
class Offers implements Parcelable {

    /**
     * Gson fills these fields from the JSON keys. A missing key leaves the default 0, so a zero
     * price or total may also mean absent data.
     */
    @Expose
    @SerializedName("min_price")
    private double mMinPriceOffer;

    @Expose
    @SerializedName("min_price_converted")
    private double mMinPriceOfferConverted;

    @Expose
    @SerializedName("total")
    private int mTotalOffers;

    public double getMinPriceOffer() {
        return mMinPriceOffer;
    }

    public double getMinPriceOfferConverted() {
        return mMinPriceOfferConverted;
    }

    public int getTotalOffers() {
        return mTotalOffers;
    }

    @VisibleForTesting
    public void setMinPriceOffer(double minPriceOffer) {
        mMinPriceOffer = minPriceOffer;
    }

    @VisibleForTesting
    public void setTotalOffers(int mTotalOffers) {
        this.mTotalOffers = mTotalOffers;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshaled by the Parcelable.
     */
    @Override
    public int describeContents() {
        // Only primitives are written, so there are no file descriptors to flag.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel
     *
     * @param dest  The **Parcel** in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or **PARCELABLE_WRITE_RETURN_VALUE**.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor: two doubles, then an int. Adding,
        // removing or reordering a field on only one side shifts every later read and corrupts the
        // values.
        dest.writeDouble(mMinPriceOffer);
        dest.writeDouble(mMinPriceOfferConverted);
        dest.writeInt(mTotalOffers);
    }

    @VisibleForTesting
    public Offers() {
        // empty for VisibleForTesting
    }

    /**
     * Constructs an object instance with the information retrieved from Parcel
     *
     * @param in a Parcel to extract offer information
     */
    private Offers(Parcel in) {
        // Reads in exactly the order writeToParcel writes.
        mMinPriceOffer = in.readDouble();
        mMinPriceOfferConverted = in.readDouble();
        mTotalOffers = in.readInt();
    }

    /**
     * Parcelable Creator object
     */
    public static final Creator<Offers> CREATOR = new Creator<Offers>() {
        @Override
        public Offers createFromParcel(Parcel source) {
            return new Offers(source);
        }

        @Override
        public Offers[] newArray(int size) {
            return new Offers[size];
        }
    };


}
