/*
 * Carries one page of a product catalog (sort key, layout, pagination, product list and active
 * filters) as a Parcelable with public JVM fields. getCategory reads the category name out of the
 * active filters. writeToParcel and ProductsCatalogPageCreator.createFromParcel must keep the same
 * field order, with a 0/1 presence int before every nullable object or list.
 */
package com.mobile.domain.model.productsmodule.components

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.mobile.newFramework.objects.common.Pagination
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

data class ProductsCatalogPage(@JvmField var sort: String? = null,
                               @JvmField var catalogLayout: CatalogLayout? = null,
                               @JvmField var pageInfo: Pagination? = null,
                               @JvmField var products: ArrayList<ProductMultiple?>? = null,
                               @JvmField var activeFilters: ActiveFilters? = null) : Parcelable {

    /**
     * Returns the name of the first active filter whose code is "category". Null filter entries
     * are skipped by the safe call, and the result is null when there are no filters or none
     * match.
     */
    fun getCategory() = activeFilters?.filters?.find { it?.code == "category" }?.name

    override fun describeContents(): Int = 0

    class ProductsCatalogPageCreator : Parcelable.Creator<ProductsCatalogPage> {

        override fun createFromParcel(parcel: Parcel): ProductsCatalogPage {
            with(parcel) {
                return ProductsCatalogPage(
                    readString(),
                    if (readInt() == 0) null else parcelableCreator<CatalogLayout>().createFromParcel(this),
                    if (readInt() == 0) null else Pagination.CREATOR.createFromParcel(this),
                    // a presence flag, then the element count, then the elements
                    if (readInt() == 0) null
                    else readInt().let { count ->
                        ArrayList<ProductMultiple?>(count).apply {
                            for (i in 0 until count) {
                                // Unlike the other lists in these models, products are read with
                                // readParcelable. It expects the class name that writeParcelable
                                // stores and returns null for a null element, so null entries in
                                // the list survive the round trip.
                                add(readParcelable<ProductMultiple>(ProductsCatalogPage::class.java.classLoader))
                            }
                        }
                    },
                    if (readInt() == 0) null else parcelableCreator<ActiveFilters>().createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<ProductsCatalogPage?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(sort)
            if (catalogLayout == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! is needed because a var property can't be smart-cast after its null
                // check. The other fields below follow the same pattern.
                catalogLayout!!.writeToParcel(this, flags)
            }
            if (pageInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pageInfo!!.writeToParcel(this, flags)
            }
            if (products == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(products!!.size)
                for (i in products!!) {
                    // writeParcelable stores each element's class name before its fields, or a
                    // null marker for a null element. readParcelable in the creator depends on
                    // that.
                    writeParcelable(i, flags)
                }
            }
            if (activeFilters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                activeFilters!!.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProductsCatalogPage> = ProductsCatalogPageCreator()
    }
}
