package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each nullable Int is parceled as a presence flag, followed by the value only when present. For
 * example, currentPage 2, totalPages null and totalProducts 40 write 1, 2, 0, 1, 40.
 */
class Pagination(
        @Expose
        @SerializedName("current_page")
        var currentPage: Int? = null,
        @Expose
        @SerializedName("total_pages")
        val totalPages: Int? = null,
        @Expose
        @SerializedName("total_products")
        val totalProducts: Int? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        currentPage.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(it)
            }
        }
        totalPages.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(it)
            }
        }
        totalProducts.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(it)
            }
        }
        // Makes the with block yield Unit, so the expression body fits the Unit return of
        // writeToParcel.
        return@with
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pagination> = object : Parcelable.Creator<Pagination> {
            override fun createFromParcel(parcel: Parcel): Pagination {
                // Named arguments are evaluated in the order written, so each flag read is
                // followed by its own value read. Reordering them would shift the stream.
                return Pagination(
                        currentPage = if (parcel.readInt() == 0) null else parcel.readInt(),
                        totalPages = if (parcel.readInt() == 0) null else parcel.readInt(),
                        totalProducts = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Pagination?> {
                return arrayOfNulls(size)
            }
        }
    }
}
