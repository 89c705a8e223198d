/*
 * Represents one page of the orders list response: a page format, pagination counters and the
 * OrderItem entries, read from JSON by Gson and moved between Android components as a Parcel.
 * writeToParcel puts an int flag before each field, 0 for null and 1 for present, and Creator
 * reads flags and payloads back in the same page, pagination, items order. Nested objects write
 * themselves and are rebuilt through their CREATOR fields, so each read must consume exactly what
 * the matching write produced.
 */
package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat

data class OrdersRemoteResponse(
    @field:[Expose SerializedName("page")]
    val page: PageFormat? = null,
    @field:[Expose SerializedName("pagination")]
    val pagination: OrdersPaginationResponse? = null,
    @field:[Expose SerializedName("items")]
    val items: List<OrderItem>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (page == null) {
            writeInt(0)
        } else {
            writeInt(1)
            page.writeToParcel(this, flags)
        }
        if (pagination == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pagination.writeToParcel(this, flags)
        }

        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Items follow their count, so three orders give 1, 3 and then three OrderItem blocks;
            // an empty list reads back as empty rather than null.
            writeInt(items.size)
            for (productEntity in items) {
                productEntity.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<OrdersRemoteResponse> {
        override fun createFromParcel(parcel: Parcel): OrdersRemoteResponse {
            return with(parcel) {
                OrdersRemoteResponse(
                    page = if (readInt() != 0) PageFormat.CREATOR.createFromParcel(this) else null,
                    pagination = if (readInt() != 0) OrdersPaginationResponse.CREATOR.createFromParcel(this) else null,
                    items = if (readInt() != 0) {
                        mutableListOf<OrderItem>().apply {
                            // this@with refers to the Parcel, since inside apply this is the list
                            // being filled.
                            repeat(readInt()) {
                                OrderItem.CREATOR.createFromParcel(this@with)?.let { pairsIt ->
                                    add(pairsIt)
                                }
                            }
                        }
                    } else null
                )
            }
        }

        override fun newArray(size: Int): Array<OrdersRemoteResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrdersRemoteResponse> = Creator()
    }
}
