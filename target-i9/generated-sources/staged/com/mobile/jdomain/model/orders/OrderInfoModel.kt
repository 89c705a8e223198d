package com.mobile.jdomain.model.orders

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout: a 0/1 marker before each nullable number, then its value when 1; strings use
 * writeString, which records null itself.
 */
data class OrderInfoModel(
    var orderNumber: Long? = null,
    val placedOn: String? = null,
    val numberOfItems: Int? = null,
    val totalCost: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // orderNumber is a var, so Kotlin won't smart-cast it after the null check.
            parcel.writeLong(orderNumber!!)
        }

        parcel.writeString(placedOn)

        if (numberOfItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfItems)
        }

        if (totalCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalCost)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfoModel> {
        override fun createFromParcel(parcel: Parcel): OrderInfoModel {
            // Reads must follow the exact write order; reordering either side shifts every later
            // field.
            return OrderInfoModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<OrderInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
