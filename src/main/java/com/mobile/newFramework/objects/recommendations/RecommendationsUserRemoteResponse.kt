/*
 * Wraps the product list found under the recommendations key of a JSON response and makes it
 * Parcelable. The parcel holds a count followed by that many products, written by writeToParcel
 * and read back by CREATOR in the same order.
 */
package com.mobile.newFramework.objects.recommendations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.pojo.ProductRegular

data class RecommendationsUserRemoteResponse(
    @SerializedName(value = "recommendations")
    @Expose
    val products: List<ProductRegular>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(products.size)
        products.forEach { out.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationsUserRemoteResponse> =
            object : Parcelable.Creator<RecommendationsUserRemoteResponse> {
                override fun createFromParcel(parcel: Parcel) = RecommendationsUserRemoteResponse(
                    arrayListOf<ProductRegular>().apply {
                        // The count is read first and readParcelable is then called once per
                        // product; a count of 0 gives an empty list, and a null entry makes the !!
                        // throw.
                        repeat(parcel.readInt()) {
                            add(parcel.readParcelable(RecommendationsUserRemoteResponse::class.java.classLoader)!!)
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<RecommendationsUserRemoteResponse>(size)
            }
    }
}
