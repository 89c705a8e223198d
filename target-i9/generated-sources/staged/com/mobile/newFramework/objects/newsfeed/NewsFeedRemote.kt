package com.mobile.newFramework.objects.newsfeed

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class NewsFeedRemote(
    @Expose @SerializedName("data") val banners: List<NewsFeedBannerRemoteResponse>?,
    @Expose @SerializedName("image_list") val imageList: List<String>?,
    @Expose @SerializedName("label") val label: String?,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("label_background_color") val labelBackgroundColor: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("seller_name") val sellerName: String?,
    @Expose @SerializedName("seller_entity") val sellerEntity: NewsFeedSellerRemote?,
    @Expose @SerializedName("target") val target: String?,
    @Expose @SerializedName("tracking") val tracking: NewsFeedRemoteTracking?,
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("share_url") val shareUrl: String?,
    @Expose @SerializedName("share_text") val shareText: String?,
    @Expose @SerializedName("date") val date: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable non-string field is preceded by an int flag, 0 for null and 1 for present.
     * Creator reads the flags in the same order, so a new field must go at the same position on
     * both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag, then the size and each banner
        if (banners == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Banners are written inline with no class name, so the reader needs the count and
            // must call the banner CREATOR itself.
            out.writeInt(banners.size)
            for (banner in banners) {
                banner.writeToParcel(out, flags)
            }
        }
        out.writeStringList(imageList)
        out.writeString(label)
        out.writeString(title)
        out.writeString(labelBackgroundColor)
        out.writeString(message)
        out.writeString(sellerName)
        if (sellerEntity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sellerEntity.writeToParcel(out, flags)
        }
        out.writeString(target)
        if (tracking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tracking.writeToParcel(out, flags)
        }
        out.writeString(type)
        out.writeString(shareUrl)
        out.writeString(shareText)
        // The flag lets a null date survive the round trip, since writeLong has no null value.
        if (date == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(date)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsFeedRemote> = Creator()

        @VisibleForTesting
        fun none(type: String = ""): NewsFeedRemote {
            // Test placeholder with empty strings, three blank images, seller id -1 and no date.
            // Only type varies.
            return NewsFeedRemote(
                emptyList(), listOf("", "", ""), "", "", "", "", "",
                NewsFeedSellerRemote(-1L, "", false), "",
                NewsFeedRemoteTracking(""),
                type, "", "", null)
        }
    }

    class Creator : Parcelable.Creator<NewsFeedRemote> {
        override fun createFromParcel(parcel: Parcel): NewsFeedRemote {
            val banners: ArrayList<NewsFeedBannerRemoteResponse>?
            if (parcel.readInt() == 0) {
                banners = null
            } else {
                val size = parcel.readInt()
                banners = ArrayList(size)
                for (i in 0 until size) {
                    banners.add(NewsFeedBannerRemoteResponse.CREATOR.createFromParcel(parcel))
                }
            }
            // Kotlin evaluates arguments left to right, so these reads run in parameter order and
            // must match writeToParcel.
            return NewsFeedRemote(
                banners,
                parcel.createStringArrayList(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt().takeUnless { it == 0 }?.let { NewsFeedSellerRemote.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().takeUnless { it == 0 }?.let { NewsFeedRemoteTracking.CREATOR.createFromParcel(parcel) },
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readInt().takeUnless { it == 0 }?.let { parcel.readLong() }
            )
        }

        override fun newArray(size: Int): kotlin.Array<NewsFeedRemote?> {
            return arrayOfNulls(size)
        }
    }
}
