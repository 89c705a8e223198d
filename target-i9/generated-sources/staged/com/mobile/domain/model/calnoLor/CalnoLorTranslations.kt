package com.mobile.domain.model.calnoLor

import android.os.Parcel
import android.os.Parcelable

data class CalnoLorTranslations(
    val suggestedSellersTitle: String? = null,
    val emptyItemsText: String? = null,
    val profileCTA: String? = null,
    val seeAllCTA: String? = null
) : Parcelable {

    /**
     * writeString records null itself, so no presence flags are needed. The four strings must be
     * read back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suggestedSellersTitle)
        parcel.writeString(emptyItemsText)
        parcel.writeString(profileCTA)
        parcel.writeString(seeAllCTA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalnoLorTranslations> {
        override fun createFromParcel(parcel: Parcel): CalnoLorTranslations {
            // The arguments follow the write order: title, empty text, profile CTA, see-all CTA.
            return CalnoLorTranslations(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CalnoLorTranslations?> {
            return arrayOfNulls(size)
        }
    }
}
