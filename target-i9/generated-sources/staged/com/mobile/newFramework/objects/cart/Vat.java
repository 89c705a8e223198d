package com.mobile.newFramework.objects.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Package-private VAT amounts and label for the cart; all fields are final and filled by Gson or
 * the parcel.
 */
class Vat implements Parcelable {

    @Expose
    @SerializedName("value")
    private final double mVatValue;

    @Expose
    @SerializedName("value_converted")
    private final double mVatValueConverted;

    @Expose
    @SerializedName("label")
    private final String mVatLabel;

    /**
     * The enabled flag comes from the JSON key label_configuration, not from a key named like the
     * field.
     */
    @Expose
    @SerializedName("label_configuration")
    private final boolean mIsVatEnabled;

    public String getVatLabel() {
        return mVatLabel;
    }

    public double getVatValue() {
        return mVatValue;
    }

    public double getVatValueConverted() {
        return mVatValueConverted;
    }

    public boolean isVatEnabled() {
        return mIsVatEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeDouble(this.mVatValue);
        dest.writeDouble(this.mVatValueConverted);
        dest.writeString(this.mVatLabel);
        // Stored as one byte, 1 or 0, and the reader treats any non-zero byte as true. The field
        // order here matches the private constructor.
        dest.writeByte(this.mIsVatEnabled ? (byte) 1 : (byte) 0);
    }

    private Vat(final Parcel in) {
        this.mVatValue = in.readDouble();
        this.mVatValueConverted = in.readDouble();
        this.mVatLabel = in.readString();
        this.mIsVatEnabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Vat> CREATOR = new Parcelable.Creator<Vat>() {
        @Override
        public Vat createFromParcel(final Parcel source) {
            return new Vat(source);
        }

        @Override
        public Vat[] newArray(final int size) {
            return new Vat[size];
        }
    };
}
