/*
 * Holds a customer and that customer's list of quick ratings as decoded by Gson, and lets the pair
 * travel through an Android Parcel. Each nullable field is preceded by a 0/1 presence int, and the
 * list is also preceded by its element count. CREATOR must therefore read the flags, the count and
 * the entries in the same order writeToParcel emits them.
 */
package com.mobile.newFramework.objects.ratings

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.login.CustomerEntity

/**
 * Pojo class to represent the ratings which are made by user.
 */
data class MyRatings(

    @Expose
    @SerializedName("customer")
    var customer: CustomerEntity? = null,

    @Expose
    @SerializedName("my_ratings")
    var quickRatings: List<QuickRating>? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val customer = this.customer
        if (customer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The customer writes its fields in place with no class tag, which is why the reader
            // calls CustomerEntity.CREATOR directly rather than readParcelable.
            customer.writeToParcel(dest, flags)
        }
        val quickRatings = this.quickRatings
        if (quickRatings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // With a customer present and two ratings, the stream holds 1, the customer's fields,
            // 1, 2, and then both rating entries back to back.
            dest.writeInt(quickRatings.size)
            for (quickRating in quickRatings) {
                quickRating.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MyRatings> = object : Parcelable.Creator<MyRatings> {
            override fun createFromParcel(`in`: Parcel): MyRatings {
                val customer = if (`in`.readInt() == 0) null else CustomerEntity.CREATOR.createFromParcel(`in`)
                var quickRatings: ArrayList<QuickRating>? = null
                if (`in`.readInt() != 0) {
                    val size = `in`.readInt()
                    quickRatings = ArrayList(size)
                    for (index in 0 until size) {
                        quickRatings.add(QuickRating.CREATOR.createFromParcel(`in`))
                    }
                }
                return MyRatings(customer, quickRatings)
            }

            override fun newArray(size: Int): Array<MyRatings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
