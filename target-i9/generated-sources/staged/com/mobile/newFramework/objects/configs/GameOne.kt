package com.mobile.newFramework.objects.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GameOne(
        @SerializedName("target")
        @Expose
        var target: String?,

        @SerializedName("campaign_time")
        @Expose
        var campaignTime: Long?,

        @SerializedName("play_after")
        @Expose
        var playAfter: String?

) : Parcelable {

    /**
     * Reads target, campaignTime and playAfter in the same order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(target)
        // writeValue tags the type, so a null campaignTime survives. writeLong could not carry
        // null.
        writeValue(campaignTime)
        writeString(playAfter)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameOne> = object : Parcelable.Creator<GameOne> {
            override fun createFromParcel(source: Parcel): GameOne = GameOne(source)
            override fun newArray(size: Int): Array<GameOne?> = arrayOfNulls(size)
        }
    }
}
