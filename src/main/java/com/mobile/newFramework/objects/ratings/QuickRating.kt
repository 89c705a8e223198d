/*
 * Pairs a rating form with the product, seller, optional order and a more-ratings flag. Gson fills
 * these fields, and the form is also filled from a raw JsonObject. Form, product and order go
 * through writeParcelable, which records each class. The seller is written raw and read back
 * through Seller.CREATOR, so the write and read sequences must stay aligned.
 */
package com.mobile.newFramework.objects.ratings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.Seller
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.IJSONSerializable
import com.mobile.newFramework.objects.orders.OrderStatus
import com.mobile.newFramework.objects.product.pojo.ProductRegular

/**
 * Pojo class to represent the quick rating entiry made by the customer.
 */
data class QuickRating(
    @Expose
    @SerializedName("form_entity")
    var form: Form = Form(),

    @Expose
    @SerializedName("product")
    var product: ProductRegular = ProductRegular(),

    @Expose
    @SerializedName("seller")
    var seller: Seller = Seller(),

    @Expose
    @SerializedName("order")
    var order: OrderStatus? = null,

    @Expose
    @SerializedName("has_more_ratings")
    var hasMoreRatings: Boolean = false

) : Parcelable, IJSONSerializable {

    override fun initialize(): Boolean {
        return false
    }

    /**
     * Only the form is populated, from the nested "quick_review" object. A missing object or null
     * input passes null on to Form.initialize, and false is returned either way.
     */
    override fun initialize(jsonObject: JsonObject?): Boolean {
        this.form.initialize(jsonObject?.getAsJsonObject("quick_review"))
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(form, flags)
        dest.writeParcelable(product, flags)
        seller.writeToParcel(dest, flags)
        dest.writeParcelable(order, flags)
        dest.writeInt(if (hasMoreRatings) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<QuickRating> = object : Parcelable.Creator<QuickRating> {
            override fun createFromParcel(`in`: Parcel): QuickRating {
                return QuickRating(
                    `in`.readParcelable<Form>(QuickRating::class.java.classLoader)!!,
                    `in`.readParcelable<ProductRegular>(QuickRating::class.java.classLoader)!!,
                    Seller.CREATOR.createFromParcel(`in`),
                    `in`.readParcelable<OrderStatus>(QuickRating::class.java.classLoader),
                    `in`.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<QuickRating?> {
                return arrayOfNulls(size)
            }
        }
    }
}
