/*
 * Holds the cart screen reply that Gson builds from the "sections", "page" and "cart" keys, and
 * flattens it into an Android Parcel and back. All three parts are non-null, so no presence flags
 * are written. writeToParcel emits the section count, each section, then the page and the widget
 * values, and Creator reads them back in exactly that order.
 */
package com.mobile.newFramework.objects.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.common.WidgetValues

import java.util.ArrayList

/**
 * Wrapper to the cart response
 */
data class CartResponse(
    @Expose
    @SerializedName("sections")
    var widgetSections: List<WidgetSection>,
    @Expose
    @SerializedName("page")
    val page: PageFormat,
    @Expose
    @SerializedName("cart")
    val widgetValues: WidgetValues
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Section count followed by each section
        parcel.writeInt(widgetSections.size)
        for (section in widgetSections) {
            section.writeToParcel(parcel, flags)
        }
        page.writeToParcel(parcel, flags)
        widgetValues.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<CartResponse> {
        override fun createFromParcel(parcel: Parcel): CartResponse {
            // This is the count written first; with 2 sections the loop reads two sections before
            // reading the page, and any mismatch would shift every later read.
            val size = parcel.readInt()
            val widgetSections = ArrayList<WidgetSection>(size)
            for (i in 0 until size) {
                widgetSections.add(WidgetSection.CREATOR.createFromParcel(parcel))
            }
            // The page and widget values follow the last section, matching the order in
            // writeToParcel.
            val page = PageFormat.CREATOR.createFromParcel(parcel)
            val widgetValues = WidgetValues.CREATOR.createFromParcel(parcel)

            return CartResponse(
                widgetSections = widgetSections,
                page = page,
                widgetValues = widgetValues
            )
        }

        override fun newArray(size: Int): Array<CartResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartResponse> = Creator()
    }
}
