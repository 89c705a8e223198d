/*
 * Represents one catalog results page from JSON (sort, layout, pagination, products and active
 * filters), maps it into the domain ProductsCatalogPage and parcels it. After the sort string,
 * each nullable field is preceded by a 0/1 presence int. The private constructor reads the fields
 * back in the order writeToParcel writes them. Nested layout, pagination and filters call their
 * own CREATOR and writeToParcel directly. Products go through writeParcelable and readParcelable,
 * which also store and resolve each item's class.
 */
package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.domain.model.productsmodule.components.ProductsCatalogPage
import com.mobile.newFramework.objects.common.Pagination
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

data class ProductsCatalogPageDTO(
    @Expose @SerializedName("sort") var sort: String? = null,
    @Expose @SerializedName("layout") var catalogLayout: CatalogLayoutDTO? = null,
    @Expose @SerializedName("pagination") var pageInfo: Pagination? = null,
    @Expose @SerializedName("products") var products: ArrayList<ProductMultiple>? = null,
    @Expose @SerializedName("active_filters") var activeFilters: ActiveFiltersDTO? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
            .let { if (it == 0) null else CatalogLayoutDTO.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
            .let { if (it == 0) null else Pagination.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
            .let {
                if (it == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<ProductMultiple>(size).apply {
                        for (i in 0 until size) {
                            // Each product is read with this class's class loader to resolve the
                            // class name that writeParcelable stored; the !! requires every stored
                            // product to come back non-null.
                            add(parcel.readParcelable<ProductMultiple>(ProductsCatalogPageDTO::class.java.classLoader)!!)
                        }
                    }
                }
            },
        parcel.readInt()
            .let { if (it == 0) null else ActiveFiltersDTO.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Products are copied into a new list typed to allow null entries, layout and filters go
     * through their own domain mappers, and pagination is passed unchanged.
     */
    fun toDomainCatalogPage(): ProductsCatalogPage = ProductsCatalogPage(
        sort,
        catalogLayout?.toDomainCatalogLayout(),
        pageInfo,
        products?.let { ArrayList<ProductMultiple?>(it) },
        activeFilters?.toDomainActiveFilter()
    )

    override fun describeContents(): Int {
        return 0
    }

    //region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sort)

        if (catalogLayout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            catalogLayout!!.writeToParcel(parcel, flags)
        }

        if (pageInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pageInfo!!.writeToParcel(parcel, flags)
        }

        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the reader knows how many readParcelable
            // calls to make; for example, three products are written as 1, 3, then three
            // parcelables.
            parcel.writeInt(products!!.size)
            products!!.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        if (activeFilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activeFilters!!.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductsCatalogPageDTO> = Creator()
    }

    class Creator : Parcelable.Creator<ProductsCatalogPageDTO> {

        override fun createFromParcel(parcel: Parcel) =
            ProductsCatalogPageDTO(parcel)

        override fun newArray(size: Int): Array<ProductsCatalogPageDTO?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
