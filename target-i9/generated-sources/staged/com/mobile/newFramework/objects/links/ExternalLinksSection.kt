package com.mobile.newFramework.objects.links

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The shop's other services listed under the help tab, each with a label, an icon and a link.
 */
data class ExternalLinksSection(
    @Expose
    @SerializedName("external_links")
    val externalLinks: List<ExternalLink> = emptyList(),
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeTypedList(externalLinks)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExternalLinksSection> {
        override fun createFromParcel(parcel: Parcel): ExternalLinksSection =
            ExternalLinksSection(parcel.createTypedArrayList(ExternalLink.CREATOR).orEmpty())

        override fun newArray(size: Int): Array<ExternalLinksSection?> = arrayOfNulls(size)
    }

    /** One service: its label, icon and the page it opens. */
    data class ExternalLink(
        @Expose
        @SerializedName("label")
        val label: String? = null,
        @Expose
        @SerializedName("image")
        val image: String? = null,
        @Expose
        @SerializedName("target")
        val target: String? = null,
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(label)
            out.writeString(image)
            out.writeString(target)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ExternalLink> {
            override fun createFromParcel(parcel: Parcel): ExternalLink =
                ExternalLink(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<ExternalLink?> = arrayOfNulls(size)
        }
    }
}
