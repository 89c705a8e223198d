/*
 * Handles each Resource emitted by the increase-quantity flow for one sku. An error posts an
 * IncreaseQuantityCartError event. A success saves the cart count to ShoppingCartCache and tracks
 * the add when the response names a changed product. It then refreshes the add view bundle and
 * posts a success event and an IncreaseQuantityCart screen state carrying the response's
 * cross-sell and changed quantity.
 */
package com.mobile.products.details

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class IncreaseQuantityCollector(
    private val viewModel: PdvViewModel,
    private val sku: String,
    private val shouldTrack: Boolean,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        value.run {
            if (isError) {
                viewModel.singleEvents.postValue(ProductDetailsAction2.IncreaseQuantityCartError(this as Resource<CartActionResponse>, sku))
            }

            if (isSuccess) {
                val shoppingCartItem = (data as? CartActionResponse)?.widgetValues
                shoppingCartItem?.let { ShoppingCartCache.getInstance().save(shoppingCartItem.count) }
                val simpleChanged = (data as? CartActionResponse)?.productChanged

                // All tracking needs productChanged; the ProductComplete calls also need
                // currentProduct to be a ProductComplete, and trackAddToCart also needs
                // widgetValues.
                simpleChanged?.let {
                    val pageType: String = "Product".lowercase(Locale.getDefault())
                    viewModel.appTracker.addToCart(simpleChanged, pageType, pageType, shouldTrack)
                    (viewModel.currentProduct as? ProductComplete)?.let { productComplete ->
                        viewModel.appTracker.trackProductAddedToCart(productComplete)
                        (data as? CartActionResponse)?.widgetValues?.let { values ->
                            AppTracker.getInstance().trackAddToCart(values, productComplete, simpleChanged.simple?.sku ?: productComplete.sku)
                        }
                    }
                }
                (data as? CartActionResponse)?.let { viewModel.handleAction(ProductDetailsAction.UpdateAddViewBundle(it)) }
                viewModel.singleEvents.postValue(ProductDetailsAction2.IncreaseQuantityCartSuccess(this as Resource<CartActionResponse>, sku))
                // Both fields are null when data is not a CartActionResponse.
                viewModel.screenState.postValue(ProductDetailsEvent.IncreaseQuantityCart((data as? CartActionResponse)?.crossSell, (data as? CartActionResponse)?.productChanged?.quantity))

            }
        }
    }
}
