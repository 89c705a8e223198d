/*
 * Lists the navigation and UI actions the cart can request as a closed set of cases, each carrying
 * only the data that action needs, so a when over it can cover every case.
 */
package com.mobile.cartmodule.shoppingcart

import app.callbacks2.VariationDialogFragmentParameters
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.checkout.CheckoutStepStart
import com.mobile.products.details.ProductPreview

sealed class CartNavigation {
    object NoAction : CartNavigation()
    data class GoToTarget(val target: String) : CartNavigation()
    data class GoToLogin(val requestCode: Int) : CartNavigation()
    data class GoToVariationBottomSheet(
        val params: VariationDialogFragmentParameters
    ) : CartNavigation()

    data class GoToCheckout(val checkoutStepStart: CheckoutStepStart) : CartNavigation()
    /**
     * Accepts a Resource with any type parameter.
     */
    data class ShowWarning(val resource: Resource<*>) : CartNavigation()
    data class GoToPDV(val product: ProductPreview) : CartNavigation()
    data class GoToDialer(val phone: String) : CartNavigation()
    object Close : CartNavigation()
}
