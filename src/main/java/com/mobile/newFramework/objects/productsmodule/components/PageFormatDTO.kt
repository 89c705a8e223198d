/*
 * Carries page format data from JSON (name, tracking dimensions, background color, ad targeting
 * and translations), converts it to the domain PageFormat and parcels it between Android
 * components. The parcel layout is a fixed sequence: the name string, the tracking list, the color
 * string, the ad list, then the translation. Each nullable list or object is led by a 0/1 presence
 * int. The private constructor reads that exact sequence back, so adding or reordering a field
 * needs matching changes on both sides.
 */
package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.inbox.Translation
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions

data class PageFormatDTO(
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("tracking") var trackingInfo: List<TrackingPageDimensions>? = null,
        @Expose @SerializedName("cms_background_color") var cmsBackgroundColor: String? = null,
        @Expose @SerializedName("ads") var adTargeting: List<AdTargetingDTO>? = null,
        @Expose @SerializedName("translations") var translation: Translation? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<TrackingPageDimensions>(size).apply {
                        for (i in 0 until size) {
                            add(TrackingPageDimensions.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<AdTargetingDTO>(size).apply {
                        for (i in 0 until size) {
                            add(AdTargetingDTO.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            },
            parcel.readInt().let { if (it == 0) null else Translation.CREATOR.createFromParcel(parcel) }) {
    }

    fun toDomainPageFormat(): PageFormat {
        // Only the ad targeting list is converted into domain objects, collected into a new
        // ArrayList; tracking info and translation are passed as they are.
        return PageFormat(name,
                trackingInfo,
                cmsBackgroundColor,
                adTargeting?.mapTo(ArrayList()) { it.toDomainAdTargeting() },
                translation)
    }

    override fun describeContents(): Int {
        return 0
    }

    //region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag, since writeString and readString carry null themselves.
        parcel.writeString(name)
        // Lists: presence flag, size, then each element's own parcel data
        if (trackingInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trackingInfo!!.size)
            trackingInfo!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(cmsBackgroundColor)
        if (adTargeting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adTargeting!!.size)
            adTargeting!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Translation is written last, so it must stay the last value the constructor reads.
        if (translation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            translation!!.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PageFormatDTO> = Creator()
    }

    class Creator : Parcelable.Creator<PageFormatDTO> {

        override fun createFromParcel(parcel: Parcel) =
            PageFormatDTO(parcel)

        override fun newArray(size: Int): Array<PageFormatDTO?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
