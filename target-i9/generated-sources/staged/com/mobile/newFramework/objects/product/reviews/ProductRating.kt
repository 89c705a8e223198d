package com.mobile.newFramework.objects.product.reviews

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Parcelable pair of product sku and name, both nullable, taken from the "sku" and "name" JSON
 * keys.
 */
data class ProductRating(

    @Expose @SerializedName("sku")
        val productSku: String?,

    @Expose @SerializedName("name")
        val productName: String?) : Parcelable {

    /**
     * Write order is sku then name, and createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productSku)
        dest.writeString(productName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductRating> = object : Parcelable.Creator<ProductRating> {
            override fun createFromParcel(source: Parcel): ProductRating {
                // Kotlin evaluates arguments left to right, so the first read is the sku.
                return ProductRating(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<ProductRating?> {
                return arrayOfNulls(size)
            }
        }
    }
}
