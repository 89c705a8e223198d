/*
 * Holds a titled list of products parsed from JSON through the Gson annotations, and makes it
 * Parcelable so it can be passed in a bundle or across processes. writeToParcel writes the title,
 * then the product count, then each product. CREATOR reads them back in that same order, so any
 * change to one side must be made on the other.
 */
package com.mobile.newFramework.objects.recommendations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.pojo.ProductRegular

data class RecommendationsStrategyRemoteResponse(
    @SerializedName(value = "title")
    @Expose
    val title: String,
    @SerializedName(value = "products")
    @Expose
    val products: List<ProductRegular>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The count comes before the products so the reader knows how many readParcelable calls to
        // make; an empty list writes only 0.
        out.writeInt(products.size)
        products.forEach { out.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationsStrategyRemoteResponse> =
            object : Parcelable.Creator<RecommendationsStrategyRemoteResponse> {
                override fun createFromParcel(parcel: Parcel) = RecommendationsStrategyRemoteResponse(
                    parcel.readString()!!,
                    arrayListOf<ProductRegular>().apply {
                        repeat(parcel.readInt()) {
                            // Each product is restored with this class's loader, and the !! throws
                            // if an entry comes back null.
                            add(parcel.readParcelable(RecommendationsStrategyRemoteResponse::class.java.classLoader)!!)
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<RecommendationsStrategyRemoteResponse>(size)
            }
    }
}
