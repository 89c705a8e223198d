package com.mobile.newFramework.objects.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VirtualStock(@Expose
                   @SerializedName("start_stock")
                   var startStock: Int? = null,
                   @Expose
                   @SerializedName("items_sold")
                   var itemsSold: Int? = null)

: Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a flag and then the value, so null and 0 stay distinct. For
     * example, startStock=5 with itemsSold=null writes 1, 5, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        val startStock = startStock
        if (startStock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(startStock)
        }

        val itemsSold = itemsSold
        if (itemsSold == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(itemsSold)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VirtualStock> = object: Parcelable.Creator<VirtualStock> {
            override fun createFromParcel(`in`: Parcel): VirtualStock {
                // Arguments are evaluated in source order, so startStock is read before itemsSold,
                // matching the write order.
                return VirtualStock(
                        startStock = if (`in`.readInt() == 0) {
                            null
                        } else {
                            `in`.readInt()
                        },
                        itemsSold = if (`in`.readInt() == 0) {
                            null
                        } else {
                            `in`.readInt()
                        })
            }

            override fun newArray(size: Int): Array<VirtualStock?> {
                return arrayOfNulls<VirtualStock>(size)
            }
        }
    }

}
