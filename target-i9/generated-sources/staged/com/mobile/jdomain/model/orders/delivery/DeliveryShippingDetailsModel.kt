package com.mobile.jdomain.model.orders.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryShippingDetailsModel(val name: String? = null,
                                        val title: String? = null,
                                        val fulfilment: String? = null,
                                        val text: String? = null) : Parcelable {

    class ShippingDetailsModelCreator : Parcelable.Creator<DeliveryShippingDetailsModel> {

        override fun createFromParcel(parcel: Parcel): DeliveryShippingDetailsModel {
            // Positional reads must match the order writeToParcel uses. All four fields are
            // nullable, so a written null comes back null.
            return DeliveryShippingDetailsModel(parcel.readString(), parcel.readString(), parcel.readString()
                , parcel.readString())
        }

        override fun newArray(size: Int): Array<DeliveryShippingDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR is exposed as a static field so Android can find it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryShippingDetailsModel> = ShippingDetailsModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(name)
            writeString(title)
            writeString(fulfilment)
            writeString(text)
        }
    }
}
