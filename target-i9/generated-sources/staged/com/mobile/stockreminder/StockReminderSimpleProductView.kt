package com.mobile.stockreminder

import android.os.Parcel
import android.os.Parcelable

data class StockReminderSimpleProductView(val simpleSku: String?, val label: String, var isSelected: Boolean) : Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly, because parcels are read by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(simpleSku)
        parcel.writeString(label)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StockReminderSimpleProductView> {
        /**
         * simpleSku may come back null. label is asserted non-null, which holds because the
         * constructor never allows null.
         */
        override fun createFromParcel(parcel: Parcel) = StockReminderSimpleProductView(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<StockReminderSimpleProductView>(size)
    }
}
