package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TallaNexConfig(
        @SerializedName("label")
        @Expose
        val label: String? = ""
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TallaNexConfig> {
        override fun createFromParcel(parcel: Parcel): TallaNexConfig {
            // readString may return null, so a restored label can be null even though the
            // constructor default is an empty string.
            return TallaNexConfig(parcel.readString())
        }

        override fun newArray(size: Int): Array<TallaNexConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TallaNexConfig> = Creator()
    }

}
