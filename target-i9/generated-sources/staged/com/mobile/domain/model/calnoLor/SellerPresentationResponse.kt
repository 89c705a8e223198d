package com.mobile.domain.model.calnoLor

import android.os.Parcel
import android.os.Parcelable
import com.mobile.domain.model.seller.Seller

data class SellerPresentationResponse(
    val seller: Seller,
    val calnoLorTranslations: CalnoLorTranslations?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // seller is non-null, so it is written first with no flag, and the reader builds it before
        // reading the translations flag.
        seller.writeToParcel(parcel, flags)
        // Presence flag for the optional translations.
        val translations = calnoLorTranslations
        if (translations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            translations.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SellerPresentationResponse> {
        override fun createFromParcel(parcel: Parcel): SellerPresentationResponse {
            // Argument evaluation order matters here: Seller must be read before the flag int,
            // matching the write order.
            return SellerPresentationResponse(
                Seller.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CalnoLorTranslations.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SellerPresentationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
