package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderSalesCrossSell(
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("image")
    var imageUrl: String? = null,
    @Expose
    @SerializedName("quantity")
    var quantity: Int? = null,
    @Expose
    @SerializedName("paid_price")
    var paidPrice: String? = null,
    @Expose
    @SerializedName("original_price")
    var originalPrice: String? = null
) : Parcelable {

    /**
     * The order is name, imageUrl, the quantity flag and value, paidPrice, then originalPrice.
     * createFromParcel must read in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        val quantity = this.quantity
        // presence flag, then the value
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(paidPrice)
        parcel.writeString(originalPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSalesCrossSell> {
        override fun createFromParcel(parcel: Parcel): OrderSalesCrossSell {
            // Arguments are evaluated left to right, so the reads follow the write order. When the
            // flag is 0 no int follows, and the second readInt is skipped.
            return OrderSalesCrossSell(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderSalesCrossSell?> {
            return arrayOfNulls(size)
        }
    }
}
