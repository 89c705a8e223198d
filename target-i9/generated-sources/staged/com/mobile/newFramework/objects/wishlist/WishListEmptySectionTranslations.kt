package com.mobile.newFramework.objects.wishlist

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WishListEmptySectionTranslations(
    @Expose @SerializedName("type")
    val type: String? = null,
    @Expose @SerializedName("title")
    val title: String? = null,
    @Expose @SerializedName("text")
    val text: String? = null,
    @Expose @SerializedName("cta")
    val cta: String? = null,
) : Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<WishListEmptySectionTranslations> {
        override fun createFromParcel(parcel: Parcel): WishListEmptySectionTranslations {
            // Reads must follow the write order in writeToParcel: type, title, text, cta. Null
            // strings round-trip as null.
            return WishListEmptySectionTranslations(
                type = parcel.readString(),
                title = parcel.readString(),
                text = parcel.readString(),
                cta = parcel.readString())
        }

        override fun newArray(size: Int): Array<WishListEmptySectionTranslations?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a write here without the same change in createFromParcel
     * shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(cta)
    }

}
