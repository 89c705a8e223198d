package com.mobile.newFramework.objects.tracking

import android.os.Parcel
import android.os.Parcelable

data class OrderSuccessExtraParams(
    val subTotalConverted: Double = 0.0,
    val subTotal: Double = 0.0,
    val couponCode: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both doubles share a type, so swapping their order here or below would silently exchange the
     * two subtotals.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(subTotalConverted)
        out.writeDouble(subTotal)
        out.writeString(couponCode)
    }

    companion object CREATOR : Parcelable.Creator<OrderSuccessExtraParams> {
        override fun createFromParcel(parcel: Parcel): OrderSuccessExtraParams {
            // The !! holds because couponCode is non-null and always written.
            return OrderSuccessExtraParams(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderSuccessExtraParams?> {
            return arrayOfNulls(size)
        }
    }
}
