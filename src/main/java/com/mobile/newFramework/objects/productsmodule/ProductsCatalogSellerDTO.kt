/*
 * Holds the seller fields that Gson fills from the JSON keys named in the annotations, lets the
 * object travel in an Android Parcel, and turns it into a domain Seller. writeToParcel and
 * Creator.createFromParcel must keep the same field order. A change to one without the other makes
 * later fields read the wrong bytes. Each nullable field is written as an int presence flag
 * followed by its value. Booleans are written as ints.
 */
package com.mobile.newFramework.objects.productsmodule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.seller.Seller

data class ProductsCatalogSellerDTO(
        @Expose
        @SerializedName("name")
        var name: String? = null,

        @Expose
        @SerializedName("is_new")
        val isNew: Boolean = false,

        @Expose
        @SerializedName("is_global")
        var isGlobal: Boolean = false,

        @Expose
        @SerializedName("id")
        var id: Long = 0,

        @Expose
        @SerializedName("total_followers")
        var totalFollowers: Long? = null,

        @Expose
        @SerializedName("is_followed")
        var isFollowed: Boolean? = null,

        @Expose
        @SerializedName("is_default")
        var isDefault: Boolean = false

) : Parcelable {

        class Creator : Parcelable.Creator<ProductsCatalogSellerDTO> {
                override fun createFromParcel(parcel: Parcel): ProductsCatalogSellerDTO {
                        // The arguments are read by position in the order writeToParcel writes
                        // them: name, isNew, isGlobal, id, totalFollowers, isFollowed, isDefault.
                        // Any nonzero int reads as true. Each nullable field first consumes its
                        // flag int, and it reads a value only when that flag is nonzero.
                        return ProductsCatalogSellerDTO(
                                parcel.readString(),
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                parcel.readInt() != 0
                        )
                }

                override fun newArray(size: Int): Array<ProductsCatalogSellerDTO?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProductsCatalogSellerDTO> = Creator()
        }

        /**
         * Only name, isNew, isGlobal, id, totalFollowers, isFollowed and isDefault come from this
         * object. The other Seller fields are set to null, ratingCount and ratingValue to 0, and
         * isShopFirst to false.
         */
        fun toDomainSeller(): Seller{
                return  Seller(
                        name = name,
                        target = null,
                        warranty = null,
                        since = null,
                        isNew = isNew,
                        itemSold = null,
                        origin = null,
                        ratingCount = 0,
                        ratingValue = 0,
                        isGlobal = isGlobal,
                        isShopFirst = false,
                        global = null,
                        id = id,
                        score = null,
                        deliveryTime = null,
                        products = null,
                        reviews = null,
                        totalFollowers = totalFollowers,
                        isFollowed = isFollowed,
                        sanitisedName = null,
                        isDefault = isDefault,
                        sellerLabel = null,
                        seeAll = null
                )
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                        writeString(name)
                        writeInt(if (isNew) 1 else 0)
                        writeInt(if (isGlobal) 1 else 0)
                        writeLong(id)
                        // A flag of 0 stands for null and writes no value. For example,
                        // totalFollowers = 5 writes the int 1 followed by the long 5.
                        if (totalFollowers == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                writeLong(totalFollowers!!)
                        }
                        // isFollowed has three states with different lengths. Null writes a single
                        // 0, false writes 1 then 0, and true writes 1 then 1.
                        if (isFollowed == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                writeInt(if (isFollowed!!) 1 else 0)
                        }
                        // isDefault is written last because createFromParcel reads it as the final
                        // int.
                        writeInt(if (isDefault) 1 else 0)
                }
        }

        override fun describeContents(): Int {
                return 0
        }
}
