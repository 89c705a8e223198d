package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.ActiveFilters

data class ActiveFiltersDTO(
        @Expose
        @SerializedName("url_params")
        val url_params: String? = null,
        @Expose
        @SerializedName("filters")
        val filters: List<CatalogFilterResponseDTO>? = null) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(url_params)
            // The flag keeps a null list apart from an empty one. Null writes 0, and an empty list
            // writes 1 followed by a size of 0.
            if (filters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(filters.size)
                for (data in filters) {
                    // Elements are written inline with no class marker, so the reader must rebuild
                    // each one through CatalogFilterResponseDTO.CREATOR in the same order.
                    data.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ActiveFiltersDTO> {
        override fun createFromParcel(parcel: Parcel): ActiveFiltersDTO {
            val urlParams = parcel.readString()
            val list: ArrayList<CatalogFilterResponseDTO>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var index = 0
                while (index != size) {
                    list.add(CatalogFilterResponseDTO.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            return ActiveFiltersDTO(urlParams, list)
        }

        override fun newArray(size: Int): Array<ActiveFiltersDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveFiltersDTO> = Creator()
    }

    fun toDomainActiveFilter(): ActiveFilters {
        // A null filter list stays null in the domain model rather than becoming empty.
        return ActiveFilters(url_params,filters?.map { it.toDomainCatalogFilterResponse() }?.toList())
    }
}
