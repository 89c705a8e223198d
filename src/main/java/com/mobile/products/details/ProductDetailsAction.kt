/*
 * Defines a closed set of action values that pair a kind of request with its payload. Actions that
 * carry data are data classes, so two instances with equal fields compare equal. Actions with no
 * payload are singleton objects. Tracking events sit in their own nested sealed subgroup. Because
 * the hierarchy is sealed, a `when` over it can be exhaustive without an `else` branch.
 */
package com.mobile.products.details

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.tracking.gtm.interfaces.IInAppNavigation

sealed class ProductDetailsAction {
    /**
     * `res` defaults to null, so `HideDeliverySection()` is valid, and it equals any other
     * instance whose `res` is also null.
     */
    data class HideDeliverySection(val res: Resource<Any>? = null) : ProductDetailsAction()
    data class RegionSelectedShouldCleanDelivery(
        val regionName: String,
        val regionId: Int
    ) : ProductDetailsAction()

    data class FetchProductDetails(
        val sku: String,
        val isAppLink: Boolean
    ) : ProductDetailsAction()

    data class ToggleFavoriteProduct(
        val productComplete: ProductComplete,
        val isFavorite: Boolean
    ) : ProductDetailsAction()

    /**
     * A null `cityId` is the default, so `FetchLeadTimes()` carries no city.
     */
    data class FetchLeadTimes(val cityId: Int? = null) : ProductDetailsAction()
    data class FetchRecentlyView(val sku: String?) : ProductDetailsAction()

    data class GetSponsorProducts(val sku: String) : ProductDetailsAction()

    /**
     * With the default, `UpdateSponsoredSectionInflated()` equals
     * `UpdateSponsoredSectionInflated(true)`, so only the false case must be passed explicitly.
     */
    data class UpdateSponsoredSectionInflated(
        val isInflated: Boolean = true
    ) : ProductDetailsAction()

    data class UpdateIsSponsoredProductsConfigured(
        val isSponsoredConfig: Boolean
    ) : ProductDetailsAction()

    data class UpdateBundleVariation(
        val productSimples: List<ProductSimple>,
        val sku: String
    ) : ProductDetailsAction()

    data class IncreaseQuantityCart(
        val simpleSku: String,
        val isClickedFromBundle: Boolean
    ) : ProductDetailsAction()

    data class DecreaseQuantityCart(
        val simpleSku: String,
        val isClickedFromBundle: Boolean
    ) : ProductDetailsAction()

    data class UpdateAddViewBundle(
        val cartActionResponse: CartActionResponse
    ) : ProductDetailsAction()

    data class OnClickBadge(val identifier: String?, val target: String) : ProductDetailsAction()

    /**
     * Matching on `ProductTrackingEvent` alone covers all six event subclasses below. A `when` can
     * then handle tracking as one branch and still stay exhaustive.
     */
    sealed class ProductTrackingEvent() : ProductDetailsAction() {
        data class OnSponsoredProductImpressionTrack(val sponsoredProducts : List<ProductSponsored>): ProductTrackingEvent()

        data class OnSponsoredProductClickTrack(val url: String) : ProductTrackingEvent()

        data class OnInAppNavigationClickTrack(val pdvTracking: IInAppNavigation.InAppNavigationTracking) :
            ProductTrackingEvent()

        data class OnProductGroupingClickTrack(val sku: String) : ProductTrackingEvent()

        data class OnImpressionBundleTrack(
            val productRegular: ProductRegular,
            val position: Int,
            val sellerId: String?
        ) : ProductTrackingEvent()

        // This class has the same fields as `OnImpressionBundleTrack`, but it is a distinct type,
        // so equal field values never make a click and an impression compare equal.
        data class OnClickBundleTrack(
            val productRegular: ProductRegular,
            val position: Int,
            val sellerId: String?
        ) : ProductTrackingEvent()
    }

    /**
     * Each of these objects has exactly one instance with no payload, so matching on them needs no
     * destructuring.
     */
    object LoadAction : ProductDetailsAction()
    object RetryAction : ProductDetailsAction()
    object BackAction : ProductDetailsAction()
    object DismissAction : ProductDetailsAction()
    object RefreshAction : ProductDetailsAction()
    object ResetAction : ProductDetailsAction()
}
