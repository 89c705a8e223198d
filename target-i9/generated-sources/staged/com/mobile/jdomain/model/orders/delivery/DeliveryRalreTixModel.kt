package com.mobile.jdomain.model.orders.delivery

import android.os.Parcel
import android.os.Parcelable

data class DeliveryRalreTixModel(val id: String? = null,
                                      var name: String? = null,
                                      val imageUrl: String? = null,
                                      val address: String? = null,
                                      val place: String? = null,
                                      val city: String? = null,
                                      val openingHours: String? = null,
                                      var linkLabel: String? = null,
                                      var linkTarget: String? = null) : Parcelable {

    class RalreTixModelCreator : Parcelable.Creator<DeliveryRalreTixModel> {

        override fun createFromParcel(parcel: Parcel): DeliveryRalreTixModel {
            // Reads follow the exact order that writeToParcel writes. Because the constructor
            // arguments are positional, reordering either side silently swaps fields. Null strings
            // come back as null.
            return DeliveryRalreTixModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
                , parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DeliveryRalreTixModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryRalreTixModel> = RalreTixModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout that createFromParcel depends on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(imageUrl)
            writeString(address)
            writeString(place)
            writeString(city)
            writeString(openingHours)
            writeString(linkLabel)
            writeString(linkTarget)
        }
    }
}
