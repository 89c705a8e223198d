package com.mobile.cartmodule.shoppingcart

suspend fun handleGetRecentlyViewed(
    cartViewModel: CartViewModel,
    skus: ArrayList<String>
) {
    // The results replace the products of the "last_viewed" widget.
    updateRecommendationProducts(
        cartViewModel.mediatorState,
        cartViewModel.fetchLastViewedUseCase.repository.getLastViewed(skus),
        "last_viewed"
    )
}
