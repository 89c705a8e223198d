package com.mobile.domain.model.productsmodule.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response that omits any key still deserializes, and each null
 * survives a parcel round trip.
 */
data class DeliveryInfo(
    @SerializedName("region")
    @Expose
    val region: String?,
    @SerializedName("region_id")
    @Expose
    val regionId: Int?,
    @SerializedName("city")
    @Expose
    val city: String?,
    @SerializedName("city_id")
    @Expose
    val cityId: Int?,
    @SerializedName("options")
    @Expose
    val options: List<DeliveryOption>?
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence marker.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) {
            // The element count is read right after the presence marker, then exactly that many
            // options in sequence; nothing marks where one option ends.
            MutableList(parcel.readInt()) { DeliveryOption.CREATOR.createFromParcel(parcel) }
        } else {
            null
        }
    )

    /**
     * Write order must match the Parcel constructor's read order exactly; moving one field shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(region)
            if (regionId != null) {
                writeInt(1)
                writeInt(regionId)
            } else {
                writeInt(0)
            }
            writeString(city)
            if (cityId != null) {
                writeInt(1)
                writeInt(cityId)
            } else {
                writeInt(0)
            }
            if (options != null) {
                writeInt(1)
                // An empty list writes 1 then 0 and reads back as an empty list, not null.
                writeInt(options.size)
                for (option in options) {
                    option.writeToParcel(parcel, flags)
                }
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfo = DeliveryInfo(parcel)

        override fun newArray(size: Int): Array<DeliveryInfo?> = arrayOfNulls(size)
    }
}
