/*
 * Turns the app's tracking calls into Adjust events: init starts the SDK, selects the dictionary
 * and stores the one tracker that get hands out, and every track method builds a Bundle, picks one
 * or more tokens and passes each to send. send flattens each Bundle entry through paramValue and
 * adds revenue and order id when given. setAppOpenType writes the open type to Adjust's shared
 * preferences, and only an APP_OPEN event reads it back, so it has to be set before that event to
 * be current. onResume and onPause pass the activity lifecycle to the SDK for its session
 * tracking.
 */
package com.mobile.tracking

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.mobile.newFramework.objects.addresses.Address
import com.mobile.newFramework.objects.checkout.PurchaseItem
import com.mobile.newFramework.objects.login.CustomerEntity
import com.mobile.newFramework.objects.product.pojo.ProductBase
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.utils.prefs.AdjustSharedPreferences
import com.mobile.tracking.dictionary.AdjustDictionary
import com.mobile.tracking.dictionary.DictionaryProvider
import com.mobile.tracking.urbanairship.AdjustDeviceIdListener
import com.zando.android.app.R

/**
 * Sends the app's events to Adjust. The event tokens come from the brand's dictionary, which init
 * chooses; the parameters of each event go along as callback parameters.
 */
class AdjustTracker private constructor(private val context: Context) {

    /**
     * A getter, so every access asks DictionaryProvider again and gets whichever dictionary init
     * selected.
     */
    private val dictionary: AdjustDictionary
        get() = DictionaryProvider.adjustDictionary()

    /**
     * Stores how the app was opened, "1" for a launcher start and "0" for a deep link or any other
     * action; a null action keeps the stored type. APP_OPEN events carry it as "app_open_type".
     */
    fun setAppOpenType(action: String?, isDeepLink: Boolean?) {
        if (action == null) {
            return
        }
        // Example: ACTION_MAIN with isDeepLink null or false gives "1"; ACTION_MAIN with
        // isDeepLink true, or any other action such as ACTION_VIEW, gives "0".
        val openType = if (action == Intent.ACTION_MAIN && isDeepLink != true) "1" else "0"
        // apply updates the in-memory preferences at once and writes to disk later, so an APP_OPEN
        // tracked right after already reads the new value.
        AdjustSharedPreferences.get(context).edit().putString(KEY_APP_OPEN_TYPE, openType).apply()
    }

    fun onResume() {
        Adjust.onResume()
    }

    fun onPause() {
        Adjust.onPause()
    }

    fun trackEvent(event: TrackingEvent, params: Bundle) {
        if (event == TrackingEvent.APP_OPEN) {
            // Written into the caller's own Bundle, so the key is still there afterwards; "0" is
            // used when setAppOpenType has never stored a value.
            params.putString(KEY_APP_OPEN_TYPE, AdjustSharedPreferences.get(context).getString(KEY_APP_OPEN_TYPE, "0"))
        }
        // The when has no else, so a new TrackingEvent value will not compile until it gets its
        // tokens here; events with two tokens send two separate Adjust events with the same
        // parameters.
        val tokens = when (event) {
            TrackingEvent.APP_OPEN -> listOf(dictionary.provideTokenLaunch())
            TrackingEvent.LOGIN_SUCCESS, TrackingEvent.LOGIN_AUTO_SUCCESS -> listOf(dictionary.provideTokenLogIn())
            TrackingEvent.LOGOUT_SUCCESS -> listOf(dictionary.provideTokenLogOut())
            TrackingEvent.SIGNUP_SUCCESS -> listOf(dictionary.provideTokenSignUp())
            TrackingEvent.ADD_TO_CART -> listOf(dictionary.provideTokenAddToCart(), dictionary.provideTokenFbAddToCart())
            TrackingEvent.REMOVE_FROM_CART -> listOf(dictionary.provideTokenRemoveFromCart())
            TrackingEvent.ADD_TO_WISH_LIST -> listOf(dictionary.provideTokenAddToWishList())
            TrackingEvent.REMOVE_FROM_WISH_LIST -> listOf(dictionary.provideTokenRemoveFromWishList())
            TrackingEvent.SHARE -> listOf(dictionary.provideTokenSocialShare())
            TrackingEvent.CALL -> listOf(dictionary.provideTokenCall())
            TrackingEvent.CHECKOUT_FINISHED -> checkoutFinishedTokens(params)
        }
        // Bundle.getDouble returns 0.0 for a missing key, so a finished checkout without
        // transactionValue still sends a revenue of 0.0.
        val revenue = if (event == TrackingEvent.CHECKOUT_FINISHED) params.getDouble("transactionValue") else null
        // Other events pass a null revenue, so their currency is ignored, but a transactionId in
        // their Bundle still becomes the order id.
        tokens.forEach { send(it, params, revenue, params.getString("currency_iso"), params.getString("transactionId")) }
    }

    /** A guest's sale has its own token; a customer's first purchase also sends the first-purchase one. */
    private fun checkoutFinishedTokens(params: Bundle): List<String> {
        // "n.a." is the user id that trackCheckoutTransactionConfirmation gives a checkout with no
        // customer, and the same value selects the guest-sale token here.
        val sale = if (params.getString("user_id") == GUEST_USER_ID) dictionary.provideTokenGuestSale() else dictionary.provideTokenSale()
        // getBoolean defaults to false, so without isFirstCustomer only the sale token is sent.
        return if (params.getBoolean("isFirstCustomer")) listOf(sale, dictionary.provideFirstPurchase()) else listOf(sale)
    }

    /** Pages without a token in the dictionary send nothing to Adjust. */
    fun trackScreen(page: TrackingPage, params: Bundle) {
        val tokens = when (page) {
            TrackingPage.HOME -> listOf(dictionary.provideTokenHome())
            TrackingPage.PRODUCT_DETAIL_LOADED -> listOf(dictionary.provideTokenViewProduct(), dictionary.provideTokenFbViewProduct())
            TrackingPage.CART_LOADED -> listOf(dictionary.provideTokenViewCart())
            TrackingPage.RT_VIEW_LISTING -> listOf(dictionary.provideTokenRtViewListing())
            TrackingPage.FB_CONTENT_VIEW_CATEGORYPAGE -> listOf(dictionary.provideTokenFbCategoryPage())
            TrackingPage.FB_VIEW_BRAND -> listOf(dictionary.provideTokenFbViewBrand())
            else -> emptyList()
        }
        // Screen events never carry revenue, currency or order id.
        tokens.forEach { send(it, params) }
    }

    fun trackProductRateView(product: ProductRegular) {
        send(dictionary.provideTokenProductRateView(), Bundle().apply { putString("productSku", product.sku) })
    }

    fun trackCatalogSearch(term: String, products: List<ProductRegular?>?) {
        send(dictionary.provideTokenFbSearch(), Bundle().apply {
            putString("search", term)
            // Null entries and null skus are skipped, so skus A and B give "A,B"; a null list
            // gives a null string, which send leaves out.
            putString("transactionItemSkus", products?.mapNotNull { it?.sku }?.joinToString(","))
        })
    }

    fun trackCheckoutStart() {
        send(dictionary.provideCheckoutStart(), Bundle())
    }

    fun trackCheckoutLogin(customer: CustomerEntity) {
        send(dictionary.provideCheckoutLogin(), Bundle().apply { putString("user_id", customer.id) })
    }

    fun trackNewCheckoutAddress(address: com.mobile.newFramework.objects.addresses.checkout.Address?) {
        send(dictionary.provideCheckoutAddress(), Bundle().apply { putString("city", address?.city?.label) })
    }

    fun trackCheckoutAddress(address: Address?) {
        send(dictionary.provideCheckoutAddress(), Bundle().apply { putString("city", address?.city) })
    }

    fun trackCheckoutShipping(shippingMethod: String?, shippingValue: String?, taxValue: String?) {
        send(dictionary.provideCheckoutShipping(), Bundle().apply {
            putString("shipping_method", shippingMethod)
            putString("shipping", shippingValue)
            putString("tax", taxValue)
        })
    }

    fun trackCheckoutPayment(paymentName: String?) {
        send(dictionary.provideCheckoutPayment(), Bundle().apply { putString("payment_method", paymentName) })
    }

    fun trackCheckoutConfirmation() {
        send(dictionary.provideCheckoutConfirmation(), Bundle())
    }

    fun trackCheckoutFirstPurchase(grandTotal: Double) {
        // A revenue with no currency, so send adds it as the "value" callback parameter and not as
        // Adjust revenue.
        send(dictionary.provideFirstPurchase(), Bundle(), grandTotal, null, null)
    }

    fun trackCheckoutTransactionConfirmation(
        grandTotal: Double?,
        customer: CustomerEntity?,
        orderId: String,
        items: ArrayList<PurchaseItem>,
        currency: String?
    ) {
        val params = Bundle().apply {
            // A null customer is recorded under the guest id, which checkoutFinishedTokens also
            // checks for.
            putString("user_id", customer?.id ?: GUEST_USER_ID)
            putString("products", adjustProducts(items))
        }
        // Both events share the same Bundle and each carries the same revenue, currency and order
        // id.
        send(dictionary.provideTokenTransactionConfirmation(), params, grandTotal, currency, orderId)
        send(dictionary.provideTokenFbTransactionConfirmation(), params, grandTotal, currency, orderId)
    }

    fun trackCheckoutSaleEvent(grandTotal: Double?, orderId: String, skus: ArrayList<String>, items: ArrayList<PurchaseItem>) {
        send(dictionary.provideTokenSale(), Bundle().apply {
            putString("transactionItemSkus", skus.joinToString(","))
            putString("products", adjustProducts(items))
        }, grandTotal, null, orderId)
    }

    /**
     * Example: two items give "[x,y]", each part being one AdjustProduct's toString; an empty list
     * gives "[]".
     */
    private fun adjustProducts(items: List<PurchaseItem>): String =
        items.joinToString(",", "[", "]") { AdjustProduct(it.sku, it.paidPriceConverted.toString(), it.quantity).toString() }

    /**
     * Sends one Adjust event. Each parameter goes as a string; products, customers and lists are
     * sent by their skus or ids. Revenue needs a currency; without one the event goes without it.
     */
    private fun send(token: String, params: Bundle, revenue: Double? = null, currency: String? = null, orderId: String? = null) {
        val event = AdjustEvent(token)
        // Entries whose value paramValue cannot turn into a string are left out, not sent as empty
        // parameters.
        params.keySet().forEach { key ->
            paramValue(params.get(key))?.let { event.addCallbackParameter(key, it) }
        }
        if (revenue != null) {
            // Example: revenue 120.5 with currency "EUR" becomes Adjust revenue; with a null
            // currency it goes as the callback parameter value="120.5".
            currency?.let { event.setRevenue(revenue, it) } ?: event.addCallbackParameter("value", revenue.toString())
        }
        orderId?.let { event.setOrderId(it) }
        Adjust.trackEvent(event)
    }

    /**
     * Collections are flattened recursively and joined with commas, so a list of products becomes
     * their skus, for example "A,B"; types not matched here, such as a nested Bundle, give null
     * and are skipped.
     */
    private fun paramValue(value: Any?): String? = when (value) {
        null -> null
        is ProductBase -> value.sku
        is CustomerEntity -> value.id
        is PurchaseItem -> value.sku
        is Collection<*> -> value.mapNotNull { paramValue(it) }.joinToString(",")
        is String, is Number, is Boolean -> value.toString()
        else -> null
    }

    companion object {
        private const val KEY_APP_OPEN_TYPE = "app_open_type"
        private const val GUEST_USER_ID = "n.a."
        /**
         * init replaces this reference every time it runs.
         */
        private var tracker: AdjustTracker? = null

        /**
         * Starts the Adjust SDK with the app token and picks the brand's dictionary: a build that
         * can change country is the Galtetia one. A debuggable build reports to the sandbox.
         */
        @JvmStatic
        fun init(context: Context, isGaltetia: Boolean) {
            DictionaryProvider.initDictionaryProvider(isGaltetia)
            // Tests the debuggable bit of the application flags; a release build without it
            // reports to production.
            val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            val environment = if (debuggable) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
            Adjust.onCreate(AdjustConfig(context, context.getString(R.string.adjust_app_token), environment))
            // Airship gets the advertising id once Adjust has read it.
            Adjust.getGoogleAdId(context, AdjustDeviceIdListener())
            // The application context is kept, so this long-lived static reference never holds on
            // to an activity.
            tracker = AdjustTracker(context.applicationContext)
        }

        /** Throws IllegalStateException before init has run. */
        @JvmStatic
        fun get(): AdjustTracker = tracker ?: throw IllegalStateException("AdjustTracker.init has not run")

        /** Lets Adjust attribute the session to the campaign of the opened link. */
        @JvmStatic
        fun deepLinkReAttribution(uri: Uri) {
            // Before init there is no tracker and so no context, and the overload without one is
            // called.
            tracker?.let { Adjust.appWillOpenUrl(uri, it.context) } ?: Adjust.appWillOpenUrl(uri)
        }
    }
}
