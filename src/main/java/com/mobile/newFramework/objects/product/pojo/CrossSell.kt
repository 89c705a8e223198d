/*
 * Holds a cross-sell entry (title, call-to-action text, a main product, its simple variants, an
 * expanded flag and extra details), filled from JSON through Gson annotations and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel form one wire
 * format, so fields must be read in exactly the order they are written. Adding or reordering a
 * field means changing both sides together, or every field after it is read from the wrong
 * position.
 */
package com.mobile.newFramework.objects.product.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.common.ProductMoreDetails

data class CrossSell(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("cta")
    val cta: String? = null,
    @Expose
    @SerializedName("product")
    val product: ProductRegular? = null,
    @Expose
    @SerializedName("simples")
    val simples: ArrayList<ProductRegular>? = null,
    @Expose
    @SerializedName("is_expanded")
    val isExpanded: Boolean? = false,
    @Expose
    @SerializedName("more_details")
    val moreDetails: ProductMoreDetails? = null
) : Parcelable {
    // Nullable values are preceded by an int marker: 0 for null, 1 for present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(cta)
        parcel.writeParcelable(product, flags)
        // The list goes out as a marker, then its size, then each element. The reader uses the
        // size to know how many parcelables to read.
        simples?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {simple->
                parcel.writeParcelable(simple, flags)
            }
        } ?: parcel.writeInt(0)
        isExpanded?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        moreDetails?.let {
            parcel.writeInt(1)
            // The details are written inline with no class name in front, so the reader must call
            // ProductMoreDetails.CREATOR directly rather than readParcelable.
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrossSell> = object : Parcelable.Creator<CrossSell> {
            override fun createFromParcel(parcel: Parcel): CrossSell {
                val title = parcel.readString()
                val cta = parcel.readString()
                // The class loader of this class is passed so that ProductRegular can be resolved
                // when it is unparcelled.
                val product = parcel.readParcelable<ProductRegular?>(CrossSell::class.java.classLoader)
                val simples = when(parcel.readInt()){
                    0->null
                    else->{
                        val size = parcel.readInt()
                        ArrayList<ProductRegular>(size).apply {
                            for (i in 0 until size)
                                // Every stored element must be non-null, because a null entry
                                // would make this assertion throw.
                                add(parcel.readParcelable(CrossSell::class.java.classLoader)!!)
                        }
                    }
                }
                // Despite its name, this value restores isExpanded. For example, false is written
                // as 1 then 0, which reads back as false, and a null flag is written as a single
                // 0.
                val simpleCta = when(parcel.readInt()){
                    0->null
                    else -> parcel.readInt() != 0
                }
                val moreDetails = if(parcel.readInt() != 0) ProductMoreDetails.CREATOR.createFromParcel(parcel) else null
                return CrossSell(
                    title,
                    cta,
                    product,
                    simples,
                    simpleCta,
                    moreDetails
                )
            }

            override fun newArray(size: Int): Array<CrossSell?> {
                return arrayOfNulls(size)
            }
        }
    }
}
