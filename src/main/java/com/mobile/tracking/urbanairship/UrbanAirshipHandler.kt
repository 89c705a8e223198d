package com.mobile.tracking.urbanairship

import android.content.pm.PackageManager
import app.checkout.model.OrderSuccessModel
import app.context.AppContextHolder
import com.mobile.authenticator.Authenticator
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.checkout.CheckoutStepFinish
import com.mobile.newFramework.objects.checkout.PurchaseItem
import com.mobile.newFramework.objects.common.WidgetValues
import com.mobile.newFramework.objects.login.CustomerEntity
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.utils.prefs.AirshipDataStore
import com.mobile.tracking.TrackingPage
import com.urbanairship.UAirship
import com.urbanairship.analytics.CustomEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

/**
 * Hands the customer, cart, wishlist, search and purchase facts to Airship, as channel attributes
 * named in UrbanAirshipKeys and as custom events. Every call is dropped while Airship has not taken
 * off (see init), so the app runs the same without it.
 */
object UrbanAirshipHandler {
    private const val STATUS_ADDED = "added"
    private const val STATUS_REMOVED = "removed"
    private const val STATUS_PURCHASED = "purchased"

    /**
     * True for the whole session in which the install is opened for the first time; set by
     * isFirstAppOpen and read by AppTracker for each screen view.
     */
    @JvmStatic
    var firstTimeUser = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val airship: UAirship?
        get() = if (UAirship.isFlying()) UAirship.shared() else null

    /**
     * Takes Airship off unless it was switched off in AirshipDataStore, and keeps the channel id
     * there. Needs AppContextHolder.application, which the Application sets first.
     */
    suspend fun init() {
        val application = AppContextHolder.application ?: return
        val dataStore = AirshipDataStore.getInstance(application)
        if (!dataStore.getData(AirshipDataStore.PreferencesKeys.AIRSHIP_ENABLED, true).first()) {
            return
        }
        UAirship.takeOff(application)
        UAirship.shared().channel.id?.let {
            dataStore.saveData(AirshipDataStore.PreferencesKeys.AIRSHIP_CHANNEL_ID, it)
        }
    }

    /**
     * The Help tab's push switch: on until switched off; init() reads the same flag at start.
     */
    suspend fun getPushEnableState(): Boolean {
        val application = AppContextHolder.application ?: return false
        return AirshipDataStore.getInstance(application).getData(AirshipDataStore.PreferencesKeys.AIRSHIP_ENABLED, true).first()
    }

    /**
     * Stores the Help tab's push switch; it takes effect at the next start.
     */
    fun setPushEnableState(enabled: Boolean) {
        val application = AppContextHolder.application ?: return
        scope.launch {
            AirshipDataStore.getInstance(application).saveData(AirshipDataStore.PreferencesKeys.AIRSHIP_ENABLED, enabled)
        }
    }

    /**
     * Marks the first open of this install: the flag in AirshipDataStore is set once, and that
     * session counts as a first-time user's.
     */
    @JvmStatic
    fun isFirstAppOpen() {
        val application = AppContextHolder.application ?: return
        scope.launch {
            val dataStore = AirshipDataStore.getInstance(application)
            val opened = dataStore.getData(AirshipDataStore.PreferencesKeys.AIRSHIP_APP_OPENED, false).first()
            if (!opened) {
                firstTimeUser = true
                dataStore.saveData(AirshipDataStore.PreferencesKeys.AIRSHIP_APP_OPENED, true)
                trackEvent(FIRST_APP_OPEN_EVENT, null, FIRST_OPEN_DATE_EVENT_PARAM to Date().toString())
            }
        }
    }

    /**
     * Names the Airship contact after the signed-in customer; a guest leaves the contact as it is.
     */
    @JvmStatic
    fun setAirshipNamedUser() {
        val customerId = Authenticator.getInstance().getCustomerId()
        if (customerId.isNotEmpty()) {
            airship?.contact?.identify(customerId)
        }
    }

    @JvmStatic
    fun setAdvertisingId(advertisingId: String?) {
        advertisingId?.let { setAttributes(GA_AD_ID to it) }
    }

    fun trackAppOpen() {
        val context = AppContextHolder.application ?: return
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        setAttributes(
            LAST_OPEN_DATE to Date(),
            CUR_APP_VERSION to version,
            SHOP_COUNTRY to ShopSelector.getInstance().currency,
            LANGUAGE_SELECTION to Locale.getDefault().language
        )
    }

    fun trackScreen(page: TrackingPage) {
        airship?.analytics?.trackScreen(page.screenName)
    }

    fun trackPNOpened() {
        setAttributes(LAST_PN_OPEN_DATE to Date())
    }

    fun trackCustomerInfo(customer: CustomerEntity) {
        customer.id?.let { airship?.contact?.identify(it) }
        setAttributes(
            USER_ID to customer.id,
            FIRST_NAME to customer.firstName,
            LAST_NAME to customer.lastName,
            USER_GENDER to customer.gender,
            USER_DOB to customer.birthday
        )
    }

    fun trackLastSearchedTerm(term: String, productsCount: Int) {
        setAttributes(
            LAST_SEARCH_TERM to term,
            LAST_SEARCH_DATE to Date(),
            PRODUCTS_COUNT_LAST_SEARCH_RESULTS to productsCount
        )
    }

    fun trackProductView(product: ProductComplete) {
        setAttributes(
            LAST_PRODUCT_VIEWED to product.name,
            LAST_SKU_VIEWED to product.sku,
            LAST_BRAND_VIEWED_NAME to product.brandName,
            LAST_PRODUCT_VIEWED_DATE to Date()
        )
        trackEvent(PRODUCT_VIEW, null, "sku" to product.sku)
    }

    fun trackAddToCart(values: WidgetValues, product: ProductRegular, simpleSku: String) {
        setAttributes(
            LAST_CART_PRODUCT_NAME to product.name,
            LAST_CART_SKU to simpleSku,
            LAST_BRAND_ADDED_TO_CART_NAME to product.brandName,
            DATE_LAST_CART_UPDATED to Date(),
            CART_VALUE to values.total,
            CART_STATUS to STATUS_ADDED
        )
        trackEvent(CART_VIEW, values.total, "sku" to simpleSku)
    }

    fun trackRemoveFromCart(values: WidgetValues?) {
        setAttributes(
            DATE_LAST_CART_UPDATED to Date(),
            CART_VALUE to (values?.total ?: 0.0),
            CART_STATUS to STATUS_REMOVED
        )
    }

    fun trackAddToFavorites(product: ProductRegular) {
        setAttributes(
            LAST_WISHLIST_SKU to product.sku,
            LAST_WISHLIST_PRODUCT_NAME to product.name,
            LAST_BRAND_ADDED_TO_WISHLIST_NAME to product.brandName,
            LAST_PRODUCT_WISHLISTED_DATE to Date(),
            WISHLIST_STATUS to STATUS_ADDED
        )
        trackEvent(FAVORITES_VIEW, null, "sku" to product.sku)
    }

    fun trackRemoveFromWishList() {
        setAttributes(WISHLIST_STATUS to STATUS_REMOVED)
    }

    /** Purchase of the old checkout: the order of [finish] with the items of [cart]. */
    fun trackPurchase(finish: CheckoutStepFinish?, cart: CartEntity?) {
        val items = cart?.cartItems?.let { PurchaseItem.parseItems(it) }
        trackOrder(finish?.orderNumber, items?.lastOrNull()?.sku, items?.lastOrNull()?.name, cart?.priceForTracking, null)
    }

    /** Purchase of the new checkout. */
    fun trackPurchaseNewCheckout(model: OrderSuccessModel?) {
        val last = model?.products?.lastOrNull()
        trackOrder(model?.orderNumber?.toString(), last?.sku, last?.name, model?.revenue?.toDoubleOrNull(), model?.ordersCount)
    }

    private fun trackOrder(orderNumber: String?, lastSku: String?, lastName: String?, value: Double?, ordersCount: Int?) {
        setAttributes(
            ORDER_NUMBER to orderNumber,
            LAST_ORDER_DATE to Date(),
            LAST_SKU_PURCHASED to lastSku,
            LAST_PRODUCT_NAME_PURCHASED to lastName,
            AGGREGATED_NUMBER_OF_PURCHASE to ordersCount,
            CART_VALUE to 0.0,
            CART_STATUS to STATUS_PURCHASED
        )
        trackEvent(STATUS_PURCHASED, value, ORDER_NUMBER to orderNumber)
    }

    /** Sets each attribute that has a value; null values leave the attribute as it was. */
    private fun setAttributes(vararg attributes: Pair<String, Any?>) {
        val editor = airship?.channel?.editAttributes() ?: return
        attributes.forEach { (key, value) ->
            when (value) {
                is String -> editor.setAttribute(key, value)
                is Date -> editor.setAttribute(key, value)
                is Int -> editor.setAttribute(key, value)
                is Double -> editor.setAttribute(key, value)
            }
        }
        editor.apply()
    }

    private fun trackEvent(name: String, value: Double?, vararg properties: Pair<String, String?>) {
        if (airship == null) return
        val builder = CustomEvent.newBuilder(name)
        value?.let { builder.setEventValue(it) }
        properties.forEach { (key, property) -> property?.let { builder.addProperty(key, it) } }
        builder.build().track()
    }
}
