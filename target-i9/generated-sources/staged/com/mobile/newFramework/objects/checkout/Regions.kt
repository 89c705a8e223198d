package com.mobile.newFramework.objects.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Regions(
    @SerializedName("data")
    val regions: ArrayList<Region>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serializes this object into a Parcel.
     *
     * @param out   The Parcel in which the object
     * should be written.
     * @param flags Additional flags about how the object
     * should be written.  May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 flag lets a null list and an empty list come back as different values;
        // createFromParcel reads the same flag first.
        if (regions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the elements so the reader knows how many Region records
            // follow.
            out.writeInt(regions.size)
            regions.forEach {
                // Each Region is written inline, without a class name, so the reader must call
                // Region.CREATOR directly.
                it.writeToParcel(out, flags)
            }
        }

    }

    companion object {

        /**
         * Used to regenerate your object. All Parcelables
         * must have a CREATOR that implements these two methods
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Regions> = object : Parcelable.Creator<Regions> {
            /**
             * Reads a presence flag, then the number of regions followed by each region.
             *
             * @param p The Parcel containing this object's data.
             * @return The new instance of this object.
             */
            override fun createFromParcel(p: Parcel): Regions {
                // Reads must mirror writeToParcel exactly: flag, then count, then that many
                // regions.
                val regions = if (p.readInt() == 0) {
                    null
                } else {
                    val size = p.readInt()
                    // A size of 0 yields an empty list, not null.
                    ArrayList<Region>(size).apply {
                        var pos = 0
                        while (pos != size) {
                            add(Region.CREATOR.createFromParcel(p))
                            pos++
                        }
                    }
                }


                return Regions(regions)
            }

            override fun newArray(size: Int): Array<Regions?> {
                return arrayOfNulls(size)
            }
        }

    }
}
