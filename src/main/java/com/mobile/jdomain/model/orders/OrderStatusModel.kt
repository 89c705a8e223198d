package com.mobile.jdomain.model.orders

import android.os.Parcel
import android.os.Parcelable

/**
 * A status of an ordered item: its label with the label's colours, the status text and an info
 * message; type names the step on the order status screen.
 */
data class OrderStatusModel(
    val type: String? = null,
    val label: String? = null,
    val labelTextColor: String? = null,
    val labelBackgroundColor: String? = null,
    val text: String? = null,
    val infoMessage: String? = null
) : Parcelable {

    /**
     * Six strings in field order; writeString records null itself, so no markers are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(label)
        parcel.writeString(labelTextColor)
        parcel.writeString(labelBackgroundColor)
        parcel.writeString(text)
        parcel.writeString(infoMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderStatusModel> {
        override fun createFromParcel(parcel: Parcel): OrderStatusModel {
            return OrderStatusModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
