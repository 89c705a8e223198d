package com.mobile.newFramework.objects.productsmodule.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryInfo(
    @Expose @SerializedName("region") val region: String?,
    @Expose @SerializedName("region_id") val regionId: Int?,
    @Expose @SerializedName("city") val city: String?,
    @Expose @SerializedName("city_id") val cityId: Int?,
    @Expose @SerializedName("options") val options: List<DeliveryOption>?
) : Parcelable {

    // Each nullable value is preceded by a 1/0 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings carry no presence flag because writeString and readString handle null
        // themselves.
        parcel.writeString(region)
        regionId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(city)
        cityId ?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        options?.let { options ->
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
         return if (this === other) true
        else {
            if (other is DeliveryInfo) {
                return region == other.region && regionId == other.regionId && city == other.city && cityId == other.cityId && options == other.options
            }
             false
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfo> = object : Parcelable.Creator<DeliveryInfo> {
            // Reads mirror writeToParcel: region, then flag plus regionId, city, flag plus cityId,
            // then flag plus count plus options.
            override fun createFromParcel(parcel: Parcel): DeliveryInfo {
                val region = parcel.readString()
                val regionId = if (parcel.readInt() != 0) parcel.readInt() else null
                val city = parcel.readString()
                val cityId = if (parcel.readInt() != 0) parcel.readInt() else null
                // A flag of 0 gives a null list. A count of 0 gives an empty list.
                val options = if (parcel.readInt() != 0) {
                    var size = parcel.readInt()
                    val list = ArrayList<DeliveryOption>(size)
                    while (size != 0) {
                        list.add(DeliveryOption.CREATOR.createFromParcel(parcel))
                        size--
                    }
                    list
                } else null
                return DeliveryInfo(region, regionId, city, cityId, options)
            }

            override fun newArray(size: Int): Array<DeliveryInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Placeholder with every field non-null (empty strings, ids of -1, no options), so it
         * parcels with all presence flags set to 1.
         */
        fun none() : DeliveryInfo {
            return DeliveryInfo("",-1, "", -1, listOf())
        }
    }

}
