package com.mobile.domain.model.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SponsorProductsContent(@Expose
                                  @SerializedName("conversion_tracking_url")
                                  val conversionTrackingUrl: String) : Parcelable {

    class SponsorProductsContentCreator : Parcelable.Creator<SponsorProductsContent> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SponsorProductsContent(
                readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SponsorProductsContent>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // With a single field, the parcel holds only this one string, with no presence flag.
            writeString(conversionTrackingUrl)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsorProductsContent> = SponsorProductsContentCreator()
    }
}
