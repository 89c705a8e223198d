package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.CatalogFilterResponse

class CatalogFilterResponseDTO(
        @Expose
        @SerializedName("key")
        val key: String? = null,
        @Expose
        @SerializedName("value")
        val value: String? = null,
        @Expose
        @SerializedName("label")
        val label: String? = null,
        @Expose
        @SerializedName("reset_url_params")
        val resetUrlParams: String? = null,
        @Expose
        @SerializedName("url_params")
        val urlParams: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These five strings, in this fixed order, are the whole parcel layout for this class.
     * ActiveFiltersDTO embeds it directly, so changing it changes that layout too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(key)
            writeString(value)
            writeString(label)
            writeString(resetUrlParams)
            writeString(urlParams)
        }
    }

    fun toDomainCatalogFilterResponse(): CatalogFilterResponse{
        return CatalogFilterResponse(key,value,label,resetUrlParams,urlParams)
    }

    class Creator : Parcelable.Creator<CatalogFilterResponseDTO> {
        override fun createFromParcel(parcel: Parcel): CatalogFilterResponseDTO {
            // Named arguments are evaluated in the order written here, not in parameter order, so
            // this list must keep matching the write order above.
            return CatalogFilterResponseDTO(
                    key = parcel.readString(),
                    value = parcel.readString(),
                    label = parcel.readString(),
                    resetUrlParams = parcel.readString(),
                    urlParams = parcel.readString())
        }

        override fun newArray(size: Int): Array<CatalogFilterResponseDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogFilterResponseDTO> = Creator()
    }
}
