package com.mobile.tracking.gtm.interfaces

import android.net.Uri
import android.os.Bundle
import app.checkout.model.CheckoutProductModel
import app.checkout.model.OrderSuccessModel
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.domain.model.productsmodule.components.ProductsCatalogPage
import com.mobile.newFramework.objects.addresses.Address
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.cart.CartResponse
import com.mobile.newFramework.objects.checkout.CheckoutStepFinish
import com.mobile.newFramework.objects.common.WidgetValues
import com.mobile.newFramework.objects.login.CustomerEntity
import com.mobile.newFramework.objects.product.pojo.ProductBase
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.tracking.TrackingPage
import java.util.ArrayList

/**
 * Class that centralizes all trackers in the app
 */
interface ITrackerDelegator {

    /**
     * Method to track the App start, on GTM
     */
    fun trackAppOpen()

    /**
     * AirShip tracking for a purchase completed
     *
     * @param values the order that was completed
     */
    fun trackAirshipPurchase(values: OrderSuccessModel?)

    //AdjustTracking
    /**
     * Tracking app open Adjust
     *
     * @param timeInterval time interval of the app open
     */
    suspend fun trackAppOpenAdjust(timeInterval: Long)

    /**
     * deep link Adjust
     *
     * @param uri intent uri
     */
    fun deepLinkReAttribution(uri: Uri)

    /**
     * Method to track wishlist on GTM
     *
     * @param product product that was added to wishlist
     * @param screenName name of the current screen
     */
    fun trackFavouriteAddedToCart(product: ProductRegular, screenName: String?)

    /**
     * Track campaigns
     *
     * @param campaignUrl property used for all campaigns
     * @param onApplication whenever or not the method is being called on onApplication, here is handled in onActivity
     * @param price price
     * @param revenue total revenue
     */
    fun createBundleToTrackCampaigns(campaignUrl: String?, onApplication: String?,
                                     typeOfAction: String?, price: Double, revenue: Double)

    /**
     * Tracking event to indicate that this App has been opened from a notification.
     *
     * @param itemID id of the item opened
     */
    fun trackOpenPushNotification(itemID: String, pushType: String?)

    /**
     * Tracking the event that a user shared this product
     * @param id id of the entity being share ( can be undefined )
     */
    fun trackItemShared(id: String)

    //Universal Tracking

    /**
     * Method to track any other different Page, probably depends on dynamic labels, etc.
     *
     * @param trackingPage a [TrackingPage] instance, would be any kind of TrackingPage that
     * extends this last one one. since it's open to define dynamic objects and keys that suits
     * the tracking page.
     */
    fun trackPage(trackingPage: TrackingPage)

    /**
     * Tracking event to indicate a entry to ProductDetail page
     */
    fun trackProduct(product: ProductComplete)

    /**
     * Tracking event for a success login
     *
     * @param customer the logged in customer
     * @param isAutoLogin login flag
     */
    fun trackLoginSuccessful(customer: CustomerEntity?, isAutoLogin: Boolean)

    /**
     * Tracking event for a success register
     *
     * @param customer the registered customer
     */
    fun trackSignUpSuccessful(customer: CustomerEntity?)

    /**
     * Tracking event to indicate log out the user
     */
    fun trackLogoutSuccessful()


    /**
     * Track when the user changes the shop/country
     */
    fun trackShopChanged()

    /**
     * Takes only the customer. Unlike trackLoginSuccessful it has no isAutoLogin flag, so no
     * login, sign-up or logout context travels with the call.
     */
    fun trackCustomerInfo(customer: CustomerEntity)

    /**
     * Track checkout start
     */
    fun trackCheckoutStart()

    /**
     * Track checkout address
     *
     * @param address - chosen address at checkout
     */
    fun trackCheckoutAddress(address: Address?)

    /**
     * Track checkout shipping
     *
     * @param shipping
     * @param shippingPrice
     */
    fun trackCheckoutShipping(shipping: String?, shippingPrice: String?, currancySymbol: String?)

    /**
     * Track checkout payment
     *
     * @param payment
     */
    fun trackCheckoutPayment(payment: String?)

    /**
     * Track checkout confirmation
     *
     * @param checkoutFinish - container for checkout finish arguments
     */
    fun trackCheckoutConfirmation(checkoutFinish: CheckoutStepFinish?, cart: CartEntity?)

    /**
     * Track product rate view
     *
     * @param product the product that was rated
     */
    fun trackProductRateView(product: ProductRegular)

    /**
     * Method to track catalog page content on GTM
     *
     * @param catalogPage
     * @param screenName
     */
    fun trackCatalogPageContent(catalogPage: ProductsCatalogPage?, pageFormat: PageFormat?, screenName: String?)

    /**
     * Method to track cart page load in gtm
     *
     * @param cart the loaded cart
     *
     */
    fun trackCartPage(cart: CartResponse)

    /**
     * Track product added to cart Event
     *
     * @param product product that was added to cart
     */
    fun trackProductAddedToCart(product: ProductRegular)


    /**
     * Track product added to cart Event from DeepLink
     *
     * @param bundle bundle sent from deepLink with all necessary data
     */
    fun trackProductAddedToCart(bundle: Bundle)

    /**
     * Track product removed from cart Event
     *
     * @param product product that was removed from cart
     */
    fun trackProductRemoveFromCart(product: ProductBase)

    /**
     * Track product removed from cart Event from DeepLink
     *
     * @param bundle bundle sent from deepLink with all necessary data
     */
    fun trackProductRemoveFromCart(bundle: Bundle)

    /**
     * Tracking a product on loading event
     *
     * @param product product loaded
     * @param tag     screen name
     */
    fun trackProductDetailOnLoadResponse(product: ProductComplete, tag: String?)

    //Criteo

    /**
     * Tracking event for a success purchases(cart)
     *
     * @param cart will hold the whole cart information
     * @param screenName will indicate the current category
     * @param isRepeatedOrder will indicate if this purchase was a repeated order
     * @param iRevenue will inform the total of the purchase
     * @param paymentMethod will inform the payment method used for the purchase
     */
    fun trackPurchaseInCheckoutThanks(cart: CartEntity?, screenName: String?, isRepeatedOrder: Boolean,
                                      iRevenue: Double, paymentMethod: String?, shippingMethod: String?,
                                      coupon: String?)

    /**
     * Method to track on offer to user - GTM
     * Call when the product offers is clicked on OffersList/Offershome
     *
     * @param values
     * @param productList could be null in case of one offer not entire list coupon
     */
    fun trackAddToCart(values: WidgetValues, productList: ProductRegular, section: String)

    /**
     * Method to remove offer from cart - GTM
     * Call when the product offers is clicked to remove
     *
     * @param values
     */
    fun trackRemoveFromCart(values: WidgetValues?)

    /**
     * Method to track added to favorites - GTM
     *
     * @param product
     */
    fun trackAddToFavorites(product: ProductRegular)

    /**
     * Method to track remove from favorites - GTM
     *
     * @param product
     */
    fun trackRemoveFromFavorites(product: ProductRegular)

    /**
     * Method to track the first purchase in the new checkout - GTM
     *
     * @param total
     */
    fun trackNewCheckoutFirstPurchase(total: Double)

    /**
     * Method to track the new checkout confirmation - GTM
     */
    fun trackNewCheckoutConfirmation()

    /**
     * Method to track the new checkout transaction confirmation - GTM
     *
     * @param total
     * @param orderId
     * @param products
     */
    fun trackNewCheckoutTransactionConfirmation(total: Double?, orderId: String, products: ArrayList<CheckoutProductModel>?)

    /**
     * Method to track the new checkout sale event - GTM
     *
     * @param total
     * @param orderId
     * @param products
     */
    fun trackNewCheckoutSaleEvent(total: Double?, orderId: String, products: ArrayList<CheckoutProductModel>?)

    /**
     * Method to track the new checkout address - GTM
     *
     * @param address
     */
    fun trackNewCheckoutAddress(address: com.mobile.newFramework.objects.addresses.checkout.Address?)
    /**
     * Method to track a call
     */
    fun trackCall()
}
