package com.mobile.newFramework.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedirectEntity implements Parcelable {

    @Expose
    @SerializedName("target")
    private String mTargetLink;

    /**
     * The target link stays null until Gson fills "target" or the setter runs.
     */
    public RedirectEntity() {
        // Empty constructor
    }

    public String getTargetLink() {
        return mTargetLink;
    }

    @VisibleForTesting
    public void setTargetLink(String targetLink) {
        this.mTargetLink = targetLink;
    }

    /**
     * The parcel carries only the target link; the Parcel constructor must read fields in the
     * order written here. A null link is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mTargetLink);
    }

    public RedirectEntity(Parcel in) {
        this.mTargetLink = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RedirectEntity> CREATOR = new Parcelable.Creator<RedirectEntity>() {
        @Override
        public RedirectEntity createFromParcel(Parcel source) {
            return new RedirectEntity(source);
        }

        @Override
        public RedirectEntity[] newArray(int size) {
            return new RedirectEntity[size];
        }
    };
}
