package com.mobile.newFramework.objects.productsmodule.delivery.overlay.shipping

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.delivery.overlay.shipping.Details

data class DetailsDTO(
        @Expose
        @SerializedName("label")
        val label: String?,

        @Expose
        @SerializedName("value")
        val value: String?,

        @Expose
        @SerializedName("is_free")
        val isFree: Boolean?) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DetailsDTO> {
        override fun createFromParcel(parcel: Parcel): DetailsDTO {
            return DetailsDTO(
                    parcel.readString(),
                    parcel.readString(),
                    // a presence flag precedes the optional boolean
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DetailsDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Field order must match createFromParcel: label, value, then isFree.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
        val isFree = this.isFree
        // A null isFree is written as a single 0, true as 1 then 1, false as 1 then 0, so null
        // survives the round trip.
        if (isFree == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFree) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toDomainDetails() = Details(
            label,
            value,
            isFree
    )

}
