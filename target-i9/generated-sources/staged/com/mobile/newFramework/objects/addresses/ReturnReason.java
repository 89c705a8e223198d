package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

/**
 * Entity that holds the return reason data.
 *
 */
public class ReturnReason implements IJSONSerializable, Parcelable {

    /**
     * Final with no initializer. The parcel constructor is the only code here that sets it. When
     * the object comes from JSON, Gson sets it through the "value" key.
     */
    @Expose
    @SerializedName("value")
    private final String mValue;

    @Expose
    @SerializedName("label")
    public String mLabel;

    public String getLabel() {
        return mLabel;
    }

    public String getValueAsString() {
        return mValue;
    }

    @Override
    public boolean initialize() {
        return true;
    }

    /**
     * Does nothing and always returns true. The fields come from Gson.
     */
    @Override
    public boolean initialize(final JsonObject jsonObject) {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes value before label. The Parcel constructor reads them in that order.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mValue);
        dest.writeString(mLabel);
    }

    /**
     * Returns the label, so string conversion shows the label and not the value.
     */
    @Override
    public String toString() {
        return mLabel;
    }

    private ReturnReason(Parcel in) {
        this.mValue = in.readString();
        this.mLabel = in.readString();
    }

    public static final Parcelable.Creator<ReturnReason> CREATOR = new Parcelable.Creator<ReturnReason>() {
        @Override
        public ReturnReason createFromParcel(Parcel in) {
            return new ReturnReason(in);
        }

        @Override
        public ReturnReason[] newArray(int size) {
            return new ReturnReason[size];
        }
    };
}
