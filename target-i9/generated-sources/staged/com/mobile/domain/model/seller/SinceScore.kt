package com.mobile.domain.model.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, which gives a no-arg constructor. Gson therefore leaves a missing
 * label or value as an empty string.
 */
class SinceScore(
    @Expose
    @SerializedName("label")
    private var label: String = "",

    @Expose
    @SerializedName("value")
    private var value: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SinceScore) return false

        if (label != other.label) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Uses the same two fields as equals. A label of "a" with an empty value gives 97 * 31 = 3007.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
    }

    class SinceScoreCreator: Parcelable.Creator<SinceScore> {
        /**
         * Reads label then value, mirroring writeToParcel. The !! throws if either string was
         * written as null.
         */
        override fun createFromParcel(parcel: Parcel): SinceScore {
            return SinceScore(
                label = parcel.readString()!!,
                value = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SinceScore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SinceScore> = SinceScoreCreator()
    }

    override fun toString(): String {
        return "SinceScore(" +
                "label=$label, " +
                "value=$value)"
    }
}
