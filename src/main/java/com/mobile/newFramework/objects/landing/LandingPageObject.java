/*
 * Holds the teasers of one landing page, read from the JSON key "data" through Gson annotations,
 * and carries them between Android components as a Parcelable. Both initialize methods do no
 * parsing and just return true, so the list is filled only by Gson or by setData. Callers can
 * check whether any teasers are present and look up the first teaser of a given group type.
 */
package com.mobile.newFramework.objects.landing;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.analytics.DataUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.objects.home.base.BaseTeaserObject;
import com.mobile.newFramework.objects.home.type.TeaserGroupType;

import java.util.ArrayList;

import org.json.JSONException;

public class LandingPageObject implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("data")
    private ArrayList<BaseTeaserObject> mData;

    public ArrayList<BaseTeaserObject> getData() {
        return mData;
    }

    public LandingPageObject() {
    }

    @Override
    public boolean initialize() {
        return true;
    }

    @Override
    public boolean initialize(JsonObject contentJSONObject) throws JSONException {
        return true;
    }

    public void setData(ArrayList<BaseTeaserObject> data) {
        this.mData = data;
    }

    /**
     * Walks the teasers in list order and returns the first one whose type string, mapped through
     * TeaserGroupType.byString, equals teaserType. With an empty list or no match it returns null,
     * and later teasers of the same type are never reached.
     */
    @Nullable
    public BaseTeaserObject getTeaserOfType(TeaserGroupType teaserType) {
        if (mData.isEmpty()) {
            return null;
        }

        for (BaseTeaserObject teaserObject : mData) {
            if (TeaserGroupType.byString(teaserObject.getType()).equals(teaserType)) {
                return teaserObject;
            }
        }

        return null;    // Nullable
    }

    public boolean hasTeasersData() {
        return DataUtils.isCollectionNotEmpty(mData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list as typed entries; the private Parcel constructor must read them back
        // with BaseTeaserObject.CREATOR from the same position.
        dest.writeTypedList(mData);
    }

    private LandingPageObject(Parcel in) {
        // readTypedList fills an existing list, so it must not be null
        mData = new ArrayList<>();
        in.readTypedList(mData, BaseTeaserObject.CREATOR);
    }

    /**
     * Android uses this to rebuild the object, and arrays of it, from Parcels that writeToParcel
     * produced.
     */
    public static final Parcelable.Creator<LandingPageObject> CREATOR = new Parcelable.Creator<LandingPageObject>() {
        @Override
        public LandingPageObject createFromParcel(Parcel source) {
            return new LandingPageObject(source);
        }

        @Override
        public LandingPageObject[] newArray(int size) {
            return new LandingPageObject[size];
        }
    };
}
