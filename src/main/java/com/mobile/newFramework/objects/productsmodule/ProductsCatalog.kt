/*
 * Holds a catalog response mapped by Gson from its serialized names and writes it to an Android
 * Parcel and reads it back. writeToParcel and the Parcel constructor handle the fields in the same
 * declaration order. The widget list, page format and catalog page each start with an int marker
 * of 1 or 0. Seller and redirect entity go through writeParcelable and readParcelable. Changing
 * the order on one side only shifts every later read.
 */
package com.mobile.newFramework.objects.productsmodule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.newFramework.objects.product.seller.Seller
import com.mobile.newFramework.objects.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.productsmodule.components.ProductsCatalogPage
import com.mobile.newFramework.pojo.RedirectEntity

data class ProductsCatalog(

        @SerializedName("background")
        @Expose
        var backgroundColor: String? = null,

        @SerializedName("cms")
        @Expose
        var cms: List<Widget>? = null,

        @SerializedName("page")
        @Expose
        var pageFormat: PageFormat? = null,

        @SerializedName("seller_entity")
        @Expose
        var seller: Seller? = null,

        @SerializedName("catalog")
        @Expose
        var catalogPage: ProductsCatalogPage? = null,

        @SerializedName("redirect_entity")
        @Expose
        var redirectEntity: RedirectEntity? = null

): Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them. For example, the background string, then
     * 1, 2 and two widgets, then 0, gives a two-widget cms list and a null pageFormat.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let {
                // A non-zero marker is followed by the list size and its widgets
                if (it != 0) {
                    arrayListOf<Widget>().apply {
                        repeat(parcel.readInt()) {
                            add(Widget.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                else null
            },
            parcel.readInt().let {
                // A marker of 0 means nothing more was written for this field, so no bytes are
                // read for it.
                if (it != 0) {return@let PageFormat.CREATOR.createFromParcel(parcel)}
                else null
            },
            parcel.readParcelable(ProductsCatalog::class.java.classLoader),
            parcel.readInt().let {
                if (it != 0) {ProductsCatalogPage.CREATOR.createFromParcel(parcel)}
                else null
            },
            parcel.readParcelable(ProductsCatalog::class.java.classLoader))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)

        // Writes 1, the size, then each widget inline with no class name, which matches the read
        // through the Widget CREATOR. An empty list writes 1 and 0 and comes back empty, not null.
        cms.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { widget ->
                    widget.writeToParcel(parcel, 0)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        pageFormat.let {
            if (pageFormat != null) {
                parcel.writeInt(1)
                it?.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        // writeParcelable also writes the class name, so the matching reads use a class loader
        // instead of a fixed CREATOR.
        parcel.writeParcelable(seller, flags)

        catalogPage.let {
            if (catalogPage != null) {
                parcel.writeInt(1)
                it?.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        parcel.writeParcelable(redirectEntity, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductsCatalog> {
        override fun createFromParcel(parcel: Parcel): ProductsCatalog {
            return ProductsCatalog(parcel)
        }

        override fun newArray(size: Int): Array<ProductsCatalog?> {
            return arrayOfNulls(size)
        }
    }
}
