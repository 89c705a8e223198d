package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Entity that holds all the information from the Address Module
 *
 */

public class DeliveryAddress implements Parcelable {
    /**
     * Fields are final with no setters, so values come only from Gson or from the Parcel
     * constructor.
     */
    @SerializedName("name")
    private final String name;
    @SerializedName("address")
    private final String address;
    @SerializedName("region")
    private final String region;
    @SerializedName("region_code")
    private final String regionCode;
    @SerializedName("city")
    private final String city;
    @SerializedName("city_code")
    private final String cityCode;
    @SerializedName("phone")
    private final String phone;
    @SerializedName("phone_info")
    private final String phoneInfo;
    @SerializedName("id")
    private final String id;
    @SerializedName("postcode")
    private final String postcode;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneInfo() {
        return phoneInfo;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.region);
        dest.writeString(this.regionCode);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeString(this.phone);
        dest.writeString(this.phoneInfo);
        dest.writeString(this.id);
        dest.writeString(this.postcode);
    }

    /**
     * Private, so instances are only rebuilt from a parcel through CREATOR.
     */
    private DeliveryAddress(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        this.region = in.readString();
        this.regionCode = in.readString();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.phone = in.readString();
        this.phoneInfo = in.readString();
        this.id = in.readString();
        postcode = in.readString();
    }

    public static final Parcelable.Creator<DeliveryAddress> CREATOR = new Parcelable.Creator<DeliveryAddress>() {
        @Override
        public DeliveryAddress createFromParcel(Parcel source) {
            return new DeliveryAddress(source);
        }

        @Override
        public DeliveryAddress[] newArray(int size) {
            return new DeliveryAddress[size];
        }
    };
}
