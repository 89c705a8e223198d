package com.mobile.jdomain.model.orders

import android.os.Parcel
import android.os.Parcelable

data class OrderPaginationModel(
    val currentPage: Int? = null,
    val totalPages: Int? = null,
    val totalNumberOfOrders: Int? = null
) : Parcelable {

    /**
     * Each field is a 0/1 marker plus, when 1, the Int. Example: currentPage=2, totalPages=null,
     * totalNumberOfOrders=30 writes 1, 2, 0, 1, 30.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (currentPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPage)
        }

        if (totalPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPages)
        }

        if (totalNumberOfOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalNumberOfOrders)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPaginationModel> {
        override fun createFromParcel(parcel: Parcel): OrderPaginationModel {
            // The three Ints look alike in the stream, so read order must match the write order.
            return OrderPaginationModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderPaginationModel?> {
            return arrayOfNulls(size)
        }
    }
}
