/*
 * Reads addresses from a response that nests them under customer_entity.address_list, and
 * otherwise keeps the Addresses behaviour. It has its own CREATOR, so unparcelling gives back this
 * subclass.
 */
package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;

import org.json.JSONException;

/**
 * Entity that holds the user addresses data.
 *
 */
public class AddressesEntity extends Addresses {

    public AddressesEntity() {}

    private AddressesEntity(Parcel in) {
        super(in);
    }

    @Override
    public boolean initialize() {
        return super.initialize();
    }

    @Override
    public boolean initialize(final JsonObject jsonObject) throws JSONException {
        // Both "customer_entity" and its "address_list" member must be present. The unwrapped
        // address_list object then goes through the parent's shipping and other parsing, and the
        // parent's result is returned.
        final JsonObject customerObject = jsonObject.getAsJsonObject("customer_entity");
        final JsonObject addressesObject = customerObject.getAsJsonObject("address_list");
        return super.initialize(addressesObject);
    }

    /***
     * {@link android.os.Parcelable} interface implementation.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the parent's fields, which matches the private constructor reading them
        // through super(in).
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<AddressesEntity> CREATOR = new Parcelable.Creator<AddressesEntity>() {
        @Override
        public AddressesEntity createFromParcel(Parcel in) {
            return new AddressesEntity(in);
        }

        @Override
        public AddressesEntity[] newArray(int size) {
            return new AddressesEntity[size];
        }
    };
}
