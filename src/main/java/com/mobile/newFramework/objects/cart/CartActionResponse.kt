/*
 * Holds the parts of a cart action reply that Gson fills from the "cart", "product_changed" and
 * "cross_sell" keys, any of which may be absent, and moves them through an Android Parcel.
 * writeToParcel puts an int flag before each part: 1 followed by the part's own data, or 0 alone.
 * Creator reads the three flags in the same order and turns a 0 back into null.
 */
package com.mobile.newFramework.objects.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.common.WidgetValues
import com.mobile.newFramework.objects.product.pojo.CartProductChanged
import com.mobile.newFramework.objects.product.pojo.CrossSell

/**
 * Wrapper to the cart action response
 */
data class CartActionResponse(
    @Expose
    @SerializedName("cart")
    val widgetValues: WidgetValues? = null,
    @Expose
    @SerializedName("product_changed")
    val productChanged: CartProductChanged? = null,
    @Expose
    @SerializedName("cross_sell")
    val crossSell: CrossSell? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag tells the reader whether a part follows; for example, with only crossSell set
        // the parcel holds 0, 0, 1, then the cross-sell data.
        if (widgetValues != null) {
            dest.writeInt(1)
            widgetValues.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (productChanged != null) {
            dest.writeInt(1)
            productChanged.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        if (crossSell != null) {
            dest.writeInt(1)
            crossSell.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<CartActionResponse> {
        override fun createFromParcel(parcel: Parcel): CartActionResponse {
            // Named arguments are evaluated top to bottom, so each readInt consumes the flag
            // written for that same field; reordering either side would misread the stream.
            return CartActionResponse(
                widgetValues = if (parcel.readInt() != 0) WidgetValues.CREATOR.createFromParcel(parcel) else null,
                productChanged = if (parcel.readInt() != 0) CartProductChanged.CREATOR.createFromParcel(parcel) else null,
                crossSell = if (parcel.readInt() != 0) CrossSell.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CartActionResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcel looks for the creator
         * of a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CartActionResponse> = Creator()
    }
}
