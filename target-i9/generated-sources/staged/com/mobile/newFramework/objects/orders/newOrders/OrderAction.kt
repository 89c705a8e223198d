package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any JSON key may be absent and is kept as null.
 */
data class OrderAction(
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("label")
    @Expose
    var label: String? = null,
    @SerializedName("reason")
    @Expose
    var reason: String? = null,
    @SerializedName("is_main_action")
    @Expose
    var isMainAction: Boolean? = null,
    @SerializedName("style")
    @Expose
    var style: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel is read back by position, so this order must match createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(label)
        dest.writeString(reason)
        // A Boolean has no null slot, so a 0/1 presence int comes first. Null writes one int, and
        // true or false writes two.
        if (isMainAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMainAction!!) 1 else 0)
        }
        dest.writeString(style)
    }

    companion object CREATOR : Parcelable.Creator<OrderAction> {
        override fun createFromParcel(parcel: Parcel): OrderAction {
            return OrderAction(
                type = parcel.readString(),
                label = parcel.readString(),
                reason = parcel.readString(),
                isMainAction = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                style = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderAction?> {
            return arrayOfNulls(size)
        }
    }
}
