package com.mobile.newFramework.objects.productsmodule.delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.delivery.DeliveryOption
import com.mobile.newFramework.objects.productsmodule.delivery.overlay.DeliveryOverlayDTO

data class DeliveryOptionDTO(

    @Expose
    @SerializedName("delivery_time")
    val deliveryTime: String?,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("type")
    val type: String?,

    @Expose
    @SerializedName("is_free")
    val isFree: Boolean?,

    @Expose
    @SerializedName("shipping_text")
    val shippingText: String?,

    @Expose
    @SerializedName("cta")
    val cta: String?,

    @Expose
    @SerializedName("overlay")
    val overlay: DeliveryOverlayDTO?

) : Parcelable {

    /**
     * A missing overlay maps to null, and the other fields are copied unchanged, including nulls.
     */
    fun toDomainDeliveryOption() = DeliveryOption(deliveryTime, name, type, isFree, shippingText, cta, overlay?.toDomainDeliveryOverLay())
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOptionDTO> = Creator()

    }

    class Creator : Parcelable.Creator<DeliveryOptionDTO> {
        override fun createFromParcel(source: Parcel): DeliveryOptionDTO {
            val deliveryTime = source.readString()
            val name = source.readString()
            val type = source.readString()
            // A leading 0/1 flag marks whether the nullable value follows
            val isFree = if (source.readInt() == 0) null else source.readInt() != 0
            val shippingText = source.readString()
            val cta = source.readString()
            // The overlay has only a presence flag. Its fields follow inline and are read by
            // DeliveryOverlayDTO's own creator.
            val overlay = if (source.readInt() != 0) DeliveryOverlayDTO.CREATOR.createFromParcel(source) else null

            return DeliveryOptionDTO(
                deliveryTime,
                name,
                type,
                isFree,
                shippingText,
                cta,
                overlay
            )
        }

        override fun newArray(size: Int): Array<DeliveryOptionDTO?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Writes fields in the exact order createFromParcel reads them, so adding or reordering a
     * field means changing both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deliveryTime)
        out.writeString(name)
        out.writeString(type)
        if (isFree == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // True is written as 1 then 1, false as 1 then 0, and null as a single 0.
            out.writeInt(if (isFree) 1 else 0)
        }
        out.writeString(shippingText)
        out.writeString(cta)
        if (overlay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            overlay.writeToParcel(out, flags)
        }
    }
}
