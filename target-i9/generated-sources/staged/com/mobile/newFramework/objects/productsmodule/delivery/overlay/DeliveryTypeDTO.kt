package com.mobile.newFramework.objects.productsmodule.delivery.overlay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.delivery.overlay.DeliveryType

data class DeliveryTypeDTO(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("text")
    val text: String?

) : Parcelable {

    fun toDomainDeliveryType(): DeliveryType {
        return DeliveryType(title, text)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
    }

    class Creator : Parcelable.Creator<DeliveryTypeDTO> {
        override fun createFromParcel(parcel: Parcel): DeliveryTypeDTO {
            val title = parcel.readString()
            val text = parcel.readString()
            return DeliveryTypeDTO(title, text)
        }

        override fun newArray(size: Int): Array<DeliveryTypeDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryTypeDTO> = Creator()
    }
}
