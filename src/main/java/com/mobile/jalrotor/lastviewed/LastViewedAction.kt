/*
 * Sealed set of actions for the last-viewed screen: some carry a product or dialog parameters,
 * while the rest are data-free singletons.
 */
package com.mobile.jalrotor.lastviewed

import app.callbacks2.VariationDialogFragmentParameters
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular

sealed class LastViewedAction {

    data class AddToCart(
        val product: ProductMultiple,
        val simpleSku: String
    ): LastViewedAction()

    object Dismiss: LastViewedAction()

    /**
     * ClearAll and EmptyResult are the actions that clearAll and the fetch collector pass to
     * setLastViewedListener.
     */
    object ClearAll: LastViewedAction()

    object EmptyResult: LastViewedAction()

    object Retry: LastViewedAction()

    data class NavigateToPdv(
        val product: ProductRegular
    ) : LastViewedAction()

    data class NavigateToVariationBottomSheet(
        val variationDialogFragmentParameters: VariationDialogFragmentParameters
    ) : LastViewedAction()

    object Refresh: LastViewedAction()

}
