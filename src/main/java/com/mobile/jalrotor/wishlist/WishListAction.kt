/*
 * Defines the closed set of intents the wish list screen sends to its view model through
 * setWishlistListener. They cover paging, removal, add-to-cart, tracking, navigation, retry and
 * clearing. Object cases carry no data, while data-class cases carry the product, cross-sell or
 * dialog parameters that the handler needs.
 */
package com.mobile.jalrotor.wishlist

import app.callbacks2.VariationDialogFragmentParameters
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.products.details.ProductPreview

sealed class WishListAction {

    object Logout : WishListAction()

    /**
     * page defaults to 0 when no page is given, but the scroll listener passes the last fully
     * visible item position instead.
     */
    data class FetchWishList(val page: Int = 0) : WishListAction()

    data class RemoveFromWishList(val product: ProductMultiple) : WishListAction()

    data class AddItemToCart(
            val product: ProductMultiple
    ) : WishListAction()

    data class NavigateToPDV(
            val product: ProductPreview
    ) : WishListAction()

    data class TrackWishListAddToCart(val product: ProductMultiple) : WishListAction()

    data class TrackRemoveFromWishList(val product: ProductMultiple) : WishListAction()

    data class NavigateToCrossSell(val crossSell: CrossSell) : WishListAction()

    object ContinueShopping : WishListAction()

    object NavigateBack : WishListAction()

    object NavigateToHome : WishListAction()

    data class NavigateToVariationBottomSheet(val variationDialogFragmentParameters : VariationDialogFragmentParameters) : WishListAction()

    /**
     * requestCode defaults to 111 when the caller passes none.
     */
    data class NavigateToLogin(
            val requestCode: Int = 111
    ) : WishListAction()

    object Refresh : WishListAction()

    object ShowEmptyState : WishListAction()

    object RetryLoad : WishListAction()

    object ClearWishList : WishListAction()
}
