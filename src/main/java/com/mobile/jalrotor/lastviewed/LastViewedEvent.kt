/*
 * Defines the one-off events that the last-viewed screen model sends through its event stream.
 * These cover recommendation results, reset and cleared signals, navigation to a variation sheet
 * or a product detail page, and add-to-cart outcomes that carry the response resource and SKUs.
 * The nested cart events hold no data. Their equality treats any two instances of the same class
 * as equal.
 */
package com.mobile.jalrotor.lastviewed

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import app.callbacks2.VariationDialogFragmentParameters

sealed class LastViewedEvent {
    data class RecommendedProducts(val products: List<ProductRegular>): LastViewedEvent()
    object ResetEvent : LastViewedEvent()
    object ClearedEvent : LastViewedEvent()
    data class GoToVariationBottomSheet(val variationDialogFragmentParameters: VariationDialogFragmentParameters) : LastViewedEvent()
    data class GoToPDV(val product: ProductRegular) : LastViewedEvent()
    /**
     * mainSku, simpleSku and crossSell are all nullable, so a receiver must handle a success that
     * has no SKU or cross-sell attached.
     */
    data class IncreaseQuantityCartSuccess(val resource: Resource<CartActionResponse>, val mainSku: String?, val simpleSku: String?, val crossSell: CrossSell?) : LastViewedEvent()
    data class IncreaseQuantityCartError(val resource: Resource<CartActionResponse>, val mainSku: String?, val simpleSku: String? = null) : LastViewedEvent()
    sealed class CartEvent : LastViewedEvent() {
        class EventError : CartEvent() {
            /**
             * Any two EventError instances compare equal, so separate instances behave like a
             * single object when compared.
             */
            override fun equals(other: Any?): Boolean = this === other || other is EventError

            // Carries no payload, so hashing is not supported.
            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = "EventError(res=null)"
        }

        class UpdateCartItemsQuantity : CartEvent() {
            override fun equals(other: Any?): Boolean = this === other || other is UpdateCartItemsQuantity

            // Carries no payload, so hashing is not supported.
            override fun hashCode(): Int = throw NullPointerException()

            override fun toString(): String = "UpdateCartItemsQuantity(res=null, sku=null)"
        }
    }
}
