/*
 * Holds one teaser group as Gson fills it and carries it between Android components as a Parcel.
 * The two initialize methods do no work, so the object is complete once Gson has set its fields.
 * The protected Parcel constructor reads type, title and data in the order writeToParcel writes
 * them. A subclass that adds fields must write them after these three and read them after calling
 * that constructor.
 */
package com.mobile.newFramework.objects.home.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.util.ArrayList;

/**
 * A teaser (banner) group of a page: its group type and title. Subclasses add what the group
 * shows.
 */
public class BaseTeaserObject implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("type")
    protected int type;

    @Expose
    @SerializedName("title")
    protected String title;

    /** The items the group shows (the products of a featured box). */
    @Expose
    @SerializedName("data")
    protected ArrayList<TeaserData> data;

    public BaseTeaserObject(int type) {
        this.type = type;
    }

    protected BaseTeaserObject(Parcel in) {
        type = in.readInt();
        title = in.readString();
        data = in.createTypedArrayList(TeaserData.CREATOR);
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<TeaserData> getData() {
        // Returns a new empty list when none was read, so callers need no null check, but items
        // added to that list are not kept.
        return data != null ? data : new ArrayList<>();
    }

    /** True when the group has something to show. */
    public boolean hasData() {
        return data != null && !data.isEmpty();
    }

    @Override
    public boolean initialize(JsonObject jsonObject) {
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
        dest.writeInt(type);
        dest.writeString(title);
        // A null list survives the round trip: createTypedArrayList gives null back, which hasData
        // and getData already handle.
        dest.writeTypedList(data);
    }

    public static final Creator<BaseTeaserObject> CREATOR = new Creator<BaseTeaserObject>() {
        @Override
        public BaseTeaserObject createFromParcel(Parcel source) {
            return new BaseTeaserObject(source);
        }

        @Override
        public BaseTeaserObject[] newArray(int size) {
            return new BaseTeaserObject[size];
        }
    };
}
