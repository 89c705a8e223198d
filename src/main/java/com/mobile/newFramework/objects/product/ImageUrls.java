/*
 * Holds an image URL and an optional zoom URL, and derives a hasZoom flag that is true only when
 * the zoom string is non-empty. Values come from Gson followed by initialize(), from a JsonObject,
 * from a plain URL, or from a parcel.
 */
package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.StringUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

public class ImageUrls implements Parcelable, IJSONSerializable {
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("zoom")
    private String zoom;
    /**
     * Transient, so Gson never sets it; either initialize method derives it from zoom, or a parcel
     * restores it.
     */
    private transient boolean hasZoom = false;

    public ImageUrls() {
    }

    public ImageUrls(Parcel in) {
        this.url = in.readString();
        this.zoom = in.readString();
        this.hasZoom = in.readByte() == 1;
    }

    private void setHasZoom(boolean hasZoom) {
        this.hasZoom = hasZoom;
    }

    private void setZoom(String zoom) {
        this.zoom = zoom;
    }

    public String getUrl() {
        return url;
    }

    public String getZoom() {
        return zoom;
    }

    public boolean hasZoom() {
        return hasZoom;
    }

    @Override
    public boolean initialize() {
        // Can only raise the flag, never clear it, and returns false even after setting it.
        if (!StringUtils.isNullOrEmpty(zoom)) {
            setHasZoom(true);
        }
        return false;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUrl());
        dest.writeString(getZoom());
        dest.writeByte((byte) (hasZoom ? 1 : 0));
    }

    /**
     * Zoom becomes empty, so hasZoom stays false.
     */
    public ImageUrls(String url) {
        this.url = url;
        this.zoom = "";
    }

    @Override
    public boolean initialize(JsonObject jsonObject) {
        // Cleared first so that reusing the object with an empty zoom does not keep an earlier
        // true.
        hasZoom = false;
        this.setUrl(jsonObject.getAsJsonPrimitive("url").getAsString());
        this.setZoom(jsonObject.getAsJsonPrimitive("zoom").getAsString());

        if (!StringUtils.isNullOrEmpty(zoom)) {
            this.setHasZoom(true);
        }

        return true;
    }

    public static final Parcelable.Creator<ImageUrls> CREATOR = new Parcelable.Creator<ImageUrls>() {
        @Override
        public ImageUrls createFromParcel(Parcel source) {
            return new ImageUrls(source);
        }

        @Override
        public ImageUrls[] newArray(int size) {
            return new ImageUrls[size];
        }
    };
}
