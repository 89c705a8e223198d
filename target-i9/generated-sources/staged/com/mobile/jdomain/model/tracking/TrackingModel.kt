package com.mobile.jdomain.model.tracking

import android.os.Parcel
import android.os.Parcelable

data class TrackingModel(val key: String? = null,
                         val value: String? = null) : Parcelable {

    class TrackingModelCreator : Parcelable.Creator<TrackingModel> {

        override fun createFromParcel(parcel: Parcel): TrackingModel {
            // Key is read before value, mirroring writeToParcel. Swapping either side swaps the
            // pair.
            return TrackingModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TrackingModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android's Parcelable lookup requires a static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingModel> = TrackingModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(key)
            writeString(value)
        }
    }
}
