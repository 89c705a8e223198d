package com.mobile.jdomain.model.orders

import android.os.Parcel
import android.os.Parcelable

/**
 * simples holds more OrderProductItemModel values, so a parcel can nest to any depth.
 */
data class OrderProductItemModel(
    var sku: String? = null,
    var name: String? = null,
    val variationValue: String? = null,
    val simples: List<OrderProductItemModel>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(name)
        parcel.writeString(variationValue)

        if (simples == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Size followed by the elements, without per-element null markers
            parcel.writeInt(simples.size)
            for (simple in simples) {
                // Each child writes its three strings and its own simples marker, so nesting is
                // encoded recursively.
                simple.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderProductItemModel> {
        override fun createFromParcel(parcel: Parcel): OrderProductItemModel {
            return OrderProductItemModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Example: two childless simples read as marker 1, size 2, then per child
                    // three strings and marker 0.
                    val size = parcel.readInt()
                    val list = ArrayList<OrderProductItemModel>(size)
                    var index = 0
                    while (index != size) {
                        // Recursive call into this creator decodes a child along with its own
                        // simples.
                        list.add(createFromParcel(parcel))
                        index++
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<OrderProductItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
