package app.catalog3

import com.mobile.newFramework.objects.product.pojo.ProductMultiple

/**
 * One row of the catalog list built by CatalogAdapter. product is the row's product, or null for
 * rows that show none.
 */
sealed class CatalogItem {
    open val product: ProductMultiple? get() = null

    /** The ad slot. It is always the first row; without an ad it stays hidden. */
    object Banner : CatalogItem() {
        const val position = 0
    }

    /** The seller's header on a seller's catalog page. */
    object SellerInfo : CatalogItem()

    /** A product cell; index is the product's place in the page it came with. */
    data class Product(override val product: ProductMultiple?, val index: Int) : CatalogItem()

    /** A placeholder cell shown while the catalog loads. */
    object Skeleton : CatalogItem()
}
