/*
 * Collects the increase-quantity flow for one simple SKU and turns each error or success emission
 * into a catalog event. On success it refreshes the cached cart count. When the response names the
 * changed product, it also sends add-to-cart tracking before the success event is posted.
 */
package com.mobile.products.catalog

import app.tracking.ProductMapper
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.tracking.gtm.constants.TrackingIndexes

internal suspend fun increaseQuantityCart(
    viewModel: ProdsCatalogViewModel,
    simpleSKU: String,
    product: ProductMultiple,
) {
    viewModel.increaseQuantityCartUseCase.increaseQuantity(simpleSKU).collect { resource ->
        if (resource.isError()) {
            viewModel.catalogEvent.postValue(
                ProductAction2.IncreaseQuantityCartError(Resource.copyWithData(resource, resource.data), product.sku, simpleSKU),
            )
        }
        if (resource.isSuccess()) {
            val cartActionResponse = resource.data
            val widgetValue = cartActionResponse?.widgetValues
            if (widgetValue != null) {
                ShoppingCartCache.getInstance().save(widgetValue.count)
            }
            // Tracking runs only when the response includes the changed product, but the success
            // event below is posted either way.
            cartActionResponse?.productChanged?.let { productChanged ->
                // Tracking dimensions 1 and 2 of the current page
                val trackingInfo = viewModel.currentCatalog?.pageFormat?.trackingInfo
                val trackingType = TrackingIndexes.getTrackingValue(trackingInfo, 1)
                val trackingIndex = TrackingIndexes.getTrackingValue(trackingInfo, 2)

                viewModel.appTracker.addToCart(
                    productChanged,
                    trackingType,
                    trackingIndex,
                )

                // The categories from the response are copied onto the caller's product, so the
                // product passed in is changed and the tracking call after it sees the new
                // categories.
                product.categories = productChanged.categories
                viewModel.appTracker.trackProductAddedToCart(product)

                widgetValue?.let {
                    val mapping = ProductMapper.fromCartProductChanged(productChanged)
                    // A changed product without a simple SKU is tracked with an empty SKU.
                    val sku: String = productChanged.simple?.sku ?: ""
                    viewModel.appTracker.trackAddToCart(it, mapping, sku)
                }
            }
            viewModel.catalogEvent.postValue(
                ProductAction2.IncreaseQuantityCartSuccess(
                    Resource.copyWithData(resource, resource.data),
                    product.sku,
                    simpleSKU,
                    cartActionResponse?.crossSell,
                ),
            )
        }
    }
}
