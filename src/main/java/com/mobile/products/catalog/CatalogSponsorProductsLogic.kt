package com.mobile.products.catalog

import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import app.catalog.CatalogSponsorRequester

/**
 * Class responsible for sponsored products logic used in Catalog
 *
 * Places the sponsored products between the catalog products, starting at the configured
 * first position and leaving the configured recurrence of products between them.
 */
object CatalogSponsorProductsLogic {
        /**
     * Placeholder item standing for a sponsored product in the catalog list
     */
        class SkeletonSponsorProduct : ProductMultiple()

        /**
     * Remove All sponsored from Catalog Content, so we can start from scratch
     */
        @JvmStatic
        fun filterOutSponsored(catalog: ProductsCatalog) {
            /**
             * Nothing happens when catalogPage is null, and a null product list becomes an empty
             * one.
             */
            catalog.catalogPage?.run {
                val organicProducts = products?.filterNot{
                    it is SkeletonSponsorProduct || it is ProductSponsored
                }
                products = ArrayList(organicProducts ?: emptyList<ProductMultiple>())
            }
        }

        /**
     * Insert sponsored products into Catalog products in a linear order
     */
    @JvmStatic
    fun insertSponsoredProducts(catalog: ProductsCatalog,
                                sponsoredProducts: List<ProductSponsored>?,
                                requester: CatalogSponsorRequester?): ProductsCatalog {
        // Without an enabled requester the catalog is returned as is, including any sponsored
        // items already in it.
        if (requester == null || !requester.isSponsored()) {
            return catalog
        }

        // Clearing first lets repeated calls start from the plain catalog products instead of
        // adding more sponsors.
        filterOutSponsored(catalog)

        val catalogProducts = catalog.catalogPage?.products


        // Sponsored positions are numbered from 1
        sponsoredProducts?.forEachIndexed { index, sponsor ->
            sponsor.sponsoredProductPosition = index + 1
        }

        val sponsored = ArrayList<ProductSponsored>(sponsoredProducts ?: emptyList())
        val content = requester.sponsoredContent
        val firstRow = content?.run { isEnableCatalogFirstRow } ?: false
        // firstPosition counts from 1, so 3 gives index 2, and zero or missing gives index 0.
        var i = when {
            firstRow -> 0
            else -> ((content?.firstPosition ?: 0) - 1).coerceAtLeast(0)
        }
        val recurrency = content?.recurrence ?: 1
        val catSize = catalogProducts?.size ?: 0
        // catSize is read before any insertion, so sponsors that would go past the original end
        // are dropped. Example: 10 products, firstPosition 3 and recurrence 2 put sponsors at 2, 5
        // and 8.
        outerFor@ while (i < catSize && sponsored.isNotEmpty()) {
            val sponsor = sponsored.firstOrNull()
            if (firstRow) {
                when {
                    // place the first sponsored products in the first row if firstRow is enabled on sponsored settings
                    i == 0 -> {
                        sponsor?.let {
                            catalogProducts?.add(i, it)
                            sponsored.removeAt(0)
                            i++
                        }
                        continue@outerFor
                    }
                    // after the second one, jump to the configured first position
                    i == 1 -> {
                        sponsor?.let {
                            catalogProducts?.add(i, it)
                            sponsored.removeAt(0)
                            // With the first row enabled, indices 0 and 1 take sponsors, and
                            // firstPosition 4 then puts the next one at index 5.
                            i += content?.firstPosition ?: 0
                        }
                        continue@outerFor
                    }
                    sponsor == null -> { continue@outerFor }
                }
            } else if (sponsor == null) {
                continue@outerFor
            }
            sponsor?.let {
                catalogProducts?.add(i, it)
                sponsored.removeAt(0)
            }
            i += recurrency + 1 // skip the recurrence of catalog products until the next sponsored one
        }
        catalog.catalogPage?.products = catalogProducts
        return catalog
    }
}
