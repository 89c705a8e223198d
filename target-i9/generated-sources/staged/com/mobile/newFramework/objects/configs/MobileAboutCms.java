package com.mobile.newFramework.objects.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable label and target pair. Both fields are set once, from the constructor or from a
 * parcel.
 */
public class MobileAboutCms implements Parcelable {

    @SerializedName("label")
    private final String mLabel;

    @SerializedName("target")
    private final String mTarget;

    public MobileAboutCms(final String label, final String target) {
        mLabel = label;
        mTarget = target;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getTarget() {
        return mTarget;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The label is written before the target, and the parcel constructor reads them in the
        // same order.
        dest.writeString(mLabel);
        dest.writeString(mTarget);
    }

    private MobileAboutCms(Parcel parcel) {
        mLabel = parcel.readString();
        mTarget = parcel.readString();
    }

    /*
    * (non-Javadoc)
    * @see android.os.Parcelable#describeContents()
    */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MobileAboutCms> CREATOR = new Creator<MobileAboutCms>() {

        @Override
        public MobileAboutCms[] newArray(int size) {
            return new MobileAboutCms[size];
        }

        @Override
        public MobileAboutCms createFromParcel(Parcel source) {
            return new MobileAboutCms(source);
        }
    };
}
