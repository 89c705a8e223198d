package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrdersPaginationResponse(
    @field:[Expose SerializedName("current_page")]
    var currentPage: Int? = null,
    @field:[Expose SerializedName("total_pages")]
    val totalPages: Int? = null,
    @field:[Expose SerializedName("total_items")]
    val totalProducts: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (currentPage == null) writeInt(0) else currentPage?.let {
            writeInt(1)
            writeInt(it)
        }
        if (totalPages == null) writeInt(0) else totalPages.let {
            writeInt(1)
            writeInt(it)
        }
        if (totalProducts == null) writeInt(0) else totalProducts.let {
            writeInt(1)
            writeInt(it)
        }
    }

    class Creator : Parcelable.Creator<OrdersPaginationResponse> {
        override fun createFromParcel(parcel: Parcel): OrdersPaginationResponse {
            return with(parcel) {
                OrdersPaginationResponse(
                    currentPage = if (readInt() == 0) null else readInt(),
                    totalPages = if (readInt() == 0) null else readInt(),
                    totalProducts = if (readInt() == 0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<OrdersPaginationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersPaginationResponse> = Creator()
    }
}
