package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * For each of currentPage, totalPages and totalItems the parcel holds an Int flag (0 absent, 1
 * present) and, only when present, the value. For example, 3, 10, null writes 1, 3, 1, 10, 0.
 */
class PaginationTotalItems(
        @Expose
        @SerializedName("current_page")
        var currentPage: Int? = null,
        @Expose
        @SerializedName("total_pages")
        val totalPages: Int? = null,
        @Expose
        @SerializedName("total_items")
        val totalItems: Int? = null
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
        totalItems.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(it)
            }
        }
        return@with
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaginationTotalItems> = object : Parcelable.Creator<PaginationTotalItems> {
            override fun createFromParcel(parcel: Parcel): PaginationTotalItems {
                // Reads must mirror the write order exactly. Each flag read decides whether the
                // following Int belongs to this field or to the next one.
                return PaginationTotalItems(
                        currentPage = if (parcel.readInt() == 0) null else parcel.readInt(),
                        totalPages = if (parcel.readInt() == 0) null else parcel.readInt(),
                        totalItems = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PaginationTotalItems?> {
                return arrayOfNulls(size)
            }
        }
    }
}
