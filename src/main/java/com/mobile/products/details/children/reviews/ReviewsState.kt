/*
 * The states the reviews view model posts: the product being ready, a page loading, a page of
 * reviews loaded, and loading finished after an error.
 */
package com.mobile.products.details.children.reviews

import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment

sealed class ReviewsState {
    object IdleState : ReviewsState()
    class ProductLoadedState(val product: ProductComplete) : ReviewsState()
    object LoadingState : ReviewsState()
    class ReviewsLoadedState(val reviews: List<ProductReviewComment>) : ReviewsState()
    object DoneState : ReviewsState()
}
