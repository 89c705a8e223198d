/*
 * Describes the format of a page, including its name, tracking dimensions, background colour, ad
 * targeting and translations as filled by Gson, and moves it through a Parcel. Each nullable
 * nested value is preceded by a 1 or 0 presence marker, and the nested objects write and read
 * themselves through their own writeToParcel and CREATOR. writeToParcel writes name, tracking
 * list, colour, ads and translations in that order, and createFromParcel reads them in exactly
 * that order, so both must change together.
 */
package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.inbox.Translation
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions

/**
 * Object for page format
 */
data class PageFormat(

        @SerializedName("name")
        @Expose
        var name: String? = null,

        @SerializedName("tracking")
        @Expose
        var trackingInfo: List<TrackingPageDimensions>? = null,

        @SerializedName("cms_background_color")
        @Expose
        var cmsBackgroundColor: String? = null,

        @SerializedName("ads")
        @Expose
        var adTargeting: AdTargeting? = null,

        @SerializedName("translations")
        @Expose
        var translation: Translation? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // A present list is written as marker 1, its size, then each element; two dimensions give
        // 1, 2 and two element records, while an empty list gives 1, 0.
        trackingInfo?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (tracking in trackingInfo!!) {
                tracking.writeToParcel(dest, 0)
            }
        } ?: dest.writeInt(0)
        dest.writeString(cmsBackgroundColor)
        // Nested objects get only a presence marker and no length, since each object reads back
        // exactly what it wrote.
        adTargeting?.let {
            dest.writeInt(1)
            adTargeting!!.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        translation?.let {
            dest.writeInt(1)
            translation!!.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<PageFormat> {

        /**
         * Creates a PageFormat object from a Parcel.
         */
        override fun createFromParcel(parcel: Parcel): PageFormat {
            return PageFormat(
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // The size written by writeToParcel fixes how many element records are
                        // consumed here; a wrong count would shift every later read.
                        val length = parcel.readInt()
                        val tracking: MutableList<TrackingPageDimensions> =
                                ArrayList(length)
                        for (i in 0 until length) {
                            tracking.add(
                                    TrackingPageDimensions.CREATOR.createFromParcel(parcel))
                        }
                        tracking
                    } else {
                        null
                    },
                    parcel.readString(),
                    if (parcel.readInt() != 0) AdTargeting.CREATOR.createFromParcel(
                            parcel) else null,
                    if (parcel.readInt() != 0) Translation.CREATOR.createFromParcel(
                            parcel) else null)
        }

        override fun newArray(size: Int): Array<PageFormat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<PageFormat> = Creator()
    }
}
