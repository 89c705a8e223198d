package com.mobile.newFramework.objects.productsmodule.delivery.overlay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.delivery.overlay.DeliveryOverlay

data class DeliveryOverlayDTO(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("delivery")
    val type: DeliveryTypeDTO?,
    @Expose
    @SerializedName("shipping")
    val shippingOverlay: ShippingOverlayDTO?

) : Parcelable {


    fun toDomainDeliveryOverLay(): DeliveryOverlay {
        return DeliveryOverlay(
            title = title,
            type = type?.toDomainDeliveryType(),
            shippingOverlay = shippingOverlay?.toDomainShippingOverlay()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            type.writeToParcel(out, flags)
        }

        if (shippingOverlay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shippingOverlay.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<DeliveryOverlayDTO> {
        override fun createFromParcel(parcel: Parcel): DeliveryOverlayDTO {
            val title = parcel.readString()
            val type = if (parcel.readInt() == 0) null else DeliveryTypeDTO.CREATOR.createFromParcel(parcel)
            val shippingOverlay = if (parcel.readInt() == 0) null else ShippingOverlayDTO.CREATOR.createFromParcel(parcel)
            return DeliveryOverlayDTO(title = title, type = type, shippingOverlay = shippingOverlay)
        }

        override fun newArray(size: Int): Array<DeliveryOverlayDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOverlayDTO> = Creator()
    }
}
