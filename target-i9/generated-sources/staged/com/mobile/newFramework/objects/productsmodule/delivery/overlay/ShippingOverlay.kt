package com.mobile.newFramework.objects.productsmodule.delivery.overlay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.productsmodule.delivery.overlay.shipping.Details

/**
 * The total line reuses Details, so it carries a label, value and free flag like each detail row.
 */
data class ShippingOverlay(@Expose @SerializedName("title") val title: String?,
                           @Expose @SerializedName("details") val details: List<Details>?,
                           @Expose @SerializedName("total") val total: Details?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        // Presence flag, then the list size, then each item
        val details = this.details
        if (details != null) {
            dest.writeInt(1)
            // An empty list writes size 0 and reads back as an empty list, not null.
            dest.writeInt(details.size)
            for (item in details) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        val total = this.total
        if (total != null) {
            dest.writeInt(1)
            total.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingOverlay> = object : Parcelable.Creator<ShippingOverlay> {
            override fun createFromParcel(source: Parcel): ShippingOverlay {
                val title = source.readString()
                val details: ArrayList<Details>?
                if (source.readInt() != 0) {
                    // For example, two details are written as flag 1, size 2, then two Details
                    // records in sequence.
                    var size = source.readInt()
                    details = ArrayList(size)
                    while (size != 0) {
                        details.add(Details.CREATOR.createFromParcel(source))
                        size--
                    }
                } else {
                    details = null
                }
                // The total is read after every detail item, because it follows the list in the
                // written stream.
                val total = if (source.readInt() != 0) Details.CREATOR.createFromParcel(source) else null
                return ShippingOverlay(title, details, total)
            }

            override fun newArray(size: Int): Array<ShippingOverlay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
