package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderProductItem(
    @Expose
    @SerializedName("sku")
    var sku: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("variation_value")
    var variationValue: String? = null,
    @Expose
    @SerializedName("simples")
    var simples: List<OrderProductItem>? = null
) : Parcelable {

    /**
     * Fields are written in a fixed order that createFromParcel reads back one for one, so adding
     * or moving a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(name)
        parcel.writeString(variationValue)
        // The local copy lets the mutable property be smart-cast to non-null.
        val simples = this.simples
        if (simples == null) {
            parcel.writeInt(0)
        } else {
            // presence flag, then the size, then each item
            parcel.writeInt(1)
            parcel.writeInt(simples.size)
            for (item in simples) {
                // Each child is written inline by recursion, with no class marker, so the reader
                // must recurse the same way.
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderProductItem> {
        override fun createFromParcel(parcel: Parcel): OrderProductItem {
            val sku = parcel.readString()
            val name = parcel.readString()
            val variationValue = parcel.readString()
            val simples: ArrayList<OrderProductItem>?
            if (parcel.readInt() == 0) {
                simples = null
            } else {
                val size = parcel.readInt()
                simples = ArrayList(size)
                var index = 0
                while (index != size) {
                    // Each child reads exactly its own fields, including its own simples, which
                    // leaves the parcel at the next sibling.
                    simples.add(CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return OrderProductItem(sku, name, variationValue, simples)
        }

        override fun newArray(size: Int): Array<OrderProductItem?> {
            return arrayOfNulls(size)
        }
    }
}
