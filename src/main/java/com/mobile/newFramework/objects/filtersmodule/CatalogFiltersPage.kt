/*
 * Wraps a filter response made of the product total, a base URL and the list of filters, and makes
 * it Parcelable. writeToParcel writes totalProducts behind a 0/1 presence flag, then baseUrl, then
 * the filters list as a flag, a size and each CatalogFilters in turn. Creator.createFromParcel
 * reads these back in the same order and hands each filter to CatalogFilters.CREATOR.
 */
package com.mobile.newFramework.objects.filtersmodule

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Class responsible for handle the Filters result from API with Product Count.
 */
class CatalogFiltersPage(
    @Expose
    @SerializedName("total_products")
    var totalProducts: Int? = null,

    @Expose
    @SerializedName("base_url")
    var baseUrl: String? = null,

    @Expose
    @SerializedName("filters")
    var filters: List<CatalogFilters>? = null,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // An Int? is sent as a flag followed by the value. This keeps a total of 0 (written 1,0)
        // distinct from null (written 0).
        if (totalProducts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalProducts!!)
        }
        out.writeString(baseUrl)
        if (filters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(filters!!.size)
            // Unlike the options in CatalogFilters, elements carry no null flag of their own,
            // because the list type holds only non-null CatalogFilters.
            val iterator = filters!!.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CatalogFiltersPage> {
        override fun createFromParcel(parcel: Parcel): CatalogFiltersPage {
            return CatalogFiltersPage(
                totalProducts =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                baseUrl = parcel.readString(),
                filters =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads exactly size filter records. Each CatalogFilters.CREATOR call consumes
                    // one filter's full data, including its nested lists and ranges, before the
                    // next record begins.
                    val size = parcel.readInt()
                    val data = ArrayList<CatalogFilters>(size)
                    for (i in 0 until size) {
                        data += CatalogFilters.CREATOR.createFromParcel(parcel)
                    }
                    data
                }
            )
        }

        override fun newArray(size: Int): Array<CatalogFiltersPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogFiltersPage> = Creator()
    }
}
