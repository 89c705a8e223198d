package com.mobile.domain.model.productsmodule.components

import android.os.Parcel
import android.os.Parcelable

data class RemindMeOptions(@JvmField var value: String? = null,
                           @JvmField var text: String? = null,
                           @JvmField var selected: Boolean = false) : Parcelable {

    class RemindMeOptionsCreator : Parcelable.Creator<RemindMeOptions> {

        override fun createFromParcel(parcel: Parcel): RemindMeOptions {
            with(parcel) {
                // The read order is value, text, then the int flag, matching writeToParcel. Any
                // nonzero int reads as selected.
                return RemindMeOptions(readString(), readString(), readInt() != 0)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<RemindMeOptions>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(value)
            writeString(text)
            // The Boolean is stored as an int: 1 for true, 0 for false.
            writeInt((if (selected) 1 else 0))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemindMeOptions> = RemindMeOptionsCreator()
    }
}
