package com.mobile.newFramework.objects.newsfeed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are written in constructor order and read back by position, so reordering either side
 * swaps values between fields.
 */
data class NewsFeedBannerRemoteResponse(
    @Expose @SerializedName("image") var image: String?,
    @Expose @SerializedName("target") val target: String?,
    @Expose @SerializedName("share_url") val shareUrl: String?,
    @Expose @SerializedName("share_text") val shareText: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so missing fields come back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(target)
        out.writeString(shareUrl)
        out.writeString(shareText)
    }

    companion object CREATOR : Parcelable.Creator<NewsFeedBannerRemoteResponse> {
        override fun createFromParcel(parcel: Parcel): NewsFeedBannerRemoteResponse {
            return NewsFeedBannerRemoteResponse(parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NewsFeedBannerRemoteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
