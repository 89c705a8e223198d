package com.mobile.newFramework.objects.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Cities(
    @SerializedName("data")
    val cities: ArrayList<City>? = null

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
        if (cities == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the elements so the reader knows how many City records follow.
            out.writeInt(cities.size)
            cities.forEach {
                // Each City is written inline, without a class name, so the reader must call
                // City.CREATOR directly.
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
        val CREATOR: Parcelable.Creator<Cities> = object : Parcelable.Creator<Cities> {
            /**
             * Reads a presence flag, then the number of cities followed by each city.
             *
             * @param p The Parcel containing this object's data.
             * @return The new instance of this object.
             */
            override fun createFromParcel(p: Parcel): Cities {
                // Reads must mirror writeToParcel exactly: flag, then count, then that many
                // cities.
                val cities = if (p.readInt() == 0) {
                    null
                } else {
                    val size = p.readInt()
                    // A size of 0 yields an empty list, not null.
                    ArrayList<City>(size).apply {
                        var pos = 0
                        while (pos != size) {
                            add(City.CREATOR.createFromParcel(p))
                            pos++
                        }
                    }
                }
                return Cities(cities)
            }

            override fun newArray(size: Int): Array<Cities?> {
                return arrayOfNulls(size)
            }
        }

    }
}
