package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SponsoredProductsInfo(
        @Expose
        @SerializedName("impression_tracking_url")
        val impressionTrackingUrl: String? = null,
        @Expose
        @SerializedName("click_tracking_url")
        val clickTrackingUrl: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * ProductSponsored also writes this inline, so adding a field here shifts every value it reads
     * afterwards.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(impressionTrackingUrl)
        writeString(clickTrackingUrl)
    }

    companion object CREATOR : Parcelable.Creator<SponsoredProductsInfo> {
        /**
         * Both URLs may be null, and reads follow the write order above.
         */
        override fun createFromParcel(parcel: Parcel): SponsoredProductsInfo = with(parcel) {
            SponsoredProductsInfo((readString()),
                    (readString())
            )
        }

        override fun newArray(size: Int): Array<SponsoredProductsInfo?> = arrayOfNulls(size)
    }
}
