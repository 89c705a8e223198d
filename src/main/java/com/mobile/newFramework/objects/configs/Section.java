package com.mobile.newFramework.objects.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

/**
 * One section of the API information: its name, the md5 of its current content and the url it is
 * fetched from. A changed md5 marks the stored copy of that section as out of date.
 */
public class Section implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("md5")
    private String md5;

    @Expose
    @SerializedName("url")
    private String url;

    public Section() {
        super();
    }

    public String getName() {
        return name;
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Fields are filled through their Gson annotations.
     */
    @Override
    public boolean initialize() {
        return true;
    }

    /**
     * Reads name, md5 and url from one item of the "data" array; a missing key leaves its field
     * null.
     */
    @Override
    public boolean initialize(JsonObject object) {
        name = object.has("name") ? object.get("name").getAsString() : null;
        md5 = object.has("md5") ? object.get("md5").getAsString() : null;
        url = object.has("url") ? object.get("url").getAsString() : null;
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(md5);
        dest.writeString(url);
    }

    private Section(Parcel in) {
        name = in.readString();
        md5 = in.readString();
        url = in.readString();
    }

    public static final Parcelable.Creator<Section> CREATOR = new Parcelable.Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel source) {
            return new Section(source);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
