/*
 * The full order details screen payload, parcelled as one unit. It combines tracking entries,
 * order info, items, payment and delivery. Every nullable field becomes a presence int followed by
 * its data. Lists add an element count, and each element writes itself into the same parcel.
 * createFromParcel reads the fields in the same order as writeToParcel, so a change to one side
 * without the other shifts every later field.
 */
package com.mobile.jdomain.model.orders

import android.os.Parcel
import android.os.Parcelable
import com.mobile.jdomain.model.tracking.TrackingModel

data class OrderDetailsPresentationResponse(
    val trackingInfo: List<TrackingModel>? = null,
    var orderInfo: OrderInfoModel? = null,
    var orderItems: List<OrderItemModel>? = null,
    var orderPayment: OrderPaymentModel? = null,
    var orderDelivery: OrderDeliveryModel? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderDetailsPresentationResponse> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsPresentationResponse {
            return OrderDetailsPresentationResponse(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    MutableList(size) {
                        TrackingModel.CREATOR.createFromParcel(parcel)
                    }
                },
                if(parcel.readInt() == 0) null else OrderInfoModel.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    MutableList(size) {
                        OrderItemModel.createFromParcel(parcel)
                    }
                },
                if(parcel.readInt() == 0) null else OrderPaymentModel.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else OrderDeliveryModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderDetailsPresentationResponse?> {
            return arrayOfNulls(size)
        }
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (trackingInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // trackingInfo is a val, so it is smart-cast after the null check. The var fields
                // below need !! instead.
                writeInt(trackingInfo.size)
                trackingInfo.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (orderInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                orderInfo!!.writeToParcel(dest, flags)
            }
            if (orderItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Example: three items are written as 1, 3 and then three item records; a null
                // list is written as just 0.
                writeInt(orderItems!!.size)
                orderItems!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
            if (orderPayment == null) {
                writeInt(0)
            } else {
                writeInt(1)
                orderPayment!!.writeToParcel(dest, flags)
            }
            if (orderDelivery == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Inside apply, this is dest, so delivery is written into the same parcel as the
                // other fields.
                orderDelivery!!.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}
