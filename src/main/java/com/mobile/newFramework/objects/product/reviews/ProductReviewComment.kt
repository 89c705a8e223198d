/*
 * Holds one review entry: title, comment text, author name, purchase flag, rate, date, an optional
 * product and an average. Gson fills it, and it is passed on as a Parcelable. writeToParcel writes
 * nine values in constructor order, and the CREATOR passes them back by position, so the two lists
 * must stay in step.
 */
package com.mobile.newFramework.objects.product.reviews

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.pojo.ProductRegular

data class ProductReviewComment(

    @Expose @SerializedName("title")
        var title: String = "",

    @Expose @SerializedName("comment")
        var comment: String = "",

    @Expose @SerializedName("name")
        var name: String = "",

    @Expose @SerializedName("verified_purchase")
        var verifiedPurchase: Boolean = false,

    @Expose @SerializedName("rate")
        var rate: Int = -1,

    @Expose @SerializedName("date")
        var date: String = "",

    @Expose @SerializedName("product")
        var productRegular: ProductRegular? = null,

    @Transient
        val rating: Double = 0.toDouble(),

    @Expose @SerializedName("average")
        var average: Int = -1) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(comment)
        dest.writeString(name)
        dest.writeInt((if (verifiedPurchase) 1 else 0))
        dest.writeInt(rate)
        dest.writeString(date)
        dest.writeParcelable(productRegular, flags)
        dest.writeDouble(rating)
        dest.writeInt(average)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductReviewComment> = object : Parcelable.Creator<ProductReviewComment> {
            override fun createFromParcel(`in`: Parcel): ProductReviewComment {
                // Each string is unwrapped with !!, which depends on the write side writing only
                // the non-null title, comment, name and date properties. The product comes back
                // null when null was written.
                return ProductReviewComment(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readInt() != 0,
                    `in`.readInt(),
                    `in`.readString()!!,
                    (`in`.readParcelable<ProductRegular>(ProductReviewComment::class.java.classLoader) as ProductRegular?),
                    `in`.readDouble(),
                    `in`.readInt())
            }

            override fun newArray(size: Int): Array<ProductReviewComment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
