/*
 * Holds one pickup station as Gson reads it from the checkout response and passes it between
 * Android components as a Parcel. Gson fills its fields, the getters only read them, and nothing
 * in the class changes them afterwards. Parcelling does not list the fields: writeToParcel turns
 * the whole object into one JSON string and CREATOR parses that string back into a new instance. A
 * field added to the class therefore travels without touching either method.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.links.Link;

/**
 * A pickup station: where it is, when it opens, how one can pay there and what delivery to it
 * costs.
 */
public class RalreTix implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("place")
    private String place;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("opening_hours")
    private String openingHours;

    @Expose
    @SerializedName("payments")
    private String payments;

    @Expose
    @SerializedName("shipping_fee")
    private String shippingFee;

    @Expose
    @SerializedName("contact_info")
    private String contactInfo;

    @Expose
    @SerializedName("additional_info")
    private String additionalInfo;

    /** The station's page (map or details), opened from the station card. */
    @Expose
    @SerializedName("link")
    private Link link;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getPlace() {
        return place;
    }

    public String getImage() {
        return image;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getPayments() {
        return payments;
    }

    public String getShippingFee() {
        return shippingFee;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public Link getLink() {
        return link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson serializes every non-transient field, not only the annotated ones, so the nested
        // Link must itself be readable back by Gson. A null field is left out of the JSON and
        // comes back null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<RalreTix> CREATOR = new Creator<RalreTix>() {
        @Override
        public RalreTix createFromParcel(Parcel source) {
            // Reads the single string that writeToParcel wrote; Gson rebuilds the object, not a
            // constructor of this class.
            return new Gson().fromJson(source.readString(), RalreTix.class);
        }

        @Override
        public RalreTix[] newArray(int size) {
            return new RalreTix[size];
        }
    };
}
