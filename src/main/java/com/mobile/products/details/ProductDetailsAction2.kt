/*
 * Declares every action the product details screen can emit, grouped into nested sealed families
 * for delivery, bundles, cart quantity changes, recommendations and authentication. Because the
 * hierarchy is sealed, a `when` over it can be exhaustive. Each data class carries the payload
 * needed to handle its case, while objects act as payload-free signals.
 */
package com.mobile.products.details

import com.mobile.domain.model.productsmodule.delivery.DeliveryInfo
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.RecommendedProdsValidated
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductShipping

sealed class ProductDetailsAction2 {
    object Empty : ProductDetailsAction2()

    data class Warning(val resource: Resource<Any>) : ProductDetailsAction2()

    sealed class DeliveryAction : ProductDetailsAction2() {
        /**
         * productShipping is nullable, so delivery info can be sent without shipping details.
         */
        data class DeliverInfo(val delivery: DeliveryInfo, val productShipping: ProductShipping?) : DeliveryAction()
        object Reset : DeliveryAction()
        data class Hide(val res: Resource<Any>? = null) : DeliveryAction()
        object Close : DeliveryAction()

        object Cancel : DeliveryAction()
        data class RegionSelection(val delivery: DeliveryInfo) : DeliveryAction()
        /**
         * Besides the failed Resource, the previous DeliveryInfo travels with the error, so
         * whoever handles it still has the earlier delivery value.
         */
        data class Error(val res: Resource<Any>, val oldDelivery: DeliveryInfo) : DeliveryAction()
    }

    data class GoToCatalog(val target: String) : ProductDetailsAction2()
    /**
     *
     *
     *
     * Bundle related actions
     *
     */

    sealed class BundleAction : ProductDetailsAction2() {
        /**
         * The Triple's three values are positional and unnamed; their meaning is fixed only by the
         * code that builds and reads this action.
         */
        data class UpdateBundle(val bundleDetails: Triple<Boolean, Int, Boolean>) : BundleAction()

    }

    /**
     *
     *
     *
     * Carts Related Action
     *
     */

    data class IncreaseQuantityCartSuccess(
        val res: Resource<CartActionResponse>,
        val sku: String?,
    )  : ProductDetailsAction2()
    /**
     * Success and error variants have identical fields, so the outcome is told apart by the class
     * alone; sku may be null.
     */
    data class IncreaseQuantityCartError(
        val res: Resource<CartActionResponse>,
        val sku: String?,
    )  : ProductDetailsAction2()

    data class DecreaseQuantityCartSuccess(
        val res: Resource<CartActionResponse>,
        val sku: String?,
    )  : ProductDetailsAction2()
    data class DecreaseQuantityCartError(
        val res: Resource<CartActionResponse>,
        val sku: String?,
    )  : ProductDetailsAction2()

    /**
     *
     *
     *
     * Recommendation Actions
     *
     */
    sealed class RecommendationBinding : ProductDetailsAction2() {

        data class BindBoughtTogetherSection(
            val recommendedProdsValidated: RecommendedProdsValidated
        ) : RecommendationBinding()

        data class BindViewedTogetherSection(
            val recommendedProdsValidated: RecommendedProdsValidated
        ) : RecommendationBinding()

        object ClearRecommendations : RecommendationBinding()
        object RefreshRecommendations : RecommendationBinding()
    }

    /**
     * Carries the whole ProductComplete rather than just a quantity value.
     */
    data class UpdateCartQuantity(val productComplete: ProductComplete) : ProductDetailsAction2()

    sealed class AuthenticationAction : ProductDetailsAction2(){

        /**
         * requestCode is an Int supplied with the authentication request.
         */
        data class AuthenticationRequired(val requestCode : Int) : AuthenticationAction()
    }

}
