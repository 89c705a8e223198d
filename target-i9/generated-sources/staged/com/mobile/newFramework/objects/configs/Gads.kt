package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Gads(
        @SerializedName("placements")
        @Expose
        var placements: Placements? = null) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        val placements = this.placements
        // A leading flag tells the reader whether placements follow
        out.writeInt(if (placements == null) 0 else 1)
        // Placements' fields are written inline with no class name, so the reader must call
        // Placements.CREATOR.
        placements?.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<Gads> {

        /**
         * The flag is read first. Placements' data follows only when it is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): Gads {
            return Gads(
                    if (parcel.readInt() == 0) null else Placements.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Gads?> {
            return arrayOfNulls(size)
        }
    }
}
