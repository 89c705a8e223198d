package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductCategory(
        @Expose
        @SerializedName("url_key")
        val key: String? = "",

        @Expose
        @SerializedName("name")
        val name: String? = "",

        @Expose
        @SerializedName("sanitised_name")
        val sanitisedCategory: String? = "") : Parcelable {
    /**
     * Reads key, name and sanitisedCategory in the order writeToParcel writes them. The ""
     * defaults apply only when arguments are omitted, so a null written to the parcel is read back
     * as null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(sanitisedCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductCategory> {
        override fun createFromParcel(parcel: Parcel): ProductCategory {
            return ProductCategory(parcel)
        }

        override fun newArray(size: Int): Array<ProductCategory?> {
            return arrayOfNulls(size)
        }
    }


}
