package com.mobile.cartmodule.shoppingcart

private suspend fun CartViewModel.handleRecommendationsViewTogether(sku: String?) {
    // A null sku is sent as an empty string.
    val result = recommendationsViewedTogetherUseCase.repository.getRecommendationsFallback(sku.orEmpty(), "checkout_success")
    if(result.isSuccess()) {
        CartSectionUpdater.updateRecommendationProducts(
            mediatorState,
            result.data?.products,
            "viewed-together"
        )
        return
    } else if(result.isError()) {
        CartSectionUpdater.updateRecommendationProducts(mediatorState, null, "viewed-together")
    }


}
