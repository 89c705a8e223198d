/*
 * Holds one page's display and tracking settings, read from JSON by Gson using the serialized
 * names, and passes them between Android components as a Parcelable. Two lookups pull the page
 * type and subtype out of the tracking key/value list. writeToParcel and
 * PageFormatCreator.createFromParcel share one field order: name, tracking list, background color,
 * ad list, translation, sponsored content. Each nullable object or list is preceded by a 0/1
 * presence int, so the two methods must always change together.
 */
package com.mobile.domain.model.productsmodule.components

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.inbox.Translation
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions

data class PageFormat(@Expose
                      @SerializedName("name")
                      val name: String? = null,

                      @Expose
                      @SerializedName("tracking")
                      var trackingInfo: List<TrackingPageDimensions>? = null,

                      @Expose
                      @SerializedName("cms_background_color")
                      val cmsBackgroundColor: String? = null,

                      @Expose
                      @SerializedName("ads")
                      val adTargeting: ArrayList<AdTargeting>? = null,

                      @Expose
                      @SerializedName("translations")
                      val translation: Translation? = null,

                      @Expose
                      @SerializedName("sponsored_products")
                      val sponsorProductsContent: SponsorProductsContent? = null) : Parcelable {

    /**
     * Returns the value of the first tracking entry whose key is "page_type". It yields an empty
     * string when the list is null, has no such key, or that entry has no value.
     */
    fun getPageType() = trackingInfo?.find { it.key == "page_type" }?.value.orEmpty()

    /**
     * Same lookup as getPageType, for the "page_sub_type" key.
     */
    fun getPageSubType() = trackingInfo?.find { it.key == "page_sub_type" }?.value.orEmpty()

    /**
     * After this, both lookups above return empty and the next writeToParcel writes a 0 flag for
     * tracking. Because trackingInfo is a constructor property, clearing it also changes this data
     * class's equals and hashCode.
     */
    fun clearTrackingInfo() {
        this.trackingInfo = null
    }

    override fun describeContents(): Int = 0

    class PageFormatCreator : Parcelable.Creator<PageFormat> {

        override fun createFromParcel(parcel: Parcel): PageFormat {
            with(parcel) {
                // Kotlin evaluates constructor arguments left to right, so the reads below consume
                // the parcel in exactly the order writeToParcel wrote it.
                return PageFormat(
                    readString(),
                    // a presence flag, then the element count, then the elements
                    if (readInt() == 0) null else readInt().let { count ->
                        ArrayList<TrackingPageDimensions>(count).apply {
                            for (i in 0 until count) {
                                // Elements are read straight through the element type's creator,
                                // with no class name. This matches writeToParcel, which calls each
                                // element's own writeToParcel.
                                add(TrackingPageDimensions.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    readString(), if (readInt() == 0) null else readInt().let { count ->
                        ArrayList<AdTargeting>(count).apply {
                            for (i in 0 until count) {
                                // parcelableCreator finds the AdTargeting CREATOR, and each
                                // element is read in the same untagged form it was written.
                                add(parcelableCreator<AdTargeting>().createFromParcel(parcel))
                            }
                        }
                    },
                    if (readInt() == 0) null else Translation.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else SponsorProductsContent.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<PageFormat>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            if (trackingInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A list of two entries writes 1, then 2, then each entry's own fields one after
                // another. An empty list writes 1, 0 and reads back as an empty list, not null.
                writeInt(trackingInfo!!.size)
                for (i in trackingInfo!!) {
                    i.writeToParcel(this, flags)
                }
            }
            writeString(cmsBackgroundColor)
            if (adTargeting == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(adTargeting.size)
                for (i in adTargeting) {
                    i.writeToParcel(this, flags)
                }
            }
            // Single objects use the same 0/1 flag but have no count.
            if (translation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                translation.writeToParcel(this, flags)
            }
            if (sponsorProductsContent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sponsorProductsContent.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageFormat> = PageFormatCreator()
    }
}
