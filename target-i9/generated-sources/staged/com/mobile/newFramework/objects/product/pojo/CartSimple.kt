package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CartSimple(
    @Expose
    @SerializedName("quantity")
    var quantity: Int,
    @Expose
    @SerializedName("has_max_quantity")
    var hasMaxQuantity: Boolean,
    @Expose
    @SerializedName("sku")
    var sku: String,
    @Expose
    @SerializedName("variation_name")
    var variation: String,
    @Expose
    @SerializedName("price_converted")
    var priceConverted: Double,

) : Parcelable {

    /**
     * Every field here is non-null, so unlike CartProductChanged nothing carries a presence flag.
     * The order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeInt(if (hasMaxQuantity) 1 else 0)
        parcel.writeString(sku)
        parcel.writeString(variation)
        parcel.writeDouble(priceConverted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartSimple> {
        override fun createFromParcel(parcel: Parcel): CartSimple {
            // readString()!! throws NullPointerException if a null string was written for sku or
            // variation.
            return CartSimple(
                quantity = parcel.readInt(),
                hasMaxQuantity = parcel.readInt() != 0,
                sku = parcel.readString()!!,
                variation = parcel.readString()!!,
                priceConverted = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CartSimple?> {
            return arrayOfNulls(size)
        }
    }
}
