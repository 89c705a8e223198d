/*
 * Wraps a status-list response made of a page format, the list of OrderStatus entries and a link,
 * read from JSON by Gson and passed between Android components as a Parcel. Each nullable field is
 * written behind an int presence flag, 0 for null and 1 for present. Creator consumes the flags
 * and payloads in the same page, statuses, link order. Nested objects write themselves with their
 * own writeToParcel and are rebuilt through their CREATOR fields.
 */
package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.links.Link

data class OrderStatusRemoteResponse(
    @field:[Expose SerializedName("page")]
    val page: PageFormat? = null,
    @field:[Expose SerializedName("statuses")]
    val statuses: List<OrderStatus>? = null,
    @field:[Expose SerializedName("link")]
    val link: Link? = null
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

        if (statuses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The list is encoded as flag, then count, then each entry, so two statuses give 1, 2
            // and two six-string OrderStatus blocks; an empty list writes 1, 0 and reads back as
            // an empty list rather than null.
            writeInt(statuses.size)
            for (statusesEntity in statuses) {
                statusesEntity.writeToParcel(this, flags)
            }
        }

        if (link == null) {
            writeInt(0)
        } else {
            writeInt(1)
            link.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<OrderStatusRemoteResponse> {
        override fun createFromParcel(parcel: Parcel): OrderStatusRemoteResponse {
            return with(parcel) {
                OrderStatusRemoteResponse(
                    page = if (readInt() != 0) PageFormat.CREATOR.createFromParcel(this) else null,
                    statuses = if (readInt() != 0) {
                        mutableListOf<OrderStatus>().apply {
                            // The count read here decides how many OrderStatus blocks are
                            // consumed; this@with passes the Parcel because inside apply, this
                            // refers to the list being filled.
                            repeat(readInt()) {
                                OrderStatus.CREATOR.createFromParcel(this@with)?.let { statusesIt ->
                                    add(statusesIt)
                                }
                            }
                        }
                    } else null,
                    link = if (readInt() != 0) {
                        Link.CREATOR.createFromParcel(this)
                    } else null
                )
            }
        }

        override fun newArray(size: Int): Array<OrderStatusRemoteResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatusRemoteResponse> = Creator()
    }
}
