package com.mobile.domain.model.calnoLor

import android.os.Parcel
import android.os.Parcelable
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.domain.model.seller.Seller
import com.mobile.newFramework.objects.common.PaginationCalnoLor
import com.mobile.newFramework.objects.common.WidgetSection

/**
 * The parcel layout is positional. writeToParcel and createFromParcel must handle the six fields
 * in the same order, from sellers through paginationInfo.
 */
data class CalnoLorResponse(
    val sellers: List<Seller>? = null,
    val suggestedSellers: List<Seller>? = null,
    val sections: WidgetSection? = null,
    val page: PageFormat? = null,
    val translations: CalnoLorTranslations? = null,
    var paginationInfo: PaginationCalnoLor? = null
) : Parcelable {

    // Every nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val sellerList = sellers
        if (sellerList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count follows the flag, so an empty list writes 1 then 0 and reads back as an
            // empty list, not null.
            parcel.writeInt(sellerList.size)
            for (seller in sellerList) {
                // Items carry no flags of their own, and Seller.CREATOR reads them back in this
                // same sequence.
                seller.writeToParcel(parcel, flags)
            }
        }
        val suggestedList = suggestedSellers
        if (suggestedList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(suggestedList.size)
            for (seller in suggestedList) {
                seller.writeToParcel(parcel, flags)
            }
        }
        val section = sections
        if (section == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            section.writeToParcel(parcel, flags)
        }
        val format = page
        if (format == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            format.writeToParcel(parcel, flags)
        }
        val texts = translations
        if (texts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            texts.writeToParcel(parcel, flags)
        }
        val pagination = paginationInfo
        if (pagination == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pagination.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<CalnoLorResponse> {
        override fun createFromParcel(parcel: Parcel): CalnoLorResponse {
            // For example, two sellers and no suggestions read as 1, 2, seller, seller, then 0.
            val sellers = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Seller>(size)
                repeat(size) { list.add(Seller.CREATOR.createFromParcel(parcel)) }
                list
            }
            val suggestedSellers = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Seller>(size)
                repeat(size) { list.add(Seller.CREATOR.createFromParcel(parcel)) }
                list
            }
            // Each single object is a flag followed by its body. Skipping one flag read shifts
            // every later field.
            val sections = if (parcel.readInt() == 0) null else WidgetSection.CREATOR.createFromParcel(parcel)
            val page = if (parcel.readInt() == 0) null else PageFormat.CREATOR.createFromParcel(parcel)
            val translations =
                if (parcel.readInt() == 0) null else CalnoLorTranslations.CREATOR.createFromParcel(parcel)
            val paginationInfo =
                if (parcel.readInt() == 0) null else PaginationCalnoLor.CREATOR.createFromParcel(parcel)
            return CalnoLorResponse(sellers, suggestedSellers, sections, page, translations, paginationInfo)
        }

        override fun newArray(size: Int): Array<CalnoLorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
