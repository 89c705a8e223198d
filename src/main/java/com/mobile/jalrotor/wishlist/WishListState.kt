/*
 * Models what the wish list screen shows: loading, idle, a possibly null list with translations,
 * an empty page of widget sections, or an error code.
 */
package com.mobile.jalrotor.wishlist

import address.response.WishlistTranslations
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.pojo.ProductMultiple

sealed class WishListState {

    object LoadingState : WishListState()

    object IdleState : WishListState()

    data class SuccessState(
            val wishList: List<ProductMultiple>?,
            val translations: WishlistTranslations?
    ) : WishListState()

    data class EmptyState(val sections: List<WidgetSection>) : WishListState()

    data class ErrorState(val errorCode: Int) : WishListState()
}
