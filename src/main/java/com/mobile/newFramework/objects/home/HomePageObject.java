/*
 * Wraps the home page's list of teaser groups, filled by Gson from the "data" key or through
 * setData, since both initialize methods only return true. Callers check hasTeasersData before use
 * and look up a group by its type with getTeaserOfType. The list travels between Android
 * components as a typed Parcelable list.
 */
package com.mobile.newFramework.objects.home;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;
import com.mobile.newFramework.objects.home.base.BaseTeaserObject;
import com.mobile.newFramework.objects.home.type.TeaserGroupType;
import com.mobile.newFramework.utils.CollectionUtils;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * It represents the structure of home page data with its possible teasers
 *
 */
public class HomePageObject implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("data")
    private ArrayList<BaseTeaserObject> mData;

    public HomePageObject() {
    }

    /**
     * Parcelling part
     */
    private HomePageObject(Parcel in) {
        // The list must exist before readTypedList can fill it; each entry is rebuilt with
        // BaseTeaserObject.CREATOR, mirroring writeTypedList below.
        mData = new ArrayList<>();
        in.readTypedList(mData, BaseTeaserObject.CREATOR);
    }

    public ArrayList<BaseTeaserObject> getData() {
        return mData;
    }

    public void setData(final ArrayList<BaseTeaserObject> values) {
        mData = values;
    }

    @Override
    public boolean initialize(JsonObject object) throws JSONException {
        return true;
    }

    @Override
    public boolean initialize() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mData);
    }


    public boolean hasTeasersData() {
        return CollectionUtils.isNotEmpty(mData);
    }

    @Nullable
    public BaseTeaserObject getTeaserOfType(final TeaserGroupType type) {
        if (mData.isEmpty()) {
            return null;
        }

        for (final BaseTeaserObject item : mData) {
            // Each item's raw type string is mapped to a TeaserGroupType and compared; the first
            // match wins, so when two groups share a type only the earlier one is returned.
            if (TeaserGroupType.byString(item.getType()).equals(type)) {
                return item;
            }
        }

        // Null is also returned when no item's type matches.
        return null;
    }


    public static final Creator<HomePageObject> CREATOR = new Creator<HomePageObject>() {

        @Override
        public HomePageObject createFromParcel(Parcel in) {
            return new HomePageObject(in);
        }

        @Override
        public HomePageObject[] newArray(int size) {
            return new HomePageObject[size];
        }
    };
}
