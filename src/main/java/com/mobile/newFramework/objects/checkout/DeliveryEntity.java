/*
 * Groups the delivery module's result: the shipping address, the delivery options and the package
 * consolidation. Gson maps each of the three, and each is parceled as a nested Parcelable.
 * writeToParcel writes them with writeParcelable, and the Parcel constructor reads them back in
 * the same order, passing each class's loader so the nested CREATOR can be found.
 */
package com.mobile.newFramework.objects.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Entity that holds the information returned from the delivery Module
 *
 */

public class DeliveryEntity implements Parcelable {
    /**
     * Gson reads "shipping_address" and also accepts "address" as the key for the same field.
     */
    @SerializedName(alternate = "address", value = "shipping_address")
    public DeliveryAddress address;
    @SerializedName("delivery")
    public Delivery delivery;
    @SerializedName("package_consolidation")
    public PackageConsolidation packageConsolidation;
    public DeliveryEntity() {

    }

    public DeliveryAddress getAddress() {
        return address;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public PackageConsolidation getPackageConsolidation() {
        return packageConsolidation;
    }

    /**
     * Marked NonNull, but the public field can still be assigned null directly or left null by
     * Gson.
     */
    public void setAddress(@NonNull DeliveryAddress address) {
        this.address = address;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public void setPackageConsolidation(PackageConsolidation packageConsolidation) {
        this.packageConsolidation = packageConsolidation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each object's class name before its data and writes a null marker
        // for a missing object, so readParcelable returns null for any part that was absent.
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.delivery, flags);
        dest.writeParcelable(this.packageConsolidation, flags);
    }

    private DeliveryEntity(Parcel in) {
        // The class loader lets readParcelable resolve the stored class name to the nested type.
        this.address = in.readParcelable(DeliveryAddress.class.getClassLoader());
        this.delivery = in.readParcelable(Delivery.class.getClassLoader());
        this.packageConsolidation = in.readParcelable(PackageConsolidation.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeliveryEntity> CREATOR = new Parcelable.Creator<DeliveryEntity>() {
        @Override
        public DeliveryEntity createFromParcel(Parcel source) {
            return new DeliveryEntity(source);
        }

        @Override
        public DeliveryEntity[] newArray(int size) {
            return new DeliveryEntity[size];
        }
    };
}
