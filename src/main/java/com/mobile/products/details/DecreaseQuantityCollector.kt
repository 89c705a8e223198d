/*
 * Handles each Resource emitted by the decrease-quantity flow for one sku on the product page. An
 * error posts a DecreaseQuantityCartError event. A success saves the cart count to
 * ShoppingCartCache and reports the removal to the tracker when the current product is a
 * ProductMultiple with simples. It then refreshes the add view bundle and posts a success event
 * followed by a Loading screen state.
 */
package com.mobile.products.details

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class DecreaseQuantityCollector(
    private val viewModel: PdvViewModel,
    private val sku: String,
    private val shouldTrack: Boolean,
) : FlowCollector<Resource<*>> {

    /**
     * Error and success are checked separately, so a value that is neither posts nothing.
     */
    override suspend fun emit(value: Resource<*>) {
        value.run {
            if (isError) {
                viewModel.singleEvents.postValue(ProductDetailsAction2.DecreaseQuantityCartError(this as Resource<CartActionResponse>, sku))
            }

            if (isSuccess) {
                val response = data as? CartActionResponse
                val cart = response?.widgetValues
                cart?.let { ShoppingCartCache.getInstance().save(it.count) }
                val pageType: String = "Product".lowercase(Locale.getDefault())
                val productMultiple = viewModel.currentProduct as? ProductMultiple

                productMultiple?.simples?.let {
                    // This runs only when currentProduct is a ProductMultiple with non-null
                    // simples, so checkNotNull holds here; the simple whose sku matches is tracked
                    // only if one is found.
                    viewModel.appTracker.removeFromCart(checkNotNull(viewModel.currentProduct), pageType, pageType, shouldTrack)
                    it.firstOrNull { simple: ProductSimple -> simple.sku == sku }?.let { simple ->
                        viewModel.appTracker.trackProductRemoveFromCart(simple)
                    }
                }
                (data as? CartActionResponse)?.let {
                    viewModel.handleAction(ProductDetailsAction.UpdateAddViewBundle(it))
                }

                viewModel.singleEvents.postValue(ProductDetailsAction2.DecreaseQuantityCartSuccess(this as Resource<CartActionResponse>, sku))
                viewModel.screenState.postValue(ProductDetailsEvent.Loading)

            }
        }
    }
}
