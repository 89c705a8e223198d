/*
 * Carries a Gson-mapped response holding an optional page format and optional order details, and
 * lets it travel inside an Android Parcel. writeToParcel puts an int flag before each nested
 * object, 0 when it is null and 1 when it is present, and each present object then writes its own
 * body. CREATOR reads the same flags in the same order, page first and then order, so both sides
 * must change together.
 */
package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat

data class OrderDetailsRemoteResponse(
    @SerializedName("page")
    @Expose
    val page: PageFormat? = null,

    @SerializedName("order")
    @Expose
    val order : OrderDetails?= null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A null field writes only its 0 flag and no body, so the reader must check the flag
            // before calling the nested CREATOR.
            if (page == null) {
                writeInt(0)
            } else {
                writeInt(1)
                page!!.writeToParcel(
                    parcel,
                    flags,
                )
            }
            if (order == null) {
                writeInt(0)
            } else {
                writeInt(1)
                order!!.writeToParcel(
                    parcel,
                    flags,
                )
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetailsRemoteResponse> {
            // Named arguments are evaluated in the order they are written, so page's flag and body
            // are read before order's, matching the write order.
            override fun createFromParcel(parcel: Parcel) = OrderDetailsRemoteResponse(
                page = if (parcel.readInt() == 0) {
                    null
                } else {
                    PageFormat.CREATOR.createFromParcel(parcel)
                },
                order = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderDetails.CREATOR.createFromParcel(parcel)
                },
            )

            override fun newArray(size: Int): Array<OrderDetailsRemoteResponse?> {
                return arrayOfNulls(size)
            }

        }
    }
}
