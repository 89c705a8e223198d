package com.mobile.newFramework.objects.productsmodule.delivery.overlay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.delivery.overlay.ShippingOverlay
import com.mobile.newFramework.objects.productsmodule.delivery.overlay.shipping.DetailsDTO

data class ShippingOverlayDTO(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("details")
    val details: List<DetailsDTO>?,
    @Expose
    @SerializedName("total")
    val total: DetailsDTO?

) : Parcelable {


    fun toDomainShippingOverlay(): ShippingOverlay {
        return ShippingOverlay(
            title = title,
            details = details?.map { it.toDomainDetails() }?.toList(),
            total =  total?.toDomainDetails()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if (details == null) {
            out.writeInt(0)
        } else {
            // presence flag, then element count, then each element
            out.writeInt(1)
            out.writeInt(details.size)
            with(details.iterator()) {
                while (hasNext()) {
                    next().writeToParcel(out, flags)
                }
            }
        }
        if (total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            total.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<ShippingOverlayDTO> {
        override fun createFromParcel(parcel: Parcel): ShippingOverlayDTO {
            val title = parcel.readString()
            val detail = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<DetailsDTO>(size)
                var index = 0
                while (index != size) {
                    list.add(DetailsDTO.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
            val total = if (parcel.readInt() == 0) null else DetailsDTO.CREATOR.createFromParcel(parcel)
            return ShippingOverlayDTO(title = title, details = detail, total = total)
        }

        override fun newArray(size: Int): Array<ShippingOverlayDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingOverlayDTO> = Creator()
    }
}
