package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderMethod(
    @SerializedName("name")
    @Expose
    var name: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name is parcelled; writeString keeps a null name null on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(
            name,
        )
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderMethod> {
            override fun createFromParcel(parcel: Parcel) = OrderMethod(
                name = parcel.readString(),
            )

            override fun newArray(size: Int): Array<OrderMethod?> {
                return arrayOfNulls(size)
            }

        }
    }
}
