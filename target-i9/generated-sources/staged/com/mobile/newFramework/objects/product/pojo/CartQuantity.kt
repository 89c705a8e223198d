package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CartQuantity(
    @Expose
    @SerializedName("quantity")
    var quantity: Int,
    @Expose
    @SerializedName("has_max_quantity")
    var hasMaxQuantity: Boolean,
    @Expose
    @SerializedName("count")
    var cartCount: Int = 0

) : Parcelable {

    /**
     * Three ints in a fixed order. hasMaxQuantity becomes 1 or 0, and the reader treats any
     * nonzero value as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeInt(if (hasMaxQuantity) 1 else 0)
        parcel.writeInt(cartCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartQuantity> {
        /**
         * Reads quantity, the flag, then cartCount, matching both the write order and the
         * constructor order.
         */
        override fun createFromParcel(parcel: Parcel): CartQuantity {
            return CartQuantity(
                parcel.readInt(),
                parcel.readInt() != 0, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CartQuantity?> {
            return arrayOfNulls(size)
        }
    }
}
