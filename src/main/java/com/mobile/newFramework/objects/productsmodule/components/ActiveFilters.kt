/*
 * Carries the url parameter string and the list of active catalog filters from the response. It
 * writes them to a Parcel as the string, then a count, then each filter inline, and the Parcel
 * constructor reads them back in that order.
 */
package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActiveFilters(

        @SerializedName("url_params")
        @Expose
        val url_params: String,

        @SerializedName("filters")
        @Expose
        val filters: List<CatalogFilterResponse>

): Parcelable {

    /**
     * A null string read back becomes empty because url_params cannot be null. The list is rebuilt
     * by calling the filter CREATOR once for each counted entry.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().orEmpty(),
            arrayListOf<CatalogFilterResponse>().apply {
                repeat(parcel.readInt()) {
                    add(CatalogFilterResponse.CREATOR.createFromParcel(parcel))
                }
            })

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url_params)
        parcel.writeInt(filters.size)
        filters.forEach{
            it.writeToParcel(parcel, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ActiveFilters> {
        override fun createFromParcel(parcel: Parcel): ActiveFilters {
            return ActiveFilters(parcel)
        }

        override fun newArray(size: Int): Array<ActiveFilters?> {
            return arrayOfNulls(size)
        }
    }
}
