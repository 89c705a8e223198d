/*
 * Collects the use-case flow for the view model's sku and publishes each successful product.
 */
package com.mobile.products.details.children.description

suspend fun getProductDescription(viewModel: PdvDescriptionViewModel) {

    viewModel.useCase.fetchProductComplete(viewModel.sku).collect(
        ProductDescriptionCollector(viewModel)
    )

}
