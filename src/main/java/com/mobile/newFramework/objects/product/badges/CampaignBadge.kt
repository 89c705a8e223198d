/*
 * Holds a campaign badge's identifier and image badge, filled by Gson and sent across a Parcel as
 * the identifier followed by the images.
 */
package com.mobile.newFramework.objects.product.badges

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CampaignBadge(
    @field:Expose
    @field:SerializedName("identifier")
    val identifier: String? = null,

    @field:Expose
    @field:SerializedName("images")
    val images: Badge? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        // writeParcelable records the class name before the contents, so createFromParcel needs a
        // class loader to resolve it, and a null images value comes back as null.
        parcel.writeParcelable(images, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignBadge> {
        override fun createFromParcel(parcel: Parcel): CampaignBadge {
            return CampaignBadge(
                parcel.readString(),
                parcel.readParcelable(CampaignBadge::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CampaignBadge?> {
            return arrayOfNulls(size)
        }
    }
}
