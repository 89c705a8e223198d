/*
 * Collects the decrease-quantity flow for one simple SKU and turns each emission into a catalog
 * event. Error and success events both carry the product SKU and the simple SKU. On success it
 * also updates the cached cart count and sends remove-from-cart tracking.
 */
package com.mobile.products.catalog

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.tracking.gtm.constants.TrackingIndexes

internal suspend fun decreaseQuantityCart(
    viewModel: ProdsCatalogViewModel,
    simpleSKU: String,
    product: ProductMultiple,
) {
    // Each emitted resource is checked separately for error and for success, so a resource that is
    // neither posts nothing.
    viewModel.decreaseQuantityCartUseCase.decreaseQuantity(simpleSKU).collect { resource ->
        if (resource.isError()) {
            viewModel.catalogEvent.postValue(
                ProductAction2.DecreaseQuantityCartError(Resource.copyWithData(resource, resource.data), product.sku, simpleSKU),
            )
        }
        if (resource.isSuccess()) {
            val cartActionResponse = resource.data
            val widgetValue = cartActionResponse?.widgetValues
            // The cached cart count changes only when the response carries widget values;
            // otherwise the previous count stays.
            if (widgetValue != null) {
                ShoppingCartCache.getInstance().save(widgetValue.count)
            }

            // Tracking dimensions 1 and 2 of the current page
            val trackingInfo = viewModel.currentCatalog?.pageFormat?.trackingInfo
            val trackingType = TrackingIndexes.getTrackingValue(trackingInfo, 1)
            val trackingIndex = TrackingIndexes.getTrackingValue(trackingInfo, 2)

            viewModel.appTracker.removeFromCart(product, trackingType, trackingIndex)
            viewModel.appTracker.trackProductRemoveFromCart(product)

            viewModel.catalogEvent.postValue(
                ProductAction2.DecreaseQuantityCartSuccess(
                    Resource.copyWithData(resource, resource.data),
                    product.sku,
                    simpleSKU,
                    cartActionResponse?.crossSell,
                ),
            )
        }
    }
}
