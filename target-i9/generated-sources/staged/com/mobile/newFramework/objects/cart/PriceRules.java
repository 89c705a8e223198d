package com.mobile.newFramework.objects.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Immutable value and label pair; the final fields are set only by Gson or by the parcel
 * constructor.
 */
public class PriceRules implements Parcelable {

    @Expose
    @SerializedName("value")
    private final String value;

    @Expose
    @SerializedName("label")
    private final String label;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a PriceRules.
        if (o == null || getClass() != o.getClass()) return false;
        final PriceRules that = (PriceRules) o;
        return Objects.equals(value, that.value) && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal rules hash alike; null fields are
        // allowed.
        return Objects.hash(value, label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.value);
        dest.writeString(this.label);
    }

    private PriceRules(final Parcel in) {
        this.value = in.readString();
        this.label = in.readString();
    }

    public static final Parcelable.Creator<PriceRules> CREATOR = new Parcelable.Creator<PriceRules>() {
        @Override
        public PriceRules createFromParcel(final Parcel source) {
            return new PriceRules(source);
        }

        @Override
        public PriceRules[] newArray(final int size) {
            return new PriceRules[size];
        }
    };
}
