package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderSalesItem(
    @Expose
    @SerializedName("item_nr")
    var itemNumber: Long? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("image")
    var imageUrl: String? = null,
    @Expose
    @SerializedName("paid_price")
    var paidPrice: String? = null,
    @Expose
    @SerializedName("original_price")
    var originalPrice: String? = null,
    @Expose
    @SerializedName("variation_name")
    var variationName: String? = null,
    @Expose
    @SerializedName("variation_value")
    var variationValue: String? = null,
    @Expose
    @SerializedName("quantity")
    var quantity: Int? = null,
    @Expose
    @SerializedName("is_sold_out")
    var isSoldOut: Boolean = false,
    @Expose
    @SerializedName("is_expired")
    var isExpired: Boolean = false,
    @Expose
    @SerializedName("sales_cross_sell")
    var orderSalesCrossSell: OrderSalesCrossSell? = null

) : Parcelable {

    /**
     * The layout is the itemNumber flag and long, six strings, the quantity flag and int, two
     * booleans as ints, then the cross-sell flag and its fields. createFromParcel must read in
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.apply {

            // A 0/1 flag comes before the long so that null survives the round trip. A null
            // itemNumber writes only the flag.
            itemNumber.let {

                if (null == it) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeLong(it)
                }

            }

            writeString(name)
            writeString(imageUrl)
            writeString(paidPrice)
            writeString(originalPrice)
            writeString(variationName)
            writeString(variationValue)
            quantity.let {

                if (null == it) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it)
                }

            }

            // Booleans are stored as 1 or 0, and any non-zero value reads back as true.
            writeInt(if (isSoldOut) 1 else 0)
            writeInt(if (isExpired) 1 else 0)
            orderSalesCrossSell.let {

                if (null == it) {
                    writeInt(0)
                } else {

                    writeInt(1)
                    // This is written inline rather than through writeParcelable, so no class name
                    // comes before it and the reader calls OrderSalesCrossSell.CREATOR directly.
                    it.writeToParcel(dest, flags)

                }

            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<OrderSalesItem> {
        override fun createFromParcel(parcel: Parcel): OrderSalesItem {

            // Named arguments are evaluated in the order written here, not in parameter order, so
            // this list fixes the read order. Each flag read as 0 means no value follows.
            return OrderSalesItem(
                itemNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
                name = parcel.readString(),
                imageUrl = parcel.readString(),
                paidPrice = parcel.readString(),
                originalPrice = parcel.readString(),
                variationName = parcel.readString(),
                variationValue = parcel.readString(),
                quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                isSoldOut = parcel.readInt() != 0,
                isExpired = parcel.readInt() != 0,
                orderSalesCrossSell = if (parcel.readInt() == 0) null else OrderSalesCrossSell.CREATOR.createFromParcel(
                    parcel
                )
            )

        }

        override fun newArray(size: Int): Array<OrderSalesItem?> {
            return arrayOfNulls(size)
        }
    }
}
