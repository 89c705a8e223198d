/*
 * Models one order line parsed by Gson and moves it through an Android Parcel. writeToParcel
 * writes each field in a fixed order, and CREATOR reads them back in exactly that order. The
 * nested objects and the optional order number are each preceded by an int flag, 0 for null and 1
 * for present. The return action goes through writeParcelable, and the four trailing strings go
 * through writeString, which carries null on its own. Adding, removing or reordering a field on
 * only one side shifts every later read.
 */
package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.orders.OrderReturnAction

data class OrderItem(


    @SerializedName("order_number")
    @Expose
    var orderNumber: Long? = null,

    @SerializedName("status")
    @Expose
    var status: OrderStatus? = null,

    @SerializedName("sales_order_item")
    @Expose
    var salesItem: OrderSalesItem? = null,

    @SerializedName("product")
    @Expose
    var product: OrderProductItem? = null,


    @SerializedName("actions")
    @Expose
    var actions: List<OrderAction>? = null,


    @SerializedName("return")
    @Expose
    var returnAction: OrderReturnAction? = null,

    @SerializedName("returnable_until")
    @Expose
    var returnableUntil: String? = null,

    @SerializedName("returnable_on_text")
    @Expose
    var returnableOnText: String? = null,

    @SerializedName("return_policy_cta")
    @Expose
    var returnablePolicyCta: String? = null,

    @SerializedName("return_policy_url")
    @Expose
    var returnablePolicyUrl: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Order number example: 42 is written as 1 and then 42L, while null is written as a
            // single 0.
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
                status!!.writeToParcel(
                    parcel,
                    flags,
                )
            }

            if (salesItem == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                salesItem!!.writeToParcel(
                    parcel,
                    flags,
                )
            }


            if (product == null) {
                writeInt(0)
            } else {
                writeInt(1)
                product!!.writeToParcel(parcel, flags)
            }

            // The list is written as a presence flag, then its size, then each element's body. For
            // example, two actions give 1, 2 and then two bodies. An empty list gives 1 and 0, and
            // it reads back as an empty list, not as null.
            if (actions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(actions!!.size)
                for (i in actions!!.indices) {
                    actions!![i].writeToParcel(parcel, flags)
                }
            }
            // No presence flag is written here because writeParcelable records null and the
            // object's class itself. The reader must use readParcelable at the same position.
            writeParcelable(returnAction,flags)
            // The four strings that follow need no flags because writeString and readString keep
            // null as null.
            writeString(returnableUntil)
            writeString(returnableOnText)
            writeString(returnablePolicyCta)
            writeString(returnablePolicyUrl)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderItem> {
            // Builds a default OrderItem, then assigns every var in the same order as
            // writeToParcel. A single out-of-order read would shift all the values after it.
            override fun createFromParcel(parcel: Parcel) = OrderItem().apply {
                orderNumber = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
                status = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderStatus.CREATOR.createFromParcel(parcel)
                }
                salesItem = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderSalesItem.CREATOR.createFromParcel(parcel)
                }
                product = if (parcel.readInt() == 0) {
                    null
                } else {
                    OrderProductItem.CREATOR.createFromParcel(parcel)
                }
                actions = if (parcel.readInt() == 0) {
                    null
                } else {
                    val json = ArrayList<OrderAction>()
                    // The element count is read first, and then exactly that many OrderAction
                    // objects are read from the parcel.
                    repeat(parcel.readInt()) {
                        json.add(OrderAction.CREATOR.createFromParcel(parcel))
                    }
                    json
                }
                // Uses this class's class loader to find the class that writeParcelable recorded.
                returnAction = parcel.readParcelable(OrderItem::class.java.classLoader)
                returnableUntil = parcel.readString()
                returnableOnText = parcel.readString()
                returnablePolicyCta = parcel.readString()
                returnablePolicyUrl = parcel.readString()
            }

            override fun newArray(size: Int): Array<OrderItem?> {
                return arrayOfNulls(size)
            }


        }
    }
}
