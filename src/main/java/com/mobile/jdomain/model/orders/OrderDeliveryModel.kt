/*
 * Order delivery data that can be parcelled, including nested ralreTix, shipping address and
 * shipping detail models. Each nullable field is written as a presence int, followed by the nested
 * model's own parcel data when present. The list is written as a presence flag, a count and then
 * its elements. createFromParcel reads the same sequence, so both methods must stay aligned.
 */
package com.mobile.jdomain.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.mobile.jdomain.model.orders.delivery.DeliveryRalreTixModel
import com.mobile.jdomain.model.orders.delivery.DeliveryShippingAddressModel
import com.mobile.jdomain.model.orders.delivery.DeliveryShippingDetailsModel

data class OrderDeliveryModel(
    val name: String? = null,
    var ralreTix: DeliveryRalreTixModel? = null,
    var shippingAddress: DeliveryShippingAddressModel? = null,
    var shippingDetails: List<DeliveryShippingDetailsModel>? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderDeliveryModel> {
        override fun createFromParcel(parcel: Parcel): OrderDeliveryModel {
            return OrderDeliveryModel(
                parcel.readString(),
                if(parcel.readInt() == 0) null else DeliveryRalreTixModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DeliveryShippingAddressModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // The count read here decides how many elements follow. Example: two details
                    // are stored as 1, 2, element, element. An empty list is stored as 1, 0 and
                    // comes back empty, not null.
                    val size = parcel.readInt()
                    MutableList(size) {
                        DeliveryShippingDetailsModel.CREATOR.createFromParcel(parcel)
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<OrderDeliveryModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(name)
            if (ralreTix == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! is needed because a var property cannot be smart-cast after the null
                // check.
                ralreTix!!.writeToParcel(out, flags)
            }
            if (shippingAddress == null) {
                writeInt(0)
            } else {
                writeInt(1)
                shippingAddress!!.writeToParcel(out, flags)
            }
            if (shippingDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size must be written before the elements so the reader knows how many to
                // consume.
                writeInt(shippingDetails!!.size)
                shippingDetails!!.forEach {
                    it.writeToParcel(out, flags)
                }
            }
        }
    }
}
