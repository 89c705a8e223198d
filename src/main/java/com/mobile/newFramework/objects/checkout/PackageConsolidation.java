/*
 * Holds the label and the starting state of the one-package check box, as Gson reads them from the
 * "name" and "default" keys, and carries both across a parcel.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The delivery step's offer to send all items in one package: the label of its check box and
 * whether it starts checked.
 */
public class PackageConsolidation implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("default")
    private boolean defaultValue;

    public PackageConsolidation() {
    }

    public String getName() {
        return name;
    }

    public boolean getDefaultValue() {
        return defaultValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // The boolean goes as a byte right after the name: 1 for true, 0 for false.
        dest.writeByte((byte) (defaultValue ? 1 : 0));
    }

    private PackageConsolidation(Parcel in) {
        name = in.readString();
        // Reads in the same order as writeToParcel; only a byte of 1 counts as checked.
        defaultValue = in.readByte() == 1;
    }

    public static final Parcelable.Creator<PackageConsolidation> CREATOR = new Parcelable.Creator<PackageConsolidation>() {
        @Override
        public PackageConsolidation createFromParcel(Parcel source) {
            return new PackageConsolidation(source);
        }

        @Override
        public PackageConsolidation[] newArray(int size) {
            return new PackageConsolidation[size];
        }
    };
}
