/*
 * Holds a brand's name, id, URL key, target, image, visibility flag and sanitised name, filled by
 * Gson from JSON or by the constructors, and moves it between Android components as a Parcelable.
 * Neither IJSONSerializable initialize method does any work; the JsonObject overload reports true
 * and the plain one false.
 */
package com.mobile.newFramework.objects.product;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.analytics.StringUtils;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import org.json.JSONException;

public class Brand implements Parcelable, IJSONSerializable {

    @Expose
    @SerializedName("name")
    private String mName;

    @Expose
    @SerializedName("id")
    private int mId;

    @Expose
    @SerializedName("url_key")
    private String mUrlKey;

    @Expose
    @SerializedName("target")
    private String mTarget;

    @Expose
    @SerializedName("image")
    private String mImageUrl;

    /**
     * Boxed so the parcel can carry a null; starts true on instances built through a constructor,
     * so an object whose JSON omits visibility keeps true.
     */
    @Expose
    @SerializedName("visibility")
    private Boolean isVisible = true;

    @Expose
    @SerializedName("sanitised_name")
    private String sanitisedBrand;

    public Brand() {

    }

    public Brand(String name, int id, String urlKey) {
        this.mName = name;
        this.mId = id;
        this.mUrlKey = urlKey;
    }

    @Override
    public boolean initialize(JsonObject jsonObject) throws JSONException {
        return true;
    }

    public Brand(Parcel in) {
        this.mName = in.readString();
        this.mId = in.readInt();
        this.mUrlKey = in.readString();
        this.mTarget = in.readString();
        this.mImageUrl = in.readString();
        byte tmpIsVisible = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, such as
        // the 2 written for false, gives false.
        this.isVisible = tmpIsVisible == 0 ? null : tmpIsVisible == 1;
        this.sanitisedBrand = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return this.mId;
    }

    public String getImageUrl() {
        return this.mImageUrl;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    @Nullable
    public String getName() {
        return this.mName;
    }

    @Nullable
    public String getSanitisedBrand() {
        return this.sanitisedBrand;
    }

    public String getTarget() {
        return this.mTarget;
    }

    public String getUrlKey() {
        return mUrlKey;
    }

    /**
     * True only for a target that is neither null nor empty, as StringUtils judges it.
     */
    public boolean hasTarget() {
        return StringUtils.isNotNullOrEmpty(this.mTarget);
    }

    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setTarget(String target) {
        this.mTarget = target;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly.
        dest.writeString(this.mName);
        dest.writeInt(this.mId);
        dest.writeString(this.mUrlKey);
        dest.writeString(this.mTarget);
        dest.writeString(this.mImageUrl);
        // Packs the nullable flag into one byte, with null as 0, true as 1 and false as 2, so the
        // constructor can tell all three apart; a plain 0/1 byte could not carry null.
        dest.writeByte(this.isVisible == null ? 0 : this.isVisible ? (byte) 1 : (byte) 2);
        dest.writeString(this.sanitisedBrand);
    }

    @Override
    public boolean initialize() {
        return false;
    }

    public static final Parcelable.Creator<Brand> CREATOR = new Parcelable.Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel source) {
            return new Brand(source);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };
}
