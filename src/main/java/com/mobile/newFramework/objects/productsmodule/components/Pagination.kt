/*
 * Holds the paging state of a product listing from the JSON fields named in its annotations and
 * parcels it, keeping each absent count distinct from zero. Only currentPage can be reassigned
 * after construction.
 */
package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Pagination(
        @SerializedName("current_page")
        @Expose
        var currentPage: Int? = null,

        @SerializedName("total_pages")
        @Expose
        val totalPages: Int? = null,

        @SerializedName("total_products")
        @Expose
        val totalProducts: Int? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each count is written as a 1 marker then its value, or a lone 0 when null; currentPage
        // 3, totalPages null and totalProducts 40 give 1, 3, 0, 1, 40.
        currentPage?.let {
            parcel.writeInt(1)
            parcel.writeInt(currentPage!!)
        } ?: parcel.writeInt(0)
        totalPages?.let {
            parcel.writeInt(1)
            parcel.writeInt(totalPages)
        } ?: parcel.writeInt(0)
        totalProducts?.let {
            parcel.writeInt(1)
            parcel.writeInt(totalProducts)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<Pagination> {

        override fun createFromParcel(parcel: Parcel): Pagination {
            // Arguments are evaluated left to right, so each marker read is immediately followed
            // by its value read when the value is present.
            return Pagination(if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<Pagination?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<Pagination> = Creator()
    }
}
