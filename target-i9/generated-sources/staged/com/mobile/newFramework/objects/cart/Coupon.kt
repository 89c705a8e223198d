package com.mobile.newFramework.objects.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Coupon information
 */
class Coupon(
    @Expose
    @SerializedName("value")
    var value: Double = 0.0,
    @Expose
    @SerializedName("value_converted")
    var valueConverted: Double = 0.0,
    @Expose
    @SerializedName("code")
    var code: String = "",
    @Expose
    @SerializedName("show_discount")
    var showDiscount: Boolean = true // flag to show the discount
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the argument reads in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        parcel.writeDouble(valueConverted)
        parcel.writeString(code)
        // Boolean is stored as an int, 1 for true and 0 for false; on read any nonzero value
        // becomes true.
        parcel.writeInt(if (showDiscount) 1 else 0)
    }

    class Creator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            // code is never null when written here, so the !! on readString holds for parcels
            // written by writeToParcel.
            return Coupon(
                value = parcel.readDouble(),
                valueConverted = parcel.readDouble(),
                code = parcel.readString()!!,
                showDiscount = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }
}
