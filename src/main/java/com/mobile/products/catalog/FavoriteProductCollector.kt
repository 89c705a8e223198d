/*
 * Forwards each emitted wishlist toggle result to the view model, paired with the state captured
 * before the toggle, for the view model to handle.
 */
package com.mobile.products.catalog

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteProductCollector(
    private val viewModel: ProdsCatalogViewModel,
    private val originalState: Triple<Boolean, Int, ProductMultiple>
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        viewModel.wishlistToggleResponse(originalState, value)
    }
}
