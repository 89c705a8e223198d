package com.mobile.tracking.gtm.interfaces

import android.os.Bundle
import android.util.SparseArray
import app.checkout.model.OrderSuccessModel
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.pojo.CartProductChanged
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.tracking.OrderSuccessExtraParams
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions

/**
 * Interface for ECommerce Tracking
 */
interface IEcommerce {

    /**
     * Tracking event for any impression of a product
     *
     * @param category         the category that will be attached to the action
     * @param listName         the list name that will be attached to the action
     * @param products         the product that will be set for the action
     * @param impressionSource the source where the impression occurred
     */
    fun productImpression(category: String, listName: String? = null, products: SparseArray<ProductRegular>,
                           impressionSource: String? = null)

    /**
     * Tracking event for a click for a product
     *
     * @param position         the position of the product in the list
     * @param product          the product clicked
     * @param category         the category that will be attached to the action
     * @param listName         the list name that will be attached to the action
     * @param impressionSource the source where the impression occurred
     */
    fun productClick(position: Int, product: ProductRegular, category: String, listName: String? = null, impressionSource: String? = null)

    /**
     * Tracking event for any impression of a product
     *
     * @param listName         the list name that will be attached to the action
     * @param products         map that contains the position of the product and the product
     * @param pageDimensions   the page dimensions attached to the action
     */
    fun catalogProductImpression(listName: String?, products: SparseArray<ProductRegular>, pageDimensions: List<TrackingPageDimensions>?)

    /**
     * Tracking event for a click for a product
     *
     * @param product          the product clicked
     * @param pageDimensions   the page dimensions attached to the action
     * @param impressionSource the source where the impression occurred
     */
    fun catalogProductClick(product: ProductRegular, pageDimensions: List<TrackingPageDimensions>?, impressionSource: String? = null)

    /**
     * Tracking event for bundle impression
     *
     * @param product              the product that will be set for the action
     * @param position             position of the bundle
     * @param locationUrl          location link URL
     */
    fun bundleImpression(product: ProductRegular, position: Int, locationUrl: String? = null)

    /**
     * Tracking event for bundle click
     *
     * @param product              the product that will be set for the action
     * @param position             position of the bundle
     * @param locationUrl          location link URL
     */
    fun bundleClick(product: ProductRegular, position: Int, locationUrl: String? = null)

    /**
     * Tracking event for a click done to view the product detail screen
     *
     * @param product the product that will be set for the action
     */
    fun productDetailView(product: ProductRegular)

    /**
     * Tracking event for clicked on add to cart
     *
     * @param product      the product that will be set for the action
     * @param location     location to be track
     * @param recResult    value from the Rec API "rec_result"
     * @param isSponsored  whether the product is sponsored
     */
    fun addToCart(product: CartProductChanged, location: String? = null, recResult: String? = null, isSponsored: Boolean = false)

    /**
     * Tracking event for clicked on remove from cart
     *
     * @param product  the product that will be set for the action
     * @param location location to be track
     * @param recResult    value from the Rec API "rec_result"
     * @param isSponsored  whether the product is sponsored
     */
    fun removeFromCart(product: ProductRegular, location: String? = null, recResult: String? = null, isSponsored: Boolean = false)

    /**
     * Tracking event for a click done to view the product filter sort option
     *
     * @param sortValue the sort value that will be set for the action
     */
    fun filterBarSortClick(sortValue: String)

    /**
     * Tracking event for a click done to view the product filter catalog option
     *
     * @param viewName the view name that will be set for the action
     */
    fun filterBarChangeViewClick(viewName: String)

    /**
     * Tracking event for a click done to view the product filter option
     */
    fun filterBarFilterClick()

    /**
     * Tracking event for clicked on the floor view
     *
     * @param product the product that will be set for the action
     * @param floor    floor name
     */
    fun calteLioClick(product: ProductRegular?, floor: String = "")

    /**
     * Tracking event for impression on the floor view
     *
     * @param product the product that will be set for the action
     * @param floor    floor name
     */
    fun calteLioImpression(product: ProductRegular?, floor: String = "")

    /**
     * Tracking event for the promotion impression
     *
     * @param promotion the promotion that will be set for the action
     */
    fun promotionImpression(promotion: TrackingObject)

    /**
     * Tracking event for the promotion click
     *
     * @param promotion the promotion that will be set for the action
     */
    fun promotionClick(promotion: TrackingObject)

    /**
     * Tracking event for the success of an order
     *
     * @param orderNumber the order number that was made in this order
     * @param cart        the cart that was made in this order
     */
    fun successPurchase(orderNumber: String, cart: CartEntity?)

    /**
     * Tracking event for the success of an order, Facebook and AppsFlyer Tracking
     *
     * @param cart that was made in this order
     */
    fun purchase(cart: OrderSuccessModel?)

    /**
     * Tracking event for the success of an order, Facebook and AppsFlyer Tracking
     *
     * @param cart the cart that was made in this order
     */
    fun successPurchaseNewCheckout(cart: OrderSuccessModel)

    /**
     * Tracking event to indicate the beginning of a new checkout
     */
    fun beginCheckout(products: List<WidgetProduct>, revenue: Double)

    /**
     * Tracking the selection of payment method
     *
     * @param bundle with all necessary data
     */
    fun checkoutOptions(bundle: Bundle)

    //TODO - Create enum for the following step.
    /**
     * Tracking event to indicate a step in the checkout
     *
     * @param checkoutOption step name
     */
    fun checkoutStepView(checkoutOption: Long)

    /**
     * Tracking event to indicate a step in the checkout
     *
     * @param checkoutOption step name
     */
    fun checkoutStepView(checkoutOption: Long, cart: CartEntity?)

    /**
     * Tracking event to indicate a step in the checkout
     *
     * @param step  step name
     * @param panel checkout panel section
     * @param value value
     */
    fun checkoutStepView(step: Long, panel: WidgetSection?, value: Double)

    /**
     * Tracking event to indicate a step in the checkout
     *
     * @param stepEvent step event
     * @param stepName step name
     */
    fun setCheckoutStep(stepEvent: Long, stepName: String?)

    /**
     * Checkout step values are abstract Long properties, so each implementation picks the actual
     * numbers. Their type matches the Long step argument of checkoutStepView and setCheckoutStep,
     * so read the step from these properties rather than writing a literal at the call site.
     */
    val stepLogin: Long

    /**
     * Cart step value. Pass it to checkoutStepView with or without a CartEntity, the same way as
     * the other step properties.
     */
    val stepCart: Long

    /**
     * Provider step value, one of the Long values taken by the checkoutStepView overloads and
     * setCheckoutStep.
     */
    val stepProvider: Long

    /**
     * Delivery step value. Like every step property, it is read-only here and its number comes
     * only from the implementing class.
     */
    val stepDelivery: Long

    /**
     * Addresses step value, a Long like the others. Nothing in this interface requires the step
     * values to be distinct or ordered.
     */
    val stepAddresses: Long

    /**
     * Payment step value. The separate checkoutOptions call takes a Bundle rather than a step
     * number, so it does not use this property.
     */
    val stepPayment: Long

    /**
     * Summary step value, a Long usable in the checkoutStepView overloads and in setCheckoutStep
     * together with a step name.
     */
    val stepSummary: Long

    /**
     * Error step value. It has the same Long type as the normal steps, so it goes through the same
     * step methods instead of through a separate error method.
     */
    val stepError: Long

    /**
     * Tracking event to indicate when user clicked on badge item
     *
     * @param badgeName badge name
     */
    fun badgeClick(badgeName: String)

    /**
     * Takes only the extra parameters, with no order number or cart, and returns nothing. Any link
     * between these values and a later successPurchase, purchase or successPurchaseNewCheckout
     * call depends on the implementation and on the order of the calls.
     */
    fun setOrderSuccessExtraParams(extraParams: OrderSuccessExtraParams)
}
