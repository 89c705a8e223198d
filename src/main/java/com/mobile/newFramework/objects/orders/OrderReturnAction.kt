package com.mobile.newFramework.objects.orders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The return of an ordered item: how many units may still be returned and the web page where the
 * return is made (its address, method, item parameters and whether it needs a sign-in nonce).
 */
data class OrderReturnAction(

    @Expose
    @SerializedName("returnable_quantity")
    val returnableQuantity: Int? = null,

    @Expose
    @SerializedName("web_address")
    val orderWebAddress: OrderReturnWebAddress? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is a 0/1 presence marker followed by its value when present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (returnableQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(returnableQuantity)
        }
        if (orderWebAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderWebAddress.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderReturnAction> {
        override fun createFromParcel(parcel: Parcel): OrderReturnAction {
            return OrderReturnAction(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else OrderReturnWebAddress.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderReturnAction?> {
            return arrayOfNulls(size)
        }
    }
}
