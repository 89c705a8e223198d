package com.mobile.newFramework.objects.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderReturnWebAddress(

    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("method")
    val method: String? = null,

    @Expose
    @SerializedName("params")
    val params: List<OrderReturnWebAddressParams>? = null,

    @Expose
    @SerializedName("nonce")
    val nonce: Boolean = false

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(method)
        // The local copy lets the null check smart-cast the property.
        val params = params
        // A flag of 0 marks a null list and 1 a present one followed by its size, so an empty list
        // stays distinct from null.
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(params.size)
            for (param in params) {
                param.writeToParcel(parcel, flags)
            }
        }
        // The Boolean is stored as 1 or 0 and read back as any non-zero value.
        parcel.writeInt(if (nonce) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<OrderReturnWebAddress> {
        override fun createFromParcel(parcel: Parcel): OrderReturnWebAddress {
            // Arguments are evaluated left to right, matching the write order: url, method,
            // params, nonce.
            return OrderReturnWebAddress(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<OrderReturnWebAddressParams>(size)
                    repeat(size) { list.add(OrderReturnWebAddressParams.CREATOR.createFromParcel(parcel)) }
                    list
                } else
                    null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderReturnWebAddress?> {
            return arrayOfNulls(size)
        }
    }

}
