/*
 * Models the catalog screen as a closed set of states. Three singletons carry no data, while the
 * data classes carry what that state needs: the catalog, an ad placement, native format IDs, sort
 * and filter flags, last-viewed products, a resource or a redirect. Because the class is sealed, a
 * `when` over these states can be checked as exhaustive.
 */
package com.mobile.products.catalog

import app.config.entity.PlacementDTO
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.pojo.RedirectEntity

sealed class CatalogPageState {
    object Idle : CatalogPageState()
    object Reset : CatalogPageState()
    object LoadFailed : CatalogPageState()
    /**
     * Every field here is nullable, so this state can be emitted before a catalog, ad config or
     * sort/filter flags exist.
     */
    data class ShowAdvertisingSection(
        val adConfig: PlacementDTO?,
        val nativeFormatID: List<String>?,
        val prodsCatalog: ProductsCatalog?,
        val isSortCatalog: Boolean?,
        val isFilter: Boolean?
    ) : CatalogPageState()

    data class RestoreCatalog(
        val catalog: ProductsCatalog,
        val adConfig: PlacementDTO?,
        val nativeFormatID: List<String>?
    ) : CatalogPageState()

    /**
     * Unlike ShowAdvertisingSection, the catalog is required here. isSponsoredCatalog defaults to
     * false when omitted, though null can still be passed.
     */
    data class CatalogScreen(
        val catalog: ProductsCatalog,
        val isSortCatalog: Boolean?,
        val isFilter: Boolean?,
        val hasGAdToShow: Boolean?,
        val isSponsoredCatalog: Boolean? = false
    ) : CatalogPageState()
    data class EmptyState(val pageFormat: PageFormat? = null) : CatalogPageState()
    data class ErrorCatalogPage(val res: Resource<Any>) : CatalogPageState()
    data class LastViewed(val lastViewed: java.util.ArrayList<ProductRegular>) : CatalogPageState()
    data class RedirectRequired(val redirect: RedirectEntity) : CatalogPageState()
    data class CatalogPage(val catalog: ProductsCatalog) : CatalogPageState()
}
