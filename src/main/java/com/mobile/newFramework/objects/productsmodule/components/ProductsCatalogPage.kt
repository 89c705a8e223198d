/*
 * Models one page of product catalogue results parsed by Gson and lets it travel between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel walk the fields in the
 * same order, from sort to active filters, and put a presence flag before each nullable nested
 * object or list. Nested layout, pagination and filter objects go through their own writeToParcel
 * and CREATOR. Products go through writeParcelable and readParcelable. fetchCategoryId looks up
 * the category among the active filters.
 */
package com.mobile.newFramework.objects.productsmodule.components

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

/**
 * Every property defaults to null, so Gson or a caller can leave any part out, and the parcel code
 * then writes a 0 flag for each missing nested object or list.
 */
data class ProductsCatalogPage(
        @Expose @SerializedName("sort") var sort: String? = null,
        @Expose @SerializedName("layout") var catalogLayout: CatalogLayout? = null,
        @Expose @SerializedName("pagination") var pageInfo: Pagination? = null,
        @Expose @SerializedName("products") var products: ArrayList<ProductMultiple>? = null,
        @Expose @SerializedName("active_filters") var activeFilters: ActiveFilters? = null)
    : Parcelable {

    /**
     * Two pages are equal when they are the same instance or when all five properties are equal,
     * with products compared element by element through ArrayList equality.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else {
            if (other is ProductsCatalogPage) {
                return sort == other.sort && catalogLayout == other.catalogLayout &&
                        pageInfo == other.pageInfo && products == other.products && activeFilters == other.activeFilters
            }
            false
        }
    }

    /**
     * Returns the value of the first active filter whose key is "category", or null when there are
     * no active filters, no filter list or no such key.
     */
    fun fetchCategoryId() = activeFilters?.filters?.find { it.key == "category" }?.value

    // Each nullable value is preceded by a 1/0 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sort)
        catalogLayout?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        pageInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // Writes flag 1, the count and then each product, so two products give 1, 2, product,
        // product. An empty list gives 1, 0 and reads back as empty rather than null.
        products?.let { products ->
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach {
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)
        activeFilters?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a page from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductsCatalogPage> {
        override fun createFromParcel(parcel: Parcel): ProductsCatalogPage {
            // Reads in exactly the order writeToParcel wrote; reordering either side shifts every
            // later read.
            val sort = parcel.readString()
            val catalogLayout = if (parcel.readInt() != 0) CatalogLayout.CREATOR.createFromParcel(parcel) else null
            val pageInfo = if (parcel.readInt() != 0) Pagination.CREATOR.createFromParcel(parcel) else null
            val products = if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                val list = ArrayList<ProductMultiple>(size)
                while (size != 0) {
                    // The class loader of this class is passed so readParcelable can load the
                    // product class.
                    list.add(parcel.readParcelable<ProductMultiple>(ProductsCatalogPage::class.java.classLoader) as ProductMultiple)
                    size--
                }
                list
            } else null
            val activeFilters = if (parcel.readInt() != 0) ActiveFilters.CREATOR.createFromParcel(parcel) else null
            return ProductsCatalogPage(sort, catalogLayout, pageInfo, products, activeFilters)
        }

        override fun newArray(size: Int): Array<ProductsCatalogPage?> {
            return arrayOfNulls(size)
        }

    }

}
