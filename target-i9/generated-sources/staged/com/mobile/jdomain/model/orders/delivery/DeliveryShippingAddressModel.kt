package com.mobile.jdomain.model.orders.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryShippingAddressModel(val name: String? = null,
                                        val address1: String? = null,
                                        val address2: String? = null,
                                        val city: String? = null,
                                        val region: String? = null,
                                        val postCode: String? = null,
                                        val mainPhone: String? = null,
                                        val secondaryPhone: String? = null) : Parcelable {

    class ShippingAddressModelCreator : Parcelable.Creator<DeliveryShippingAddressModel> {

        override fun createFromParcel(parcel: Parcel): DeliveryShippingAddressModel {
            // The eight strings are read positionally in the order writeToParcel uses. A new field
            // must be added at the same position on both sides, or values such as the two phones
            // shift.
            return DeliveryShippingAddressModel(parcel.readString(), parcel.readString(), parcel.readString()
                , parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DeliveryShippingAddressModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryShippingAddressModel> = ShippingAddressModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeString(address1)
            writeString(address2)
            writeString(city)
            writeString(region)
            writeString(postCode)
            writeString(mainPhone)
            writeString(secondaryPhone)
        }
    }
}
