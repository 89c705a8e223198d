/*
 * Defines a section of a widget response, read from JSON through Gson field names and passed
 * between Android components as a Parcelable. writeToParcel flattens every property in constructor
 * order, and the nested Creator rebuilds the object by reading the same sequence back. Each
 * nullable object or list is preceded by an int flag, 0 for null and 1 for present, and a list
 * flag is followed by its size and then its elements. The two methods share no state but must stay
 * in lockstep, so any property added, removed or reordered has to change both.
 */
package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.wishlist.WishListEmptySectionTranslations

/**
 * The last four properties have no JSON names, yet they are still written to and read from the
 * parcel.
 */
data class WidgetSection(
    @Expose @SerializedName("entries") val summaryEntries: List<SummaryEntry>? = null,
    @Expose @SerializedName("total") val subTotal: SubTotal? = null,
    @Expose @SerializedName("products") var products: List<WidgetProduct>? = null,
    @Expose @SerializedName("free_shipping") val cartFreeShipping: WidgetFreeShipping? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("cta") val cta: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("sku") val sku: String? = null,
    @Expose @SerializedName("strategy") val strategy: String? = null,
    @Expose @SerializedName("see_all_cta") val seeAllCTA: String? = null,
    @Expose @SerializedName("overlay") val cartOverlay: WidgetOverlay? = null,
    @Expose @SerializedName("all_sold_out") val allSoldOut: Boolean = false,
    @Expose @SerializedName("call_to_order") val cartCallToOrder: CallToOrder? = null,
    @Expose @SerializedName("target") val target: String? = null,
    var widgetProducts: List<ProductRegular>? = null,
    val hasCallToOrder: Boolean = false,
    val cartProduct: WidgetProduct? = null,
    var wishListEmptySectionTranslations: WishListEmptySectionTranslations? = null
) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a null summaryEntries writes just 0, while two entries write 1, 2, and then
     * both entries.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (summaryEntries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(summaryEntries.size)
            for (entry in summaryEntries) {
                entry.writeToParcel(out, flags)
            }
        }
        if (subTotal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subTotal.writeToParcel(`out`, flags)
        }
        if (products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because products is a var, so Kotlin cannot smart-cast it after the
            // null check.
            out.writeInt(products!!.size)
            for (product in products!!) {
                product.writeToParcel(`out`, flags)
            }
        }
        if (cartFreeShipping == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cartFreeShipping.writeToParcel(`out`, flags)
        }
        // Parcel.writeString records null itself, so strings need no presence flag.
        out.writeString(title)
        out.writeString(text)
        out.writeString(cta)
        out.writeString(type)
        out.writeString(sku)
        out.writeString(strategy)
        out.writeString(seeAllCTA)
        if (cartOverlay == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cartOverlay.writeToParcel(`out`, flags)
        }
        // Booleans are stored as 1 or 0, and the Creator reads any nonzero value as true.
        out.writeInt(if (allSoldOut) 1 else 0)

        if (cartCallToOrder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cartCallToOrder.writeToParcel(`out`, flags)
        }
        out.writeString(target)

        if (widgetProducts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(widgetProducts!!.size)
            for (product in widgetProducts!!) {
                // Unlike the other nested objects, these are written with writeParcelable, which
                // stores the class name before the data, so the Creator must read them with
                // readParcelable.
                out.writeParcelable(product, flags)
            }
        }

        out.writeInt(if (hasCallToOrder) 1 else 0)

        if (cartProduct == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cartProduct.writeToParcel(`out`, flags)
        }

        if (wishListEmptySectionTranslations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            wishListEmptySectionTranslations!!.writeToParcel(`out`, flags)
        }

    }

    class Creator : Parcelable.Creator<WidgetSection> {
        /**
         * Kotlin evaluates the constructor arguments left to right, so the reads happen in
         * parameter order, which matches the write order.
         */
        override fun createFromParcel(p: Parcel): WidgetSection {
            return WidgetSection(
                    if (p.readInt() == 0) null else ArrayList<SummaryEntry>().also {
                        // The range is built once, so the size is read before the first element is
                        // read.
                        for (i in 0 until p.readInt()) {
                            it.add(SummaryEntry.CREATOR.createFromParcel(p))
                        }
                    }
                    ,
                    if (p.readInt() == 0) null else SubTotal.CREATOR.createFromParcel(p),
                    if (p.readInt() == 0) null else ArrayList<WidgetProduct>().also {
                        for (i in 0 until p.readInt()) {
                            it.add(WidgetProduct.CREATOR.createFromParcel(p))
                        }
                    }
                    ,
                    if (p.readInt() == 0) null else WidgetFreeShipping.CREATOR.createFromParcel(p),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    p.readString(),
                    if (p.readInt() == 0) null else WidgetOverlay.CREATOR.createFromParcel(p),
                    p.readInt() != 0,
                    if (p.readInt() == 0) null else CallToOrder.CREATOR.createFromParcel(p),
                    p.readString(),
                    if (p.readInt() == 0) null else ArrayList<Parcelable?>().also {
                        // The elements are collected as Parcelable and then cast unchecked to
                        // List<ProductRegular>. The class loader of WidgetSection is used to
                        // resolve the stored class names.
                        for (i in 0 until p.readInt()) {
                            it.add(p.readParcelable<Parcelable>(WidgetSection::class.java.classLoader))
                        }
                    }
                        as List<ProductRegular>?,
                    p.readInt() != 0,
                    if (p.readInt() == 0) null else WidgetProduct.CREATOR.createFromParcel(p),
                    if (p.readInt() == 0) null else WishListEmptySectionTranslations.CREATOR.createFromParcel(p)
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<WidgetSection?> {
            return arrayOfNulls<WidgetSection>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetSection> = Creator()
    }

}
