/*
 * Defines the closed set of events a product detail screen receives through the
 * ProductDetailsEvent streams of ProductDetailsView. Singleton objects stand for signals without
 * data. Data classes carry cart, sponsor, advertising, favorite and product payloads and compare
 * by their fields. A nested sealed group holds the recently viewed list changes. Because the
 * hierarchy is sealed, a `when` over it can cover every case without an else branch.
 */
package com.mobile.products.details

import com.mobile.newFramework.objects.cart.PreCartStep
import com.mobile.newFramework.objects.catalog.SponsoredList
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import app.config.entity.PlacementDTO
import app.livechat.LiveChatConfig

sealed class ProductDetailsEvent {
    object Refreshing : ProductDetailsEvent()
    object Dismiss : ProductDetailsEvent()
    object ClearCart : ProductDetailsEvent()
    object Loading : ProductDetailsEvent()
    object Error : ProductDetailsEvent()

    /**
     * Has no fields, but equals treats every instance as equal and hashCode returns a constant 0
     * to match. Two separately created instances therefore compare like the singleton objects
     * above.
     */
    class IsCalnoLor : ProductDetailsEvent() {
        override fun equals(other: Any?): Boolean {
            return other is IsCalnoLor
        }

        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String {
            return "IsCalnoLor(velraZoView=null)"
        }
    }

    /**
     * Both fields default to null, so UpdateCartCount() with no arguments is valid and equals any
     * other empty instance.
     */
    data class UpdateCartCount(val preCartStep: PreCartStep? = null, val message: String? = null) : ProductDetailsEvent()
    /**
     * quantity defaults to 0 but is nullable, so callers may still pass null explicitly.
     */
    data class IncreaseQuantityCart(val crossSell: CrossSell? = null, val quantity: Int? = 0) : ProductDetailsEvent()
    data class ShowSponsorProducts(val sponsoredList: SponsoredList) : ProductDetailsEvent()
    data class SponsorProductsEnabled(val isEnabled: Boolean) : ProductDetailsEvent()
    /**
     * Only toString is overridden, so equality and copy still use both fields. Either field may be
     * null.
     */
    data class ShowAdvertisingSection(val adConfig: PlacementDTO?, val nativeFormatIds: List<String>?) : ProductDetailsEvent() {
        override fun toString(): String {
            return "ShowAdvertisingSection(adConfig=$adConfig, nativeFormatID=$nativeFormatIds)"
        }
    }

    data class IsFavoriteProduct(val isFavoriteProduct: Boolean) : ProductDetailsEvent()
    data class ProductCompleteScreen(val productComplete: ProductComplete, val liveChatConfig: LiveChatConfig?) : ProductDetailsEvent()

    /**
     * Still a ProductDetailsEvent, so its members can travel on the same streams while observers
     * match the group as a whole.
     */
    sealed class LastViewedEvent : ProductDetailsEvent() {
        /**
         * Data class equality compares the ArrayList element by element, so two events with equal
         * product lists are equal.
         */
        data class InsertOrUpdateLastViewed(val lastViewed: ArrayList<ProductRegular>) : LastViewedEvent() {
            override fun toString(): String {
                return "IsToInsertOrUpdate(lastViewed=$lastViewed)"
            }
        }

        object ClearLastViewed : LastViewedEvent()
    }

    /**
     * The product could not be shown (error code 10) and recently viewed products exist: the
     * empty state lists them. (app.productdetails.LastViewedPopulated names this class.)
     */
    data class LastViewedPopulated(val recentlyViewProducts: List<ProductRegular>) : ProductDetailsEvent()

    /**
     * The product could not be shown (error code 10) and there are no recently viewed products.
     * (app.productdetails.LastViewedEmpty names this object.)
     */
    object LastViewedEmpty : ProductDetailsEvent()
}
