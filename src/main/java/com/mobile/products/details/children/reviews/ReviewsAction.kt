/*
 * The two inputs the reviews view model accepts: setting the product and requesting another page.
 */
package com.mobile.products.details.children.reviews

import com.mobile.newFramework.objects.product.pojo.ProductComplete

sealed class ReviewsAction {
    class LoadProductAction(val product: ProductComplete, val sku: String) : ReviewsAction()
    object LoadMoreAction : ReviewsAction()
}
