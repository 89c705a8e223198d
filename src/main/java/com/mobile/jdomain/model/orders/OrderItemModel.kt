/*
 * Holds one line of an order (its number, status, sales and product details, available actions and
 * return information) and writes it to a Parcel. Nested models are written through their own
 * writeToParcel and rebuilt through their CREATORs, each behind a 0/1 presence flag. The action
 * list is written as flag, count, then elements. createFromParcel must read in exactly the order
 * writeToParcel writes, so adding, removing or reordering a field means changing both methods
 * together.
 */
package com.mobile.jdomain.model.orders

import android.os.Parcel
import android.os.Parcelable

data class OrderItemModel(
    var orderNumber: Long? = null,
    val status: OrderStatusModel? = null,
    var salesItem: OrderSalesItemModel? = null,
    var productItem: OrderProductItemModel? = null,
    var actions: List<OrderActionModel>? = null,
    var returnAction: OrderActionModel? = null,
    var returnableUntil: String? = null,
    var returnableOnText: String? = null,
    var returnablePolicyCta: String? = null,
    var returnablePolicyUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(orderNumber!!)
        }

        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested model writes no flag of its own, so the 1 written just above is what
            // tells the reader to call OrderStatusModel.CREATOR.
            status.writeToParcel(parcel, flags)
        }

        if (salesItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            salesItem?.writeToParcel(parcel, flags)
        }

        if (productItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productItem?.writeToParcel(parcel, flags)
        }

        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Size followed by the elements, without per-element null markers
            val actionList = actions!!
            parcel.writeInt(actionList.size)
            for (action in actionList) {
                action.writeToParcel(parcel, flags)
            }
        }

        if (returnAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            returnAction?.writeToParcel(parcel, flags)
        }

        // The four strings go last with no flags because writeString records null itself and
        // readString returns it.
        parcel.writeString(returnableUntil)
        parcel.writeString(returnableOnText)
        parcel.writeString(returnablePolicyCta)
        parcel.writeString(returnablePolicyUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItemModel> {
        override fun createFromParcel(parcel: Parcel): OrderItemModel {
            return OrderItemModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else OrderStatusModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderSalesItemModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OrderProductItemModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else {
                    // Example: a list of two actions is written as 1, 2, action, action, so the
                    // reader sees flag 1, reads size 2 and then parses exactly two actions. An
                    // empty list gives 1, 0 and comes back as an empty list, not null.
                    val size = parcel.readInt()
                    val list = ArrayList<OrderActionModel>(size)
                    var index = 0
                    while (index != size) {
                        list.add(OrderActionModel.CREATOR.createFromParcel(parcel))
                        index++
                    }
                    list
                },
                if (parcel.readInt() == 0) null else OrderActionModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
