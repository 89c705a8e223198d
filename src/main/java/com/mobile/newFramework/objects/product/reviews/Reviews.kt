/*
 * Carries one page of a product's written reviews together with its pagination. The object is
 * parcelled by hand, writing the comment list first and then the pagination, and createFromParcel
 * reads them back in that order.
 */
package com.mobile.newFramework.objects.product.reviews

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.common.Pagination

/**
 * The written reviews of a product, one page of them, and where that page stands.
 */
data class Reviews(
    @Expose @SerializedName("comments")
    var reviewComments: ArrayList<ProductReviewComment>? = null,
    @Expose @SerializedName("pagination")
    val pagination: Pagination? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order must match createFromParcel; a null list is written as a marker and read back
        // as null.
        dest.writeTypedList(reviewComments)
        dest.writeParcelable(pagination, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reviews> = object : Parcelable.Creator<Reviews> {
            // Arguments are read in write order, and ProductReviewComment.CREATOR rebuilds each
            // comment.
            override fun createFromParcel(source: Parcel): Reviews =
                Reviews(
                    source.createTypedArrayList(ProductReviewComment.CREATOR),
                    source.readParcelable(Pagination::class.java.classLoader),
                )

            override fun newArray(size: Int): Array<Reviews?> = arrayOfNulls(size)
        }
    }
}
