/*
 * Holds a user's shipping address and a list of other addresses, and passes them between Android
 * components as a Parcelable. The list is filled either from the "other" key by field mapping or
 * by initialize(JsonObject). Both initialize methods put the shipping address into that list, so
 * getAddresses returns the shipping entry together with the others.
 */
package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.DataUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.util.ArrayList;

import org.json.JSONException;

public class Addresses implements IJSONSerializable, Parcelable {

    @Expose
    @SerializedName("shipping")
    private Address shippingAddress;

    @Expose
    @SerializedName("other")
    private ArrayList<Address> addresses;

    @SuppressWarnings("unused")
    public Addresses() {}

    /**
     * Reads in the same order writeToParcel writes: the shipping address as a Parcelable, then the
     * list. The list is created empty first because readList adds into a list that already exists.
     */
    public Addresses(Parcel in) {
        shippingAddress = in.readParcelable(Address.class.getClassLoader());
        addresses = new ArrayList<Address>();
        in.readList(addresses, Address.class.getClassLoader());
    }

    /**
     * Getter for the list of addresses.
     *
     * @return The list of addresses.
     */
    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    /**
     * Getter for the shipping address.
     * 
     * @return The shipping address.
     */
    public Address getShippingAddress() {
        return shippingAddress;
    }

    @Override
    public boolean initialize() {
        if(shippingAddress != null) {
            shippingAddress.initialize();
        }
        // When a shipping address exists, it is inserted at index 0. The list is replaced with a
        // new one when DataUtils.isCollectionEmpty reports it empty. With no shipping address, the
        // list is left as it was.
        if(shippingAddress != null) {
            if (DataUtils.isCollectionEmpty(addresses)) {
                addresses = new ArrayList<>();
            }
            addresses.add(0, shippingAddress);
        }
        return false;
    }

    /**
     * {@link Parcelable} interface implementation.
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(shippingAddress, flags);
        dest.writeList(addresses);
    }
    

    public static final Parcelable.Creator<Addresses> CREATOR = new Parcelable.Creator<Addresses>() {
        @Override
        public Addresses createFromParcel(Parcel in) {
            return new Addresses(in);
        }

        @Override
        public Addresses[] newArray(int size) {
            return new Addresses[size];
        }
    };

    @Override
    public boolean initialize(JsonObject jsonObject) throws JSONException {
        JsonObject shippingObject = jsonObject.getAsJsonObject("shipping");
        // The "shipping" member is required. When it is absent, getAsJsonObject gives null and a
        // JSONException with an empty message is thrown before the list is touched.
        if(shippingObject == null) {
            throw new JSONException("");
        }else {
            this.shippingAddress = new Address();
            this.shippingAddress.initialize(shippingObject);
        }
        
        JsonArray otherArray = jsonObject.getAsJsonArray("other");
        if(otherArray != null) {
            // The list is created and filled only when "other" has at least one entry, and the
            // shipping address is then appended after those entries. For example, two other
            // entries give a list of three with shipping last. With no "other" entries, the list
            // stays as it was and shipping is not added.
            if(otherArray.size() > 0) {
                if (this.addresses == null) {
                    this.addresses = new ArrayList<>();
                }
                
                for (int i = 0; i < otherArray.size(); i++) {
                    JsonObject otherObject = otherArray.get(i).getAsJsonObject();
                    Address address = new Address();
                    address.initialize(otherObject);
                    this.addresses.add(address);
                }
                if(this.shippingAddress != null) {
                    this.addresses.add(this.shippingAddress);                    
                }
            }
        }
        return true;
    }
}
