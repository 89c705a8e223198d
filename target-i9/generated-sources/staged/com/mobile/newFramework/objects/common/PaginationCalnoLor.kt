package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Same layout as Pagination, but the third field maps "total_items". Each value is written as a
 * flag, then the value only when it is non-null. For example, null, 5, 12 writes 0, 1, 5, 1, 12.
 */
class PaginationCalnoLor(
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
            if (it == null) writeInt(0) else { writeInt(1); writeInt(it) }
        }
        totalPages.let {
            if (it == null) writeInt(0) else { writeInt(1); writeInt(it) }
        }
        totalItems.let {
            if (it == null) writeInt(0) else { writeInt(1); writeInt(it) }
        }
        return@with
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaginationCalnoLor> = object : Parcelable.Creator<PaginationCalnoLor> {
            override fun createFromParcel(parcel: Parcel): PaginationCalnoLor {
                // Argument order must match the write order. A zero flag means no value follows,
                // so the next readInt belongs to the next field.
                return PaginationCalnoLor(
                        currentPage = if (parcel.readInt() == 0) null else parcel.readInt(),
                        totalPages = if (parcel.readInt() == 0) null else parcel.readInt(),
                        totalItems = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PaginationCalnoLor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
