/*
 * Handles each result of a cart quantity increase. Errors become an IncreaseQuantityCartError
 * event. Successes update the cached cart count, run tracking when the response names the changed
 * product, and end with an IncreaseQuantityCartSuccess event. The product and simple SKU given at
 * construction tag both events.
 */
package com.mobile.jalrotor.lastviewed

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import app.tracking.ProductMapper
import kotlinx.coroutines.flow.FlowCollector

class LastViewedModelHandleIncreaseQuantityCartCollector(
    private val viewModel: LastViewedModel,
    private val product: ProductMultiple,
    private val simpleSku: String
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        if (value.isError()) {
            viewModel.events.postValue(LastViewedEvent.IncreaseQuantityCartError(
                resource = value as Resource<CartActionResponse>,
                mainSku = product.sku,
                simpleSku = simpleSku
            ))
        }

        if (value.isSuccess()) {
            (value.data as CartActionResponse?)?.let { response ->

                response.widgetValues?.let { widgetValues ->
                    ShoppingCartCache.getInstance().save(widgetValues.count)
                }

                // Tracking runs only when the response names the changed product, and the stored
                // product must be a ProductRegular for the cast below to succeed.
                response.productChanged?.let { productChanged ->
                    val product = product as ProductRegular

                    viewModel.appTracker.addToCart(productChanged,
                        "recently viewed", "recently viewed")

                    // Categories from the response are copied onto the product first, so
                    // trackProductAddedToCart sees them.
                    product.categories = productChanged.categories

                    viewModel.appTracker.trackProductAddedToCart(product)

                    response.widgetValues?.let { widgetValues ->
                        val completeProduct =
                            ProductMapper.fromCartProductChanged(item = productChanged)

                        // This local SKU comes from the response and shadows the constructor's
                        // simpleSku; a missing one becomes an empty string.
                        val simpleSku: String = productChanged.simple?.sku.orEmpty()

                        viewModel.appTracker.trackAddToCart(
                            widgetValues = widgetValues, product = completeProduct,
                            simpleSku = simpleSku
                        )
                    }
                }

            }

            // Posted even when the response carries no data
            viewModel.events.postValue(LastViewedEvent.IncreaseQuantityCartSuccess(
                resource = value as Resource<CartActionResponse>,
                mainSku = product.sku,
                simpleSku = simpleSku,
                crossSell = (value.data as CartActionResponse?)?.crossSell
            ))
        }

    }

}
