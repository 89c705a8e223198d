/*
 * Delivery-options model that Gson reads from "label", "default" and "options" and that moves
 * between Android components as a Parcelable. The parcel layout is the label, then the default
 * option, then the typed option list. The Parcel constructor reads them back in that same order,
 * so the two must change together or every later field shifts.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Entity of containing the delivery details
 *
 */
public class Delivery implements Parcelable {
    @SerializedName("label")
    public String label;
    /**
     * Holds the raw JSON "default" value; nothing here checks it against the size of
     * deliveryOptions.
     */
    @SerializedName("default")
    public int defaultOption;
    /**
     * Stays null when the JSON has no "options" key.
     */
    @SerializedName("options")
    @Nullable
    public ArrayList<DeliveryOption> deliveryOptions;

    public Delivery() {

    }

    public int getDefaultOption() {
        return defaultOption;
    }

    @Nullable
    public ArrayList<DeliveryOption> getDeliveryOptions() {
        return deliveryOptions;
    }

    public String getLabel() {
        return label;
    }

    public void setDefaultOption(int defaultOption) {
        this.defaultOption = defaultOption;
    }

    public void setDeliveryOptions(@Nullable ArrayList<DeliveryOption> deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeInt(this.defaultOption);
        // writeTypedList writes a null marker for a null list, and createTypedArrayList turns that
        // marker back into null, so a missing list survives the round trip as null rather than as
        // an empty list.
        dest.writeTypedList(this.deliveryOptions);
    }

    public Delivery(Parcel in) {
        this.label = in.readString();
        this.defaultOption = in.readInt();
        this.deliveryOptions = in.createTypedArrayList(DeliveryOption.CREATOR);
    }

    public static final Parcelable.Creator<Delivery> CREATOR = new Parcelable.Creator<Delivery>() {
        @Override
        public Delivery createFromParcel(Parcel source) {
            return new Delivery(source);
        }

        @Override
        public Delivery[] newArray(int size) {
            return new Delivery[size];
        }
    };
}
