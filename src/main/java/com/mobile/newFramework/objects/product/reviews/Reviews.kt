package com.mobile.newFramework.objects.product.reviews

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The written reviews of a product, one page of them.
 */
data class Reviews(
    @Expose @SerializedName("comments")
    val reviewComments: ArrayList<ProductReviewComment>? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(reviewComments)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reviews> = object : Parcelable.Creator<Reviews> {
            override fun createFromParcel(source: Parcel): Reviews =
                Reviews(source.createTypedArrayList(ProductReviewComment.CREATOR))

            override fun newArray(size: Int): Array<Reviews?> = arrayOfNulls(size)
        }
    }
}
