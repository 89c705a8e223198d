package com.mobile.newFramework.objects.productsmodule.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.delivery.DeliveryInfo

data class DeliveryInfoDTO(

    @Expose
    @SerializedName("region")
    val region: String?,

    @Expose
    @SerializedName("region_id")
    val regionId: Int?,

    @Expose
    @SerializedName("city")
    val city: String?,

    @Expose
    @SerializedName("city_id")
    val cityId: Int?,

    @Expose
    @SerializedName("options")
    val options: List<DeliveryOptionDTO>?

) : Parcelable {

    /**
     * Null options stay null rather than becoming an empty list, and converted options keep their
     * order.
     */
    fun toDomainDeliveryInfo() = DeliveryInfo(region, regionId, city, cityId, options?.map { it.toDomainDeliveryOption() }?.toList())
    companion object {
        // A placeholder with -1 ids, empty names and no options. It builds the domain type, not
        // this DTO.
        fun none(): DeliveryInfo {
            return DeliveryInfo(
                region = "",
                regionId = -1,
                city = "",
                cityId = -1,
                options = emptyList()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfoDTO> = Creator()

    }

    class Creator : Parcelable.Creator<DeliveryInfoDTO> {
        override fun createFromParcel(source: Parcel): DeliveryInfoDTO {
            val region = source.readString()
            // A leading 0/1 flag marks whether the nullable value follows
            val regionId = if (source.readInt() == 0) null else source.readInt()
            val city = source.readString()
            val cityId = if (source.readInt() == 0) null else source.readInt()
            // The options list is written as a presence flag, then a count, then each option's
            // fields inline.
            val options = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<DeliveryOptionDTO>(size)
                // Each option reads its own fields from the current position, so its read order
                // must match its writeToParcel.
                for (index in 0 until size) {
                    list.add(DeliveryOptionDTO.CREATOR.createFromParcel(source))
                }
                list
            }
            return DeliveryInfoDTO(region, regionId, city, cityId, options)

        }

        override fun newArray(size: Int): Array<DeliveryInfoDTO?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    /**
     * Writes region, flagged regionId, city, flagged cityId, then flagged options. This order must
     * match createFromParcel, so any new field goes into both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(region)
        if (regionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(regionId)
        }
        out.writeString(city)
        if (cityId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cityId)
        }
        if (options == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(out, flags)
            }
        }


    }
}
