package com.mobile.newFramework.objects.inbox

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Translation(

        @Expose @SerializedName("title")
        val title: String,

        @Expose @SerializedName("sub_title")
        val subtitle: String,

        @Expose @SerializedName("cta")
        val cta: String,

        @Expose @SerializedName("type")
        val type: String

) : Parcelable {

    override fun describeContents(): Int {

        return 0
    }

    /**
     * Strings are written in declaration order. createFromParcel reads them back in that same
     * order, so reordering either side swaps the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(this.title)
        out.writeString(this.subtitle)
        out.writeString(this.cta)
        out.writeString(this.type)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Translation> = object : Parcelable.Creator<Translation> {

            override fun createFromParcel(parcel: Parcel): Translation {

                // Each read asserts non-null, so a parcel holding a null string here throws
                // instead of building a Translation.
                return Translation(

                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Translation?> {

                return arrayOfNulls(size)
            }
        }
    }
}
