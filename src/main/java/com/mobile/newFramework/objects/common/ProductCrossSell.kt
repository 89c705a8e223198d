/*
 * Holds a Gson-mapped cross-sell block (title, call-to-action text, a main product, a list of
 * simple variants, an expansion flag and optional extra details) and carries it across Android
 * Parcels. writeToParcel and CREATOR.createFromParcel must use the same field order: title, cta,
 * product, simples, isExpanded, moreDetails. isExpanded is the only mutable field, so its toggled
 * value is what gets parceled. Nested objects are written by their own writeToParcel and read back
 * through their CREATOR, so any change to their layout shifts this stream too.
 */
package com.mobile.newFramework.objects.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProductCrossSell(
        @SerializedName("title")
        @Expose
        val title: String? = null,

        @SerializedName("cta")
        @Expose
        val cta: String? = null,

        @SerializedName("product")
        @Expose
        val product: WidgetProduct? = null,

        @SerializedName("simples")
        @Expose
        val simples: ArrayList<WidgetProduct>? = null,

        @SerializedName("is_expanded")
        @Expose
        var isExpanded: Boolean = false,

        @SerializedName("more_details")
        @Expose
        val moreDetails: ProductMoreDetails? = null
) : Parcelable {
        companion object CREATOR : Parcelable.Creator<ProductCrossSell> {
                override fun createFromParcel(parcel: Parcel): ProductCrossSell {
                        return ProductCrossSell(
                                title = parcel.readString(),
                                cta = parcel.readString(),
                                product = if (parcel.readInt() == 0) {
                                        // A 0 marker means writeToParcel saw a null product; any
                                        // other value means the product's payload follows
                                        // directly.
                                        null
                                } else {
                                        WidgetProduct.CREATOR.createFromParcel(parcel)
                                },
                                simples = if (parcel.readInt() == 0) {
                                        null
                                } else {
                                        // The element count follows the presence marker, so an
                                        // empty list (marker 1, count 0) comes back as an empty
                                        // ArrayList, not null.
                                        val count = parcel.readInt()
                                        // Presized to count; elements are read one by one in the
                                        // order forEach wrote them.
                                        ArrayList<WidgetProduct>(count).apply {
                                                repeat(count) {
                                                        add(WidgetProduct.CREATOR.createFromParcel(parcel))
                                                }
                                        }
                                },
                                isExpanded = parcel.readInt() != 0,
                                moreDetails = if (parcel.readInt() == 0) null else ProductMoreDetails.CREATOR.createFromParcel(parcel)
                        )
                }

                override fun newArray(size: Int): Array<ProductCrossSell?> {
                        return arrayOfNulls(size)
                }
        }

        /**
         * Returns 0, so no special objects such as file descriptors are flagged.
         */
        override fun describeContents(): Int {
                return 0
        }

        // Each nullable value is preceded by a 0/1 presence marker
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                out.writeString(cta)
                if (product == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        product.writeToParcel(out, flags)
                }
                if (simples == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        // The size goes before the elements so the reader knows how many to read;
                        // two simples give 1, 2, then two product payloads.
                        out.writeInt(simples.size)
                        simples.forEach { simple ->
                                simple.writeToParcel(out, flags)
                        }
                }
                // The Boolean is stored as an int, 1 or 0, and the reader treats any nonzero value
                // as true.
                out.writeInt(if (isExpanded) 1 else 0)
                if (moreDetails == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        moreDetails.writeToParcel(out, flags)
                }
        }
}
