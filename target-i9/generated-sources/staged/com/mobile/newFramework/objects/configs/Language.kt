package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Language(
        @SerializedName("code")
        @Expose
        var langCode: String? = null,

        @SerializedName("name")
        @Expose
        var langName: String? = null,

        @SerializedName("default")
        @Expose
        var isDefault: Boolean = true,

        @Expose
        var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(langCode)
        out.writeString(langName)
        // Booleans are written as 1 or 0. createFromParcel reads the same four values in this
        // exact order, so any reordering must change both.
        out.writeInt(if (isDefault) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Language> = Creator()
    }
}
