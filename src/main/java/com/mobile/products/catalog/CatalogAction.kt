/*
 * Declares the closed set of actions for a product catalog, each either a singleton object with no
 * payload or a data class carrying its inputs. Because the hierarchy is sealed, an exhaustive
 * `when` over CatalogAction must cover every case, so adding a subtype forces each such `when` to
 * be updated. Tracking actions sit in a nested sealed class and can be matched as one group or
 * individually.
 */
package com.mobile.products.catalog

import android.content.ContentValues
import android.util.SparseArray
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.utils.catalog.CatalogSort

sealed class CatalogAction {
    object Initialize : CatalogAction()
    object Load : CatalogAction()
    object Reset : CatalogAction()
    object Refresh : CatalogAction()
    object Retry : CatalogAction()
    object Cancel : CatalogAction()
    object ClearFilters : CatalogAction()
    object ScrollToTop : CatalogAction()
    object Dismiss : CatalogAction()
    object Pause : CatalogAction()
    object Resume : CatalogAction()
    object Back : CatalogAction()
    object ChangeViewStyle : CatalogAction()
    object SyncCartQuantities : CatalogAction()
    /**
     * Only catalogValues, sponsorValues and sort must be supplied; firstPage and maxPageValues
     * both default to 1, so leaving out both gives a one-page request starting at page 1. A null
     * sort is allowed.
     */
    data class FetchCatalog(
        val catalogValues: ContentValues,
        val sponsorValues: ContentValues,
        val firstPage: Int = 1,
        val maxPageValues: Int = 1,
        val sort: CatalogSort?,
    ) : CatalogAction()

    data class SetCatalogViewStyle(val isListView: Boolean) : CatalogAction()
    data class UpdateCatalogSortingOrder(val catalogSort: CatalogSort) : CatalogAction()
    data class UpdateSeltaRia(val url: String) : CatalogAction()
    data class UpdateCatalogWithFilters(val contentValues: ContentValues) : CatalogAction()
    /**
     * Pairs the catalog with a flag saying whether an ad is available to show alongside it.
     */
    data class SetupProductsCatalog(val catalog: ProductsCatalog, val hasAdToShow: Boolean) :
        CatalogAction()

    /**
     * Also carries position, so two toggles of the same product at different positions are unequal
     * data instances.
     */
    data class ToggleFavoriteProduct(
        val product: ProductMultiple,
        val isFavorite: Boolean,
        val position: Int,
    ) : CatalogAction()

    /**
     * The product and a simpleSku string travel together, with no relation between them enforced
     * here.
     */
    data class IncreaseQuantityCart(
        val product: ProductMultiple,
        val simpleSku: String,
    ) : CatalogAction()

    data class DecreaseQuantityCart(
        val product: ProductMultiple,
        val simpleSku: String,
    ) : CatalogAction()

    /**
     * target and product may be null; element is always required.
     */
    data class OnValtaVioClick(
        val target: String?,
        val product: ProductMultiple?,
        val element: String,
    ) : CatalogAction()

    /**
     * Being both sealed and a CatalogAction lets a single `is CatalogTrackAction` branch catch all
     * eight tracking cases.
     */
    sealed class CatalogTrackAction : CatalogAction() {
        data class OnSponsoredProductClickTrack(val sponsoredProduct: ProductSponsored) :
            CatalogTrackAction()

        data class OnProductClickTrack(val productRegular: ProductRegular) : CatalogTrackAction()
        data class OnSponsoredProductsImpressionTrack(val sponsoredProducts: List<ProductSponsored>) :
            CatalogTrackAction()

        /**
         * The list itself may be null, unlike the sponsored impression list.
         */
        data class OnProductImpressionTrack(val productsList: SparseArray<ProductMultiple>?) :
            CatalogTrackAction()

        data class OnImpressionTrack(val trackingObject: TrackingObject) : CatalogTrackAction()
        data class OnClickTrack(val trackingObject: TrackingObject) : CatalogTrackAction()
        object ListingTrack : CatalogTrackAction()
        object ListingEndTrack : CatalogTrackAction()
    }
}
