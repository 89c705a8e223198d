/*
 * Lists the one-shot outputs the wish list view model sends back to its screen, which are
 * navigation targets or showing and hiding a warning.
 */
package com.mobile.jalrotor.wishlist

import app.callbacks2.VariationDialogFragmentParameters
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.products.details.ProductPreview

sealed class WishListEvent {

    object GoBack : WishListEvent()

    object HideWarning : WishListEvent()

    /**
     * Carries the Resource behind the warning plus a flag for updating the cart count.
     */
    data class ShowWarning(val resource: Resource<*>, val updateCartCount: Boolean) : WishListEvent()

    data class GoToPDV(val product: ProductPreview) : WishListEvent()

    data class GoToCrossSell(val crossSell: CrossSell) : WishListEvent()

    data class GoToVariationBottomSheet(val variationDialogFragmentParameters : VariationDialogFragmentParameters) : WishListEvent()

    object GoToHome : WishListEvent()

    data class GoToLogin(val requestCode: Int) : WishListEvent()
}
