/*
 * Lists every action the shopping cart can handle: navigation, wishlist and login requests tied to
 * a request code, cart changes keyed by simple SKU, cart fetches and recommendation fetches.
 * Object cases carry no data, and data-class cases hold only what their action needs. Because the
 * class is sealed, a `when` over CartAction can be exhaustive.
 */
package com.mobile.cartmodule.shoppingcart

import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.products.details.ProductPreview
import app.callbacks2.VariationDialogFragmentParameters

sealed class CartAction {
    data class AddToWishlist(val requestCode: Int, val cartProduct: WidgetProduct?) : CartAction()
    data class NavigateToPDV(val product: ProductPreview) : CartAction()
    object NavigateToHome : CartAction()
    object NavigateToProductList : CartAction()
    data class ShowErrorMessage(val errorMessage: String?) : CartAction()
    data class NavigateToDialer(val phone: String) : CartAction()
    data class GetMultiStepCart(val requestCode: Int) : CartAction()
    data class AddMultipleProductsToCart(val values: List<String>) : CartAction()
    object AddPromoCode : CartAction()
    data class NavigateToTarget(val target: String) : CartAction()
    data class AddQuantityProduct(val simpleSku: String) : CartAction()
    data class NavigateToVariationBottomSheet(val params: VariationDialogFragmentParameters) : CartAction()
    data class AddProductToCart(val simpleSku: String) : CartAction()
    data class RemoveQuantityProduct(val simpleSku: String) : CartAction()
    /**
     * requestCode defaults to 401, so callers only need to pass the product.
     */
    data class NavigateToLogin(val requestCode: Int = 401, val cartProduct: WidgetProduct?) : CartAction()

    object Checkout : CartAction()

    object RefreshCart : CartAction()

    /**
     * trackingIsOnResume defaults to false, so a plain GetCart() turns the flag off.
     */
    data class GetCart(val trackingIsOnResume: Boolean = false) : CartAction()

    data class RemoveProductFromCart(val simpleSku: String) : CartAction()

    /**
     * The sku may be null; the handler turns null into an empty string.
     */
    data class FetchRecommendationsViewTogether(val sku : String?) : CartAction()

    data class FetchRecommendationsBoughtTogether(val sku : String?) : CartAction()

    object FetchRecommendationsForUser : CartAction()
}
