package com.mobile.jdomain.model.orders

import android.os.Parcel
import android.os.Parcelable

/**
 * The sold item of an order line: number, name, image, prices, variation and quantity, whether it
 * is sold out or expired, and the cross-sell item bought with it (the crossSell fields, null when
 * there is none).
 */
data class OrderSalesItemModel(
    val itemNumber: Long? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val paidPrice: String? = null,
    val originalPrice: String? = null,
    val variationName: String? = null,
    val variationValue: String? = null,
    val quantity: Int? = null,
    val isSoldOut: Boolean = false,
    val isExpired: Boolean = false,
    val crossSellName: String? = null,
    val crossSellImageUrl: String? = null,
    val crossSellQuantity: Int? = null,
    val crossSellPaidPrice: String? = null,
    val crossSellOriginalPrice: String? = null
) : Parcelable {

    /**
     * Nullable numbers are written as a 0/1 marker followed by the value when the marker is 1;
     * booleans as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (itemNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(itemNumber)
        }
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(paidPrice)
        parcel.writeString(originalPrice)
        parcel.writeString(variationName)
        parcel.writeString(variationValue)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeInt(if (isSoldOut) 1 else 0)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeString(crossSellName)
        parcel.writeString(crossSellImageUrl)
        if (crossSellQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(crossSellQuantity)
        }
        parcel.writeString(crossSellPaidPrice)
        parcel.writeString(crossSellOriginalPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderSalesItemModel> {
        override fun createFromParcel(parcel: Parcel): OrderSalesItemModel {
            // The reads mirror writeToParcel field by field.
            return OrderSalesItemModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderSalesItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
