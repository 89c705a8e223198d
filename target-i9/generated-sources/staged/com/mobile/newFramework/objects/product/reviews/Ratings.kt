package com.mobile.newFramework.objects.product.reviews

import android.os.Parcel
import android.os.Parcelable
import androidx.collection.ArrayMap
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Star breakdown from "by_stars" keyed by string, plus the based_on count.
 */
data class Ratings(

    @Expose @SerializedName("by_stars")
        val byStarsObject: ArrayMap<String, Int>?,

    @Expose @SerializedName("based_on")
        val basedOn: Int) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue writes a type tag before the map, so a null map round-trips as null instead
        // of an empty one.
        dest.writeValue(byStarsObject)
        dest.writeInt(basedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ratings> = object : Parcelable.Creator<Ratings> {
            override fun createFromParcel(source: Parcel): Ratings {
                // Parcel reads maps back as HashMap, so copy them into an ArrayMap
                @Suppress("UNCHECKED_CAST")
                val byStars = (source.readValue(Ratings::class.java.classLoader) as Map<String, Int>?)
                    ?.let { ArrayMap<String, Int>(it.size).apply { putAll(it) } }
                // basedOn is read only after the map value, matching the write order.
                return Ratings(byStars, source.readInt())
            }

            override fun newArray(size: Int): Array<Ratings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
