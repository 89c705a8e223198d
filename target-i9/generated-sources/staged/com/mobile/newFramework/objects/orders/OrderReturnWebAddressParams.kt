package com.mobile.newFramework.objects.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderReturnWebAddressParams(

    @Expose
    @SerializedName("item_nr")
    var itemNumber: String? = null

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is written inline inside the parent's parcel, so reading must consume exactly this one
     * string or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemNumber)
    }

    companion object CREATOR : Parcelable.Creator<OrderReturnWebAddressParams> {
        /**
         * A null itemNumber round-trips as null.
         */
        override fun createFromParcel(parcel: Parcel): OrderReturnWebAddressParams {
            return OrderReturnWebAddressParams(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderReturnWebAddressParams?> {
            return arrayOfNulls(size)
        }
    }

}
