/*
 * Models a sponsored block parsed from JSON with Gson: type, layout and target strings, an
 * optional header and banner, a product list and tracking records, all nullable. writeToParcel and
 * CREATOR share one fixed layout: the three strings first, then, for each optional object or list,
 * an int flag of 0 for absent or 1 for present, followed by its data. Lists add their size before
 * their items. The reader takes fields in exactly the order they were written, so adding or moving
 * a field on only one side garbles every field after it.
 */
package com.mobile.newFramework.objects.valtavio

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

data class ValtaVio(
        @SerializedName(value = "type")
        @Expose
        val type: String? = null,
        @SerializedName(value = "layout")
        @Expose
        val layout: String? = null,
        @SerializedName(value = "target")
        @Expose
        val target: String? = null,
        @SerializedName(value = "sponsored_ad_header")
        @Expose
        val header: ValtaVioHeader? = null,
        @SerializedName(value = "sponsored_ad_banner")
        @Expose
        val banner: ValtaVioBanner? = null,
        @SerializedName(value = "products")
        @Expose
        val featuredProduct: List<ProductMultiple>? = null,
        @SerializedName(value = "tracking")
        @Expose
        val tracking: List<ValtaVioTracking>? = null
) : Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(layout)
        dest.writeString(target)
        header.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // This is written inline without a class name, so the creator reads it back
                // through ValtaVioHeader.CREATOR rather than readParcelable.
                it.writeToParcel(dest, flags)
            }
        }

        // The banner uses the same inline scheme as the header: it writes its own fields without a
        // class name, so the creator must read it with ValtaVioBanner.CREATOR once the flag is 1.
        banner.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        featuredProduct.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                for (value in it) {
                    // Products go through writeParcelable, which records the class with each item,
                    // unlike header, banner and tracking; the cast throws ClassCastException for
                    // an item that is not Parcelable.
                    dest.writeParcelable(value as Parcelable, flags)
                }
            }
        }

        tracking.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // With two tracking records the parcel holds 1, then 2, then each record's fields
                // back to back without class names, which ValtaVioTracking.CREATOR reads in
                // sequence.
                dest.writeInt(it.size)
                for (value in it) {
                    value.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValtaVio> = object : Parcelable.Creator<ValtaVio> {
            override fun createFromParcel(parcel: Parcel): ValtaVio {
                val type = parcel.readString()
                val layout = parcel.readString()
                val target = parcel.readString()
                val header = if (parcel.readInt() == 0) null else ValtaVioHeader.CREATOR.createFromParcel(parcel)
                val banner = if (parcel.readInt() == 0) null else ValtaVioBanner.CREATOR.createFromParcel(parcel)
                // This mirrors the write side: a 0 flag gives null, otherwise the size is read and
                // each product is restored with readParcelable using this class's loader, and a
                // null product makes the !! throw.
                var featuredProduct = if (parcel.readInt() == 0) null else arrayListOf<ProductMultiple>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(ValtaVio::class.java.classLoader)!!)
                    }
                }
                val tracking = if (parcel.readInt() == 0) null else arrayListOf<ValtaVioTracking>().apply {
                    repeat(parcel.readInt()) {
                        add(ValtaVioTracking.CREATOR.createFromParcel(parcel))
                    }
                }

                return ValtaVio(
                        type = type,
                        layout = layout,
                        target = target,
                        header = header,
                        banner = banner,
                        featuredProduct = featuredProduct,
                        tracking = tracking
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ValtaVio>(size)
        }
    }
}
