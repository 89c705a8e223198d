/*
 * Collects the result of a favorite toggle request for one product and turns it into view-model
 * updates. On error it reverts isFavoriteProduct to the value the view shows. On success it flips
 * that value, updates the stored SKU set and sends tracking. Every emission, success or error,
 * ends by posting a Warning event that carries a copy of the resource.
 */
package com.mobile.products.details

import app.analytics.StringSetStore
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import kotlinx.coroutines.flow.FlowCollector

class FavoriteFlowCollector(
    private val viewModel: PdvViewModel,
    private val productComplete: ProductComplete,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        val resultResponse = value
        val prodSku = productComplete.sku
        if (resultResponse.isError()) {
            viewModel.isFavoriteProduct.postValue(viewModel.isFavoriteProductView.value)
            // Code 231 also asks the screen for authentication, passing 222 as the action's
            // argument.
            if (resultResponse.code == 231) {
                viewModel.isFavoriteProduct.postValue(viewModel.isFavoriteProductView.value)
                viewModel.bundleEvents.postValue(
                    ProductDetailsAction2.AuthenticationAction.AuthenticationRequired(
                        222
                    )
                )
            }
        }
        if (resultResponse.isSuccess()) {
            // The stored set follows the view value from before the toggle: true removes the SKU,
            // while false or null adds it.
            if (viewModel.isFavoriteProductView.value == true) {
                StringSetStore.removeString(prodSku)
            } else {
                StringSetStore.addString(prodSku)
            }
            // The new flag is the negation of the view value; e.g. true posts false and tracks a
            // removal. A null view value posts nothing and sends no tracking.
            viewModel.isFavoriteProductView.value?.not()?.let {
                viewModel.isFavoriteProduct.postValue(it)
                viewModel.productDetailsPage.value?.resource?.data?.let { product ->
                    if (it) {
                        viewModel.appTracker.trackAddToFavorites(product)
                        viewModel.appTracker.addWishList("Product", product.sku)
                    } else {
                        viewModel.appTracker.trackRemoveFromFavorites(product)
                        viewModel.appTracker.removeWishList("Product", product.sku)
                    }
                }
            }
        }
        viewModel.bundleEvents.postValue(
            ProductDetailsAction2.Warning(resource = Resource.copyWithData(value, value.data))
        )
    }
}
