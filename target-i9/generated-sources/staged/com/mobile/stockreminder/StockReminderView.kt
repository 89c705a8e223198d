package com.mobile.stockreminder

import android.os.Parcel
import android.os.Parcelable

data class StockReminderView(var simpleProducts: List<StockReminderSimpleProductView>,
                             var name: String,
                             var email: String,
                             var variationName: String,
                             var hasVariations: Boolean) : Parcelable {

    /**
     * Name and email start empty, to be filled in later.
     */
    constructor(simpleProducts: List<StockReminderSimpleProductView>, variationName: String, hasVariations: Boolean) : this(simpleProducts, "", "", variationName, hasVariations)

    /**
     * With variations, only an explicitly selected product counts, and null means none is chosen.
     * Without variations, the first product is used whatever its flag. An empty list gives null
     * either way.
     */
    fun getSelectedSimpleProduct() = if (hasVariations) {
        simpleProducts.firstOrNull { it.isSelected }
    } else {
        simpleProducts.firstOrNull()
    }

    override fun describeContents() = 0

    /**
     * The layout is the list size, each product's fields, then name, email, variationName and the
     * flag. For example, two products write 1 int, then 2 × (2 strings + 1 int), then 3 strings +
     * 1 int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(simpleProducts.size)
        simpleProducts.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(variationName)
        parcel.writeInt(if (hasVariations) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StockReminderView> {
        override fun createFromParcel(parcel: Parcel): StockReminderView {
            // The size prefix tells the reader how many products to take before the trailing
            // fields.
            val size = parcel.readInt()
            val simpleProducts = ArrayList<StockReminderSimpleProductView>(size).apply {
                for (i in 0 until size) {
                    add(StockReminderSimpleProductView.createFromParcel(parcel))
                }
            }
            // These reads must stay in the order the fields were written. The !! holds because all
            // three strings are non-null properties.
            return StockReminderView(
                simpleProducts,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<StockReminderView>(size)
    }
}
