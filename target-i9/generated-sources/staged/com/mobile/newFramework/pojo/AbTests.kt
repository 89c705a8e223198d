package com.mobile.newFramework.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AbTests(
    @SerializedName("experiments")
    val experiments: Experiments?,
    @SerializedName("tracking")
    var tracking: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AbTests> {
        override fun createFromParcel(parcel: Parcel): AbTests {
            return AbTests(
                experiments = when {
                    // Reads the presence flag before any Experiments field. Any non-zero value,
                    // not only 1, counts as present.
                    parcel.readInt() == 0 -> null
                    else -> Experiments.createFromParcel(parcel)
                },
                tracking = parcel.readString(),

                )
        }

        override fun newArray(size: Int): Array<AbTests?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel layout is an int flag, then the five Experiments strings when the flag is 1, then
     * tracking. createFromParcel must read in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the experiments follow
        experiments.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(tracking)

    }
}
