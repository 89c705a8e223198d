/*
 * Order action data that can be passed through Android Parcels. writeToParcel writes the fields in
 * declaration order, and createFromParcel reads them back in exactly that order. Any field added
 * or reordered must change both in step.
 */
package com.mobile.jdomain.model.orders

import android.os.Parcel
import android.os.Parcelable

data class OrderActionModel(
    var id: String? = null,
    var type: String? = null,
    var text: String? = null,
    var reason: String? = null,
    var style: String? = null,
    val isMainAction: Boolean = false,
    val quantity: Int? = null,
    val webAddressUrl: String? = null,
    val webAddressMethod: String? = null,
    val webAddressParams: List<String>? = null,
    val nonce: Boolean = false
): Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderActionModel> {
        override fun createFromParcel(parcel: Parcel): OrderActionModel {
            // Kotlin evaluates arguments left to right, so each read consumes the parcel in the
            // order writeToParcel wrote it.
            return OrderActionModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderActionModel?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(type)
            writeString(text)
            writeString(reason)
            writeString(style)
            // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isMainAction) 1 else 0)
            // Example: quantity 3 writes 1 then 3; null writes only 0, so the reader consumes one
            // int instead of two.
            if (quantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(quantity)
            }
            writeString(webAddressUrl)
            writeString(webAddressMethod)
            // A null list is written in a form that createStringArrayList reads back as null.
            writeStringList(webAddressParams)
            writeInt(if (nonce) 1 else 0)
        }
    }
}
