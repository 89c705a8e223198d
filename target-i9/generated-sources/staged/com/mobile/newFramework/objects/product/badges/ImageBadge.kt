package com.mobile.newFramework.objects.product.badges

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds one string per screen density, keyed by the JSON names hdpi through xxxhdpi. Any of them
 * may be absent and stay null.
 */
data class ImageBadge(@SerializedName("hdpi")
                     @Expose
                     val hdpi: String? = null,
                     @SerializedName("mdpi")
                     @Expose
                     val mdpi: String? = null,
                     @SerializedName("xhdpi")
                     @Expose
                     val xhdpi: String? = null,
                     @SerializedName("xxhdpi")
                     @Expose
                     val xxhdpi: String? = null,
                     @SerializedName("xxxhdpi")
                     @Expose
                     val xxxhdpi: String? = null): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Five strings are written in a fixed order with no flags. writeString accepts null, so
     * missing densities come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hdpi)
        dest.writeString(mdpi)
        dest.writeString(xhdpi)
        dest.writeString(xxhdpi)
        dest.writeString(xxxhdpi)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageBadge> {
            override fun createFromParcel(source: Parcel): ImageBadge =
                    ImageBadge(
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString()
                    )

            override fun newArray(size: Int): Array<ImageBadge?> =
                    arrayOfNulls(size)
        }
    }
}
