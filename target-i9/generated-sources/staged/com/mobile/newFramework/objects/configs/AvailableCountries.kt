package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableCountries(
        @SerializedName("md5") val md5:String?,
        @SerializedName("data") val availableCountries: ArrayList<CountryObject>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableCountries> = AvailableCountries.Creator()
    }

    class Creator : Parcelable.Creator<AvailableCountries> {
        override fun createFromParcel(parcel: Parcel): AvailableCountries {
            return AvailableCountries(parcel.readString(), parcel.run {
                // Must mirror writeToParcel. A 0 means the list was null. Otherwise a size and
                // that many CountryObject entries follow.
                if (readInt() == 0) null
                else {
                    val size = readInt()
                    ArrayList<CountryObject>(size).apply {
                        var i = 0
                        // A size of 0 gives an empty list, not null.
                        while (i != size) add(CountryObject.CREATOR.createFromParcel(parcel)).also { i++ }
                    }
                }
            })
        }

        override fun newArray(size: Int): Array<AvailableCountries?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(md5)

        // A leading 0 marks a null list and a 1 marks a present one, so an empty list stays
        // distinct from null. The size and then each country follow.
        if (availableCountries == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(availableCountries.size)
            for (country in availableCountries) {
                country.writeToParcel(out,flags)
            }
        }
    }

}
