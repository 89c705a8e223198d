package com.mobile.newFramework.objects.product.reviews

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Minimum and maximum star size, either of which may be absent.
 */
data class StarSize(

    @Expose @SerializedName("min")
        val minStarSize: Int?,

    @Expose @SerializedName("max")
        val maxStarSize: Int?) : Parcelable {

    /**
     * Each nullable Int is stored as a presence flag and then the value. For example, min=1 and
     * max=null writes 1, 1, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        minStarSize?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        maxStarSize?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StarSize> = object : Parcelable.Creator<StarSize> {
            override fun createFromParcel(source: Parcel): StarSize {
               // Arguments are evaluated left to right, so each flag is read before its value, and
               // a 0 flag consumes no value.
               return StarSize(
                   if (source.readInt() == 0) null else source.readInt(),
                   if (source.readInt() == 0) null else source.readInt())
            }

            override fun newArray(size: Int): Array<StarSize?> {
                return arrayOfNulls(size)
            }
        }
    }
}
