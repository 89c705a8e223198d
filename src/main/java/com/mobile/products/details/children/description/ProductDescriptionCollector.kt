/*
 * Receives loaded states from the product use-case flow, stores each successful product on the
 * view model and posts it as ProductLoaded.
 */
package com.mobile.products.details.children.description

import com.mobile.jdomain.usecases.pdv.FetchProductCompleteUseCase
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import kotlinx.coroutines.flow.FlowCollector

class ProductDescriptionCollector(private val viewModel: PdvDescriptionViewModel) : FlowCollector<FetchProductCompleteUseCase.FetchProductCompleteState.Loaded> {
    override suspend fun emit(value: FetchProductCompleteUseCase.FetchProductCompleteState.Loaded) {
        // Non-success resources are dropped, leaving the previous product and live data value in
        // place.
        if (value.resource.isSuccess()) {
            // A success with null data stores an empty ProductComplete rather than null.
            viewModel.product = value.resource.data ?: ProductComplete()
            viewModel.productLiveData.postValue(
                ProductDescriptionAction.ProductLoaded(viewModel.product)
            )
        }
    }
}
