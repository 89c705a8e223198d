package com.mobile.domain.model.productsmodule.components

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel reads cta, title, text, options, submitCTA and successTopMessage in the order
 * writeToParcel writes them. Swapping any write shifts every later read.
 */
data class RemindMeResponse(@JvmField var cta: String? = null,
                            @JvmField var title: String? = null,
                            @JvmField var text: String? = null,
                            @JvmField var options: List<RemindMeOptions>? = null,
                            @JvmField var submitCTA: String? = null,
                            @JvmField var successTopMessage: String? = null) : Parcelable {

    class RemindMeResponseCreator : Parcelable.Creator<RemindMeResponse> {

        override fun createFromParcel(parcel: Parcel): RemindMeResponse {
            with(parcel) {
                return RemindMeResponse(
                    readString(),
                    readString(),
                    readString(),
                    // a presence flag, then the element count, then the elements
                    if (readInt() == 0) null
                    else readInt().let { count ->
                        ArrayList<RemindMeOptions>(count).apply {
                            for (i in 0 until count) {
                                // Options are written bare, with no class name, so each one is
                                // rebuilt through RemindMeOptions.CREATOR.
                                add(RemindMeOptions.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<RemindMeResponse>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(cta)
            writeString(title)
            writeString(text)
            // Flag 0 restores null options, and flag 1 with count 0 restores an empty list, so
            // null and empty stay distinct.
            if (options == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(options!!.size)
                for (i in options!!) {
                    i.writeToParcel(this, flags)
                }
            }
            writeString(submitCTA)
            writeString(successTopMessage)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemindMeResponse> = RemindMeResponseCreator()
    }
}
