/*
 * Reacts to the result of moving a cart product to the wish list. Any finished result, success or
 * error, posts a warning, cancels the running cart job and asks for a fresh cart. Only a success
 * also tracks the removal and the favorite, caches the simple and records pendingSku before
 * clearing pendingProduct.
 */
package com.mobile.cartmodule.shoppingcart

import app.analytics.StringSetStore.addString
import com.mobile.newFramework.objects.cart.CartActionResponse
import app.tracking.fromWidgetProduct
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import productcache.ProductSimpleCache
import kotlinx.coroutines.flow.FlowCollector

class MoveToWishListCollector(
    private val cartViewModel: CartViewModel,
    private val sku: String,
    private val simple: ProductSimple,
    private val pendingSku: String
) : FlowCollector<Resource<CartActionResponse?>> {

    override suspend fun emit(result: Resource<CartActionResponse?>) {
        if (!result.isLoading()) {
            cartViewModel.events.postValue(CartNavigation.ShowWarning(result))
            cartViewModel.cartJob?.cancel()
            cartViewModel.handleAction(CartAction.GetCart(false))
        }
        if (result.isSuccess()) {
            cartViewModel.trackRemoveFromCartEvent(sku)
            cartViewModel.findProductBySku(sku)?.let { product ->
                if (cartViewModel.cartResponse?.widgetValues != null) {
                    cartViewModel.appTracker.trackAddToFavorites(
                        product.fromWidgetProduct()
                    )
                }
            }

            ProductSimpleCache.upsertProduct(simple)
            addString(pendingSku)
            cartViewModel.pendingProduct = null
        }
    }

}
