/*
 * Wraps one page of offers: Gson fills the offer list and its pagination from JSON, and initialize
 * passes setup on to the offer list. Only the offer list goes into a parcel, so an instance
 * rebuilt from a parcel has null pagination.
 */
package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.objects.common.Pagination;

public class OfferListObject implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("pagination")
    private Pagination pagination;

    @Expose
    @SerializedName("offers")
    private OfferList mOfferList;

    public OfferList getOfferList() {
        return mOfferList;
    }

    public Pagination getPagination() {
        return pagination;
    }

    @Override
    public boolean initialize() {
        // Precondition: the offer list must already be set, since it is called without a null
        // check; its own result is ignored and true is returned.
        mOfferList.initialize();
        return true;
    }

    @VisibleForTesting
    public void setOfferList(OfferList offerList) {
        this.mOfferList = offerList;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the offer list, which the private constructor reads back
        // with OfferList's class loader.
        dest.writeParcelable(this.mOfferList, flags);
    }

    private OfferListObject(Parcel in) {
        this.mOfferList = in.readParcelable(OfferList.class.getClassLoader());
    }

    @VisibleForTesting
    public OfferListObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfferListObject> CREATOR = new Creator<OfferListObject>() {
        @Override
        public OfferListObject createFromParcel(Parcel source) {
            return new OfferListObject(source);
        }

        @Override
        public OfferListObject[] newArray(int size) {
            return new OfferListObject[size];
        }
    };

    /**
     * Reads nothing from the given object and always reports true.
     */
    @Override
    public boolean initialize(JsonObject jsonObject) {
        return true;
    }
}
