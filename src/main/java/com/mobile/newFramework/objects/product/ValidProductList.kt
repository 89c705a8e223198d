/*
 * Parcelable wrapper for the Gson-parsed "valid" list of ProductMultiple items. writeToParcel
 * emits a presence flag, then the count and each item, and CREATOR reads that sequence back,
 * keeping null and empty lists distinct.
 */
package com.mobile.newFramework.objects.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

data class ValidProductList(
        @Expose
        @SerializedName("valid")
        var productMultiples: List<ProductMultiple>? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val productMultiples = productMultiples
        // Flag 0 marks a null list so the reader can tell null from empty; an empty list writes 1
        // and then a size of 0.
        if (productMultiples == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productMultiples.size)
            for (productMultiple in productMultiples) {
                out.writeParcelable(productMultiple, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidProductList> = object : Parcelable.Creator<ValidProductList> {
            override fun createFromParcel(`in`: Parcel): ValidProductList {

                val productMultiples: ArrayList<ProductMultiple>?

                if (`in`.readInt() == 0) {
                    productMultiples = null
                } else {
                    val productMultiplesSize = `in`.readInt()
                    productMultiples = ArrayList(productMultiplesSize)
                    // For a size of 3 this reads indices 0..2; a size of 0 gives an empty range
                    // and so an empty list.
                    for (i in 0..productMultiplesSize-1) {
                        // Items are read with this class's class loader; the !! throws if a stored
                        // entry comes back null.
                        productMultiples.add(`in`.readParcelable<ProductMultiple>(ValidProductList::class.java.classLoader)!!)
                    }
                }

                return ValidProductList(productMultiples)
            }

            override fun newArray(size: Int): Array<ValidProductList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
