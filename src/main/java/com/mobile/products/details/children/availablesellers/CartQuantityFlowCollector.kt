/*
 * Handles each result emitted by the increase-quantity flow for one simple SKU of a product.
 * Errors become an IncreaseQuantityCartError event. Successes save the cart count, send tracking
 * calls, write the new quantity into ProductSimpleCache, and then post an
 * IncreaseQuantityCartSuccess event on the view model's eventsLiveData. Results that are neither
 * error nor success, such as loading, post nothing. The view model, SKU and product are fixed for
 * each instance, so each add-to-cart request uses its own collector.
 */
package com.mobile.products.details.children.availablesellers

import app.tracking.ProductMapper
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.CartQuantity
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import productcache.ProductSimpleCache
import kotlinx.coroutines.flow.FlowCollector

class CartQuantityFlowCollector(

    private val viewModel: AvailableSellersViewModel,
    private val sku: String,
    private val multiple: ProductMultiple

) : FlowCollector<Resource<CartActionResponse?>> {

    override suspend fun emit(resource: Resource<CartActionResponse?>) {
        if (resource.isError) {
            viewModel.eventsLiveData.postValue(
                IncreaseQuantityCartResult.IncreaseQuantityCartError(resource, sku)
            )
        }

        if (resource.isSuccess) {
            // The cart count is cached only when the response carries widget values.
            resource.data?.widgetValues?.let { widgetValues ->
                ShoppingCartCache.getInstance().save(widgetValues.count)
            }

            resource.data?.productChanged?.let { productChanged ->
                viewModel.appTracker.addToCart(
                    product = productChanged,
                    pageName = "available sellers",
                    pageType = "available sellers"
                )
                // Copies the server's categories onto the multiple before tracking, so the tracked
                // event carries them; this changes the caller's ProductMultiple in place.
                multiple.categories = productChanged.categories
                viewModel.appTracker.trackProductAddedToCart(multiple)

                resource.data?.widgetValues?.let { widgetValues ->
                    val product = ProductMapper.fromCartProductChanged(productChanged)
                    val cartSimpleSku = productChanged.simple?.sku ?: ""
                    viewModel.appTracker.trackAddToCart(widgetValues, product, cartSimpleSku)
                }

                // Builds a simple that holds only the SKU and its cart quantity, defaulting to 0
                // and no maximum, and upserts it so later reads from ProductSimpleCache see the
                // new quantity.
                val simpleUpdated = ProductSimple().apply {
                    this.sku = productChanged.simple?.sku
                    this.cart = CartQuantity(
                        productChanged.simple?.quantity ?: 0,
                        productChanged.simple?.hasMaxQuantity ?: false
                    )
                }
                ProductSimpleCache.upsertProduct(simpleUpdated)
            }
            // Posted even when productChanged is null, so listeners cannot assume the caches were
            // updated; mainSku is the product's SKU and simpleSku is the one added.
            val crossSell = resource.data?.crossSell
            viewModel.eventsLiveData.postValue(
                IncreaseQuantityCartResult.IncreaseQuantityCartSuccess(
                    resource,
                    multiple.sku,
                    sku,
                    crossSell
                )
            )
        }
    }
}
