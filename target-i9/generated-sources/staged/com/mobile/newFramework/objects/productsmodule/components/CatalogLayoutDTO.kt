package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.CatalogLayout

data class CatalogLayoutDTO(
        @Expose @SerializedName("filter_bar_enabled") var isFilterBarEnabled: Boolean?,
        @Expose @SerializedName("grid_or_list") var gridOrList: String? = null,
        @Expose @SerializedName("remind_me") var remindMe: RemindMeResponseDTO? = null
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. Each nullable field starts with a
     * 0/1 presence flag, so reordering either side corrupts every later field.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else RemindMeResponseDTO.CREATOR.createFromParcel(parcel) }) {
    }

    /**
     * A null remindMe stays null; the other fields pass through unchanged.
     */
    fun toDomainCatalogLayout() = CatalogLayout(
            isFilterBarEnabled,
            gridOrList,
            remindMe?.toDomainRemindMeResponse()
    )

    override fun describeContents(): Int {
        return 0
    }

    //region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable boolean: presence flag followed by the value
        if (isFilterBarEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored as 1 or 0; on read, any non-zero value becomes true.
            parcel.writeInt(if (isFilterBarEnabled!!) 1 else 0)
        }
        parcel.writeString(gridOrList)
        if (remindMe == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline with no class name, so the reader must call
            // RemindMeResponseDTO.CREATOR directly.
            remindMe!!.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CatalogLayoutDTO> = Creator()
    }

    class Creator : Parcelable.Creator<CatalogLayoutDTO> {

        override fun createFromParcel(parcel: Parcel) =
            CatalogLayoutDTO(parcel)

        override fun newArray(size: Int): Array<CatalogLayoutDTO?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
