package com.mobile.domain.model.seller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * Holds a text and target pair, and both may be null. The no-arg constructor lets Gson leave
 * absent keys null.
 */
class SellerLink : Parcelable {

    @Expose
    @SerializedName("text")
    private val text: String?

    @Expose
    @SerializedName("target")
    private val target: String?

    constructor() : this(
        text = null,
        target = null
    )

    constructor(
        text: String?,
        target: String?
    ) {
        this.text = text
        this.target = target
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        other as SellerLink
        // Both fields take part, and two nulls compare equal.
        return !(text != other.text || target != other.target)
    }

    override fun hashCode() = Objects.hash(text, target)

    override fun toString() = "SellerLink(text=$text, target=$target)"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(target)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SellerLink> = object : Parcelable.Creator<SellerLink> {
            // Kotlin evaluates arguments left to right, so text is read before target, matching
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel) = SellerLink(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<SellerLink?>(size)
        }
    }
}
