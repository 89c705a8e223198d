/*
 * Holds a placed order's totals, items, payment and shipping methods, address, RalreTix and
 * shipments, read from JSON under the Gson keys, and moves it between Android components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel share one positional format. Each field is
 * written and read in declaration order, so adding, removing or reordering a field needs the same
 * change in both methods. Nullable numbers and lists are preceded by an int presence flag. Nested
 * OrderItem, OrderMethod and Shipment values are written inline by their own writeToParcel and
 * read back through their CREATORs.
 */
package com.mobile.newFramework.objects.orders.newOrders

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.addresses.Address
import com.mobile.newFramework.objects.checkout.RalreTix
import com.mobile.remote.model.jcheckout.Shipment

/**
 * Every property is nullable and defaults to null, so a JSON key that is missing stays null, and
 * each field must survive the Parcel round trip as null.
 */
data class OrderDetails(
    @SerializedName("order_number")
    @Expose
    var orderNumber: Long? = null,

    @Expose
    @SerializedName("total_products")
    var totalProducts: Int? = null,

    @Expose
    @SerializedName("placed_on")
    var placedOn: String? = null,

    @Expose
    @SerializedName("sub_total")
    var subTotal: Double? = null,

    @Expose
    @SerializedName("shipping_fee")
    var shippingFee: Double? = null,

    @Expose
    @SerializedName("customs_fee")
    var customsFee: Double? = null,

    @Expose
    @SerializedName("coupon")
    var coupon: Double? = null,

    @Expose
    @SerializedName("total")
    var total: Double? = null,

    @Expose
    @SerializedName("cart_rules")
    var cartRules: Double? = null,

    @Expose
    @SerializedName("items")
    var items: List<OrderItem>? = null,

    @Expose
    @SerializedName("payment_method")
    var paymentMethod: OrderMethod? = null,

    @Expose
    @SerializedName("shipping_method")
    var shippingMethod: OrderMethod? = null,

    @Expose
    @SerializedName("shipping_address")
    var shippingAddress: Address? = null,

    @Expose
    @SerializedName("pickup_station")
    var ralreTix: RalreTix? = null,

    @Expose
    @SerializedName("shipments")
    var shipments: List<Shipment>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable number follows the same pattern: it writes 0 alone for null, or 1 followed
        // by the value. For example, orderNumber 1234 writes 1 and then the long 1234, and
        // createFromParcel reads the flag before deciding whether to read the long.
        if (orderNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(orderNumber!!)
        }

        if (totalProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalProducts!!)
        }

        // Strings need no flag because writeString and readString carry null themselves.
        dest.writeString(placedOn)

        if (subTotal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(subTotal!!)
        }

        if (shippingFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(shippingFee!!)
        }

        if (customsFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(customsFee!!)
        }

        if (coupon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(coupon!!)
        }

        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total!!)
        }

        if (cartRules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(cartRules!!)
        }

        // A list stores the flag, then its size, then each element inline. An empty list writes 1
        // and 0 and comes back as an empty list, not null. A null list writes only 0.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(items!!.size)
            // Elements go through OrderItem's own writeToParcel rather than writeParcelable, so no
            // class name is stored and the reader must call OrderItem.CREATOR directly.
            items!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (paymentMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The presence flag is written here rather than by writeParcelable, so
            // createFromParcel reads the flag and then calls OrderMethod.CREATOR for the body.
            paymentMethod?.writeToParcel(dest, flags)
        }

        if (shippingMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shippingMethod?.writeToParcel(dest, flags)
        }

        // writeParcelable records the class name and handles null itself, which is why
        // shippingAddress and ralreTix carry no separate flag. readParcelable needs a class loader
        // to resolve that name.
        dest.writeParcelable(shippingAddress, flags)

        dest.writeParcelable(ralreTix, flags)

        if (shipments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shipments!!.size)
            shipments!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            return OrderDetails(
                orderNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
                totalProducts = if (parcel.readInt() == 0) null else parcel.readInt(),
                placedOn = parcel.readString(),
                subTotal = if (parcel.readInt() == 0) null else parcel.readDouble(),
                shippingFee = if (parcel.readInt() == 0) null else parcel.readDouble(),
                customsFee = if (parcel.readInt() == 0) null else parcel.readDouble(),
                coupon = if (parcel.readInt() == 0) null else parcel.readDouble(),
                total = if (parcel.readInt() == 0) null else parcel.readDouble(),
                cartRules = if (parcel.readInt() == 0) null else parcel.readDouble(),
                items = if (parcel.readInt() == 0) null else mutableListOf<OrderItem>().apply {
                    // The count read here is the size written before the items, so exactly that
                    // many OrderItem bodies are consumed before paymentMethod's flag is read.
                    repeat(parcel.readInt()) {
                        add(OrderItem.CREATOR.createFromParcel(parcel))
                    }
                },
                paymentMethod = if (parcel.readInt() == 0) null else OrderMethod.CREATOR.createFromParcel(parcel),
                shippingMethod = if (parcel.readInt() == 0) null else OrderMethod.CREATOR.createFromParcel(parcel),
                shippingAddress = parcel.readParcelable(OrderDetails::class.java.classLoader),
                ralreTix = parcel.readParcelable(OrderDetails::class.java.classLoader),
                shipments = if (parcel.readInt() == 0) null else mutableListOf<Shipment>().apply {
                    // Shipments are read last, matching their last place in writeToParcel. Any
                    // field added after them must be written and read after this loop.
                    repeat(parcel.readInt()) {
                        add(Shipment.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
