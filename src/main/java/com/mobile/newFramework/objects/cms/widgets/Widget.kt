/*
 * Models one content-management widget that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel flattens every property into the parcel in a fixed
 * order. The private Parcel constructor reads the values back in that same order, and CREATOR
 * hands that constructor to the framework. Nullable values are framed by an int marker, 0 for null
 * and 1 for present. Lists also carry their size, and booleans travel as ints. Adding, removing or
 * reordering a property therefore means changing writeToParcel and the Parcel constructor
 * together.
 */
package com.mobile.newFramework.objects.cms.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.cms.widgets.components.WidgetContent
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.tracking.TrackingObject
import java.util.ArrayList

/**
 * Gson accepts "background_color" as another name for header_background and "text_color" for
 * header_text_color. The last four properties have no Gson annotations, so they are set only
 * through the constructor or keep their defaults.
 */
data class Widget(
        @Expose
        @SerializedName("type")
        var type: String? = null,
        @Expose
        @SerializedName("target")
        var target: String? = null,
        @Expose
        @SerializedName("columns")
        var columns: Int = 0,
        @Expose
        @SerializedName("title")
        var title: String? = null,
        @Expose
        @SerializedName("sub_title")
        var subTitle: String? = null,
        @SerializedName(value = "header_background", alternate = ["background_color"])
        @Expose
        var headerBackground: String? = null,
        @SerializedName(value = "header_text_color", alternate = ["text_color"])
        @Expose
        var headerTextColor: String? = null,
        @Expose
        @SerializedName("aspect_ratio")
        var aspectRatio: String? = null,
        @Expose
        @SerializedName("centered")
        var centered: Boolean = false,
        @Expose
        @SerializedName("countdown_label")
        var countdownLabel: String? = null,
        @Expose
        @SerializedName("countdown_time")
        var countdownTime: Long? = null,
        @Expose
        @SerializedName("countdown_time_text")
        var countdownTimeText: String? = null,
        @Expose
        @SerializedName("after_time_message")
        var afterTimeMessage: String? = null,
        @Expose
        @SerializedName("countdown_daily_reset")
        var countdownDailyReset: Boolean = false,
        @Expose
        @SerializedName("data")
        var data: ArrayList<WidgetContent>? = null,
        @Expose
        @SerializedName("products")
        var products: ArrayList<ProductMultiple>? = null,
        @Expose
        @SerializedName("hide_image_titles")
        var hideImageTitles: Boolean = false,
        @Expose
        @SerializedName("is_active")
        var isActive: Boolean = false,
        @Expose
        @SerializedName("tracking")
        var tracking: TrackingObject? = null,
        val hideMarginBottom: Boolean = false,
        val isFlashSale: Boolean = false,
        val isToShowFlashSaleIcon: Boolean = false,
        var isPageColoured: Boolean = false
) : Parcelable {

    // Each read consumes the next value in the parcel, so this argument list has to match
    // writeToParcel step for step. One misplaced read shifts every value that comes after it.
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else with(parcel) {
                arrayListOf<WidgetContent>().apply {
                    // readInt() is evaluated once, when the range is built. That value is the
                    // count written just before the items.
                    for (i in 0 until readInt()) {
                        // Entries were written with writeToParcel and no class header, so they are
                        // rebuilt directly through WidgetContent.CREATOR.
                        add(WidgetContent.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else with(parcel) {
                // Entries read from the parcel may be null
                arrayListOf<ProductMultiple?>().apply {
                    for (i in 0 until readInt()) {
                        // writeParcelable wrote a class name before each product, and
                        // readParcelable resolves that name using this class loader.
                        add(parcel.readParcelable(Widget::class.java.classLoader))
                    }
                } as ArrayList<ProductMultiple>
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else TrackingObject.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
    ) {
    }

    // Writes properties in declaration order, with null markers and list sizes placed where the
    // Parcel constructor expects to read them.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeString(target)
            writeInt(columns)
            writeString(title)
            writeString(subTitle)
            writeString(headerBackground)
            writeString(headerTextColor)
            writeString(aspectRatio)
            writeInt(if (centered) 1 else 0)
            writeString(countdownLabel)
            // For example, a countdownTime of 5000 writes 1 and then 5000. A null countdownTime
            // writes only 0, and the reader then skips readLong.
            if (countdownTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                countdownTime?.let { writeLong(it) }
            }
            writeString(countdownTimeText)
            writeString(afterTimeMessage)
            writeInt(if (countdownDailyReset) 1 else 0)
            // A data list with two items writes 1, then 2, then the two item bodies. A null list
            // writes only 0, while an empty list writes 1 followed by 0.
            if (data == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(data?.size?: 0)
                for (content in data!!) {
                    content.writeToParcel(parcel, flags)
                }
            }
        }
        // Uses the same marker-then-size layout as data, except that each product is written with
        // its class header.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products?.size?: 0)
            for (product in products!!) {
                parcel.writeParcelable(product, flags)
            }
        }
        with(parcel) {
            writeInt(if (hideImageTitles) 1 else 0)
            writeInt(if (isActive) 1 else 0)
            // When tracking is present, its marker 1 is followed by its own parcel body, which
            // TrackingObject.CREATOR reads back.
            tracking.let {
                if (tracking == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    tracking?.writeToParcel(parcel, flags)
                }
            }

            // These four flags are written last and are read by the last four readInt calls in the
            // Parcel constructor.
            writeInt(if (hideMarginBottom) 1 else 0)
            writeInt(if (isFlashSale) 1 else 0)
            writeInt(if (isToShowFlashSaleIcon) 1 else 0)
            writeInt(if (isPageColoured) 1 else 0)
        }
    }

    // Returns 0, meaning the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up this CREATOR to rebuild Widget instances and arrays from a parcel.
    companion object CREATOR : Parcelable.Creator<Widget> {
        override fun createFromParcel(parcel: Parcel): Widget {
            return Widget(parcel)
        }

        override fun newArray(size: Int): Array<Widget?> {
            return arrayOfNulls(size)
        }
    }
}
