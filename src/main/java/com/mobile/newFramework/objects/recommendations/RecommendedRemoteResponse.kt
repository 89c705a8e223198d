/*
 * Holds a recommendations payload of page, title and products, filled from JSON by Gson, and
 * passes it between Android components as a Parcelable. writeToParcel writes the page, then the
 * title, then a product count followed by each product. Creator.createFromParcel reads the same
 * values back in that same order, so the two methods must always change together.
 */
package com.mobile.newFramework.objects.recommendations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

data class RecommendedRemoteResponse(@Expose
                             @SerializedName("page")
                             val page: PageFormat,
                             @Expose
                             @SerializedName("title")
                             val title: String,
                             @Expose
                             @SerializedName("products")
                             val products: List<ProductMultiple>):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The page writes its own fields directly, with no class name before them, so the reader
        // must rebuild it through PageFormat.CREATOR and not through readParcelable.
        page.writeToParcel(out, flags)
        out.writeString(title)
        // The count tells the reader how many products follow; for three products the parcel holds
        // 3 and then three parcelables.
        out.writeInt(products.size)
        for (product in products) {
            out.writeParcelable(product, flags)
        }
    }

    class Creator : Parcelable.Creator<RecommendedRemoteResponse> {
        override fun createFromParcel(parcel: Parcel): RecommendedRemoteResponse {
            val _page: PageFormat = PageFormat.CREATOR.createFromParcel(parcel)
            val _title: String? = parcel.readString()
            val _products_size: Int = parcel.readInt()
            val _products: MutableList<ProductMultiple?> = mutableListOf<ProductMultiple?>()
            for(i in 0 until _products_size) {
                _products.add(parcel.readParcelable<ProductMultiple>(RecommendedRemoteResponse::class.java.getClassLoader()))
            }
            // If the title read back is null, the !! throws a NullPointerException. The cast does
            // not check the list's elements, so a null returned by readParcelable stays in the
            // list.
            @Suppress("UNCHECKED_CAST")
            return RecommendedRemoteResponse(_page,_title!!,_products as List<ProductMultiple>)
        }

        override fun newArray(size: Int): Array<RecommendedRemoteResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedRemoteResponse> = Creator()
    }
}
