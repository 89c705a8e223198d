/*
 * Routes the app's tracking calls to several analytics back ends: Adjust through AdjustTracker,
 * Airship through UrbanAirshipHandler, Facebook, and the crash reporter. init() must run first. It
 * stores the application context, the currency formatter and the preferences store that the other
 * methods read. Most Adjust events are built as a fresh Bundle with the same shared keys:
 * country_iso from the selected shop, user_id, a tablet "device" flag and often currency_iso.
 * Product-level overloads build a small sku/price Bundle and hand it to a Bundle-based overload. A
 * per-email boolean in AigDataStore is read at purchase time to fill the isFirstCustomer field.
 */
package com.mobile.tracking.gtm.modules

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.util.PatternsCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.analytics.CrashReporter
import currency.CurrencyFormatter
import com.mobile.authenticator.Authenticator
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.domain.model.productsmodule.components.ProductsCatalogPage
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.newFramework.objects.addresses.Address
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.cart.CartItem
import com.mobile.newFramework.objects.cart.CartResponse
import com.mobile.newFramework.objects.checkout.CheckoutStepFinish
import com.mobile.newFramework.objects.checkout.PurchaseItem
import com.mobile.newFramework.objects.checkout.PurchaseItemMapperClass
import com.mobile.newFramework.objects.common.WidgetValues
import com.mobile.newFramework.objects.login.CustomerEntity
import com.mobile.newFramework.objects.product.pojo.ProductBase
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.tracking.AdjustTracker
import com.mobile.tracking.FacebookTracker
import com.mobile.tracking.TrackingEvent
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.constants.TrackingIndexes
import com.mobile.tracking.gtm.interfaces.ITrackerDelegator
import com.mobile.tracking.urbanairship.UrbanAirshipHandler
import com.zando.android.app.R
import app.checkout.model.CheckoutProductModel
import app.checkout.model.OrderSuccessModel

/**
 * The object keeps a Context for the whole process; init() only ever stores the application
 * context, so no Activity is held here.
 */
@SuppressLint("StaticFieldLeak")
object TrackerDelegator : ITrackerDelegator {

    /**
     * Stays null until init(). Many methods treat a non-null value as the signal to call Airship
     * and to add the "device" flag, so before init() those parts are silently left out.
     */
    private var context: Context? = null
    /**
     * A lateinit property, so any method that reads currencyFormatter.isoCode before init() throws
     * UninitializedPropertyAccessException. This includes add/remove from cart, wishlist changes,
     * page screens and checkout finished.
     */
    private lateinit var currencyFormatter: CurrencyFormatter
    /**
     * Null when the object is first initialized, since context is still null then; init() sets it.
     * Every use goes through ?., so before init() each first-customer read or write is skipped.
     */
    private var aigDataStore: AigDataStore? = context?.applicationContext?.let { AigDataStore.getInstance(it) }

    /**
     * Call once at startup, before any tracking call. Both the context and the data store come
     * from context.applicationContext, so passing an Activity here does not keep that Activity
     * alive.
     */
    fun init(context: Context, currFormatter: CurrencyFormatter) {
        this.context = context.applicationContext
        this.currencyFormatter = currFormatter
        this.aigDataStore = AigDataStore.getInstance(context.applicationContext)
    }

    /**
     * Facebook only; this does not depend on init() or on the selected shop.
     */
    override fun trackAppOpen() {
        FacebookTracker.trackActivatedApp()
    }

    /**
     * Does nothing until a shop currency is selected and init() has run. After that, it tells
     * Airship about the open and sends APP_OPEN to Adjust with the device session data plus the
     * install-begin time.
     */
    override suspend fun trackAppOpenAdjust(installBeginTimestampSeconds: Long) {
        val currentContext = context
        if ((ShopSelector.getInstance().currency == null) || (currentContext == null)) {
            return
        }
        UrbanAirshipHandler.trackAppOpen()
        AdjustTracker.get().trackEvent(TrackingEvent.APP_OPEN,
            Bundle(DeviceInfoHelper.getSessionData(currentContext)).apply {
                putLong("beginTime", installBeginTimestampSeconds)
                putBoolean("device", currentContext.resources.getBoolean(R.bool.isTablet))
            })
    }

    /**
     * Tags crash reports with the selected shop's currency code under "ENVIRONMENT". When the
     * currency is null, whatever key was set earlier stays in place.
     */
    override fun trackShopChanged() {
        val shopCode = ShopSelector.getInstance().currency
        if (shopCode != null) {
            CrashReporter.setCustomKey("ENVIRONMENT", shopCode)
        }
    }

    /**
     * Airship only; skipped until init() has set the context.
     */
    override fun trackPage(screen: TrackingPage) {
        if (context != null) {
            UrbanAirshipHandler.trackScreen(screen)
        }
    }

    /**
     * Fills the same keys as the product overload of trackProductAddedToCart, using rating -1.00
     * and empty category fields. It then sends ADD_TO_CART at once. Example: sku "S1" at price
     * 99.0 reaches Adjust as productSku "S1" and value 99.0; name, brand and discount are not
     * read.
     */
    override fun createBundleToTrackCampaigns(
        sku: String?,
        name: String?,
        brand: String?,
        price: Double,
        discount: Double
    ) {
        val params = Bundle().also {
            it.putString("sku", sku)
            it.putDouble("price", price)
            it.putString("name", name)
            it.putString("brand", brand)
            it.putDouble("rating", -1.00)
            it.putDouble("discount", discount)
            it.putString("category", "")
            it.putString("sub_category", "")
        }
        trackProductAddedToCart(params)
    }

    /**
     * Airship only, and only after init(); Adjust gets customer data on login or sign-up instead.
     */
    override fun trackCustomerInfo(customer: CustomerEntity) {
        if (context != null) {
            UrbanAirshipHandler.trackCustomerInfo(customer)
        }
    }

    /**
     * Product-detail view for Airship; the Adjust side is sent by
     * trackProductDetailOnLoadResponse.
     */
    override fun trackProduct(product: ProductComplete) {
        if (context != null) {
            UrbanAirshipHandler.trackProductView(product)
        }
    }

    /**
     * Airship only; Adjust removals go through trackProductRemoveFromCart.
     */
    override fun trackRemoveFromCart(values: WidgetValues?) {
        if (context != null) {
            // Track on Airship
            UrbanAirshipHandler.trackRemoveFromCart(values)
        }
    }

    /**
     * A null customer ends the call before any tracker is touched. Unlike sign-up, the Airship
     * call here is not gated on context. The first-customer flag is handled before the events are
     * sent.
     */
    override fun trackLoginSuccessful(customer: CustomerEntity?, autoLogin: Boolean) {
        if (customer == null) {
            return
        }
        storeFirstCustomer(customer)
        val trackEvent =
            if (autoLogin) TrackingEvent.LOGIN_AUTO_SUCCESS else TrackingEvent.LOGIN_SUCCESS
        UrbanAirshipHandler.trackCustomerInfo(customer)
        AdjustTracker.get().trackEvent(trackEvent, Bundle().apply {
            putString(
                "country_iso",
                ShopSelector.getInstance().currency
            )
            putString(
                "user_id",
                customer.id
            )
            putParcelable("customer", customer)
            // When init() has not run, the Bundle simply has no "device" key, both here and in
            // every other event built the same way.
            context?.resources?.let {
                putBoolean("device", it.getBoolean(R.bool.isTablet))
            }

        })
        // Only a manual login also counts as a checkout login; an automatic re-login skips that
        // step.
        if (!autoLogin) {
            trackCheckoutLogin(customer)
        }
    }

    /**
     * user_id is whatever Authenticator holds at the moment this call runs.
     */
    override fun trackLogoutSuccessful() {
        AdjustTracker.get().trackEvent(TrackingEvent.LOGOUT_SUCCESS, Bundle().apply {
            putString(
                "country_iso",
                ShopSelector.getInstance().currency
            )
            putString(
                "user_id",
                Authenticator.getInstance().getCustomerId()
            )
            context?.resources?.let {
                putBoolean("device", it.getBoolean(R.bool.isTablet))
            }
        })
    }

    /**
     * The sku comes from the caller, not from product.sku. Of the keys filled here, the Bundle
     * overload only sends sku and price.
     */
    override fun trackFavouriteAddedToCart(product: ProductRegular, sku: String?) {
        val params = Bundle().also {
            it.putString("sku", sku)
            it.putDouble("price", product.priceForTracking)
            it.putString("name", product.name)
            it.putString("brand", product.brandName)
            it.putDouble("rating", product.avgRating)
            it.putDouble("discount", product.maxSavingPercentage.toDouble())
            it.putString("category", product.categories)
        }

        trackProductAddedToCart(params)
    }

    /**
     * Products without a sku are ignored. Otherwise Airship gets the page, and Adjust gets the
     * same page with the whole product and the category tree attached.
     */
    override fun trackProductDetailOnLoadResponse(product: ProductComplete, tree: String?) {
        if (product.sku != null) {
            trackPage(TrackingPage.PRODUCT_DETAIL_LOADED)

            val params = Bundle()
            params.putParcelable("product", product)
            params.putString("tree", tree)
            trackPageOverAgain(TrackingPage.PRODUCT_DETAIL_LOADED, params)
        }
    }

    /**
     * A null page, null product list or empty product list sends nothing, including no search
     * event.
     */
    override fun trackCatalogPageContent(
        catalogPage: ProductsCatalogPage?,
        pageFormat: PageFormat?,
        searchTerm: String?
    ) {
        if (catalogPage?.products == null || catalogPage.products?.isEmpty() == true) {
            return
        }

        val params = Bundle()
        if (pageFormat != null) {
            // The "category" key is added only when a page format exists. A format with a null
            // name gives "".
            params.putString("category", pageFormat.name ?: "")
        }
        params.putParcelableArrayList(
            "transactionItemSkus",
            catalogPage.products
        )

        // Both screens get the same params. trackPageOverAgain copies them, so the keys it adds do
        // not leak into the next call.
        trackPageOverAgain(TrackingPage.RT_VIEW_LISTING, params)
        trackPageOverAgain(TrackingPage.FB_CONTENT_VIEW_CATEGORYPAGE, params)

        // Brand pages are recognised by the tracking value at index 2 of the page format's
        // tracking info being "brand". "brand" is added to params only here, so it reaches
        // FB_VIEW_BRAND and not the two screens above.
        if (TrackingIndexes.getTrackingValue(
                pageFormat?.trackingInfo,
                2
            ) == "brand"
        ) {
            params.putString("brand", pageFormat?.name)
            trackPageOverAgain(TrackingPage.FB_VIEW_BRAND, params)
        }

        // A search event is added only when a non-empty term came with the page.
        if (!searchTerm.isNullOrEmpty()) {
            trackCatalogSearch(catalogPage, searchTerm)
        }
    }

    override fun trackCartPage(cartResponse: CartResponse) {
        val params = Bundle()
        params.putParcelable("cart", cartResponse)

        // The whole cart response travels to Adjust inside the screen Bundle.
        trackPageOverAgain(TrackingPage.CART_LOADED, params)
    }

    /**
     * Of these keys, the Bundle overload only sends sku and price.
     */
    override fun trackProductAddedToCart(product: ProductRegular) {
        val params = Bundle()
        params.putString("sku", product.sku)
        params.putDouble("price", product.priceForTracking)
        params.putString("name", product.name)
        params.putString("brand", product.brandName)
        params.putDouble("rating", product.avgRating)
        params.putDouble("discount", product.maxSavingPercentage.toDouble())
        params.putString("category", product.categories)

        trackProductAddedToCart(params)
    }

    /**
     * Only "sku" and "price" are read from the given Bundle. A missing sku is sent as "" and a
     * missing price as 0.0, because that is Bundle.getDouble's default. The other three shared
     * keys are added here.
     */
    override fun trackProductAddedToCart(bundle: Bundle) {
        // Native
        AdjustTracker.get().trackEvent(TrackingEvent.ADD_TO_CART, Bundle().apply {
            putString(
                    "country_iso",
                    ShopSelector.getInstance().currency
            )
            putString(
                    "user_id",
                    Authenticator.getInstance().getCustomerId()
            )
            context?.resources?.let {
                putBoolean("device", it.getBoolean(R.bool.isTablet))
            }
            putString("productSku", bundle.getString("sku", ""))
            putString("currency_iso", currencyFormatter.isoCode)
            putDouble("value", bundle.getDouble("price"))
        })
    }

    /**
     * Call event with only the shared keys: country, user id and device.
     */
    override fun trackCall() {
        AdjustTracker.get().trackEvent(TrackingEvent.CALL, Bundle().apply {
            putString(
                    "country_iso",
                    ShopSelector.getInstance().currency
            )
            putString(
                    "user_id",
                    Authenticator.getInstance().getCustomerId()
            )
            context?.resources?.let {
                putBoolean("device", it.getBoolean(R.bool.isTablet))
            }
        })
    }

    /**
     * Reads sku and price the same way as add-to-cart, except that a missing sku goes out as null,
     * not "". Any other key in the Bundle, such as quantity, is not forwarded.
     */
    override fun trackProductRemoveFromCart(params: Bundle) {
        // Native
        AdjustTracker.get().trackEvent(TrackingEvent.REMOVE_FROM_CART, Bundle().apply {
            putString(
                    "country_iso",
                    ShopSelector.getInstance().currency
            )
            putString(
                    "user_id",
                    Authenticator.getInstance().getCustomerId()
            )
            context?.resources?.let {
                putBoolean("device", it.getBoolean(R.bool.isTablet))
            }
            putString("productSku", params.getString("sku"))
            putString("currency_iso", currencyFormatter.isoCode)
            putDouble("value", params.getDouble("price"))
        })
    }

    /**
     * Wraps a removed product into the Bundle form with its sku and tracking price.
     */
    override fun trackProductRemoveFromCart(removedProduct: ProductBase) {
        val params = Bundle().also {
            it.putString("sku", removedProduct.sku)
            it.putDouble("price", removedProduct.priceForTracking)
            it.putLong("quantity", 1L)
        }
        trackProductRemoveFromCart(params)
    }

    /**
     * Direct pass-through to AdjustTracker; no Bundle is built here.
     */
    override fun trackProductRateView(product: ProductRegular) {
        AdjustTracker.get().trackProductRateView(product)
    }

    /**
     * Also the last step of trackOpenPushNotification.
     */
    override fun deepLinkReAttribution(uri: Uri) {
        AdjustTracker.deepLinkReAttribution(uri)
    }

    /**
     * The Airship open event needs init(); the Adjust re-attribution runs either way.
     */
    override fun trackOpenPushNotification(deepLink: String, attributionUrlDimension: String?) {
        // Airship
        if (context != null) {
            UrbanAirshipHandler.trackPNOpened()
        }

        val deepLinkUri = if (attributionUrlDimension.isNullOrEmpty()) Uri.parse(deepLink) else
            Uri.parse("$deepLink?$attributionUrlDimension")

        deepLinkReAttribution(deepLinkUri)
    }

    /**
     * A null customer ends the call. Unlike login, Airship is gated on context here, the
     * first-customer flag is handled after the Adjust event, and a checkout login is always
     * recorded.
     */
    override fun trackSignUpSuccessful(customer: CustomerEntity?) {
        if (customer == null) {
            return
        }

        // Airship
        if (context != null) {
            UrbanAirshipHandler.trackCustomerInfo(customer)
        }

        AdjustTracker.get().trackEvent(TrackingEvent.SIGNUP_SUCCESS, Bundle().apply {
            putString(
                    "country_iso",
                    ShopSelector.getInstance().currency
            )
            putString(
                    "user_id",
                    customer.id
            )
            putParcelable("customer", customer)
            context?.resources?.let {
                putBoolean("device", it.getBoolean(R.bool.isTablet))
            }
        })
        storeFirstCustomer(customer)
        trackCheckoutLogin(customer)
    }

    /**
     * An empty sku sends nothing.
     */
    override fun trackItemShared(sku: String) {
        if (sku.isEmpty()) {
            return
        }

        AdjustTracker.get().trackEvent(TrackingEvent.SHARE, Bundle().apply {
            putString(
                    "country_iso",
                    ShopSelector.getInstance().currency
            )
            putString(
                    "user_id",
                    Authenticator.getInstance().getCustomerId()
            )
            context?.resources?.let {
                putBoolean("device", it.getBoolean(R.bool.isTablet))
            }
            putString("productSku", sku)
        })
    }

    /**
     * Airship only. The Adjust add-to-cart event is sent separately by the trackProductAddedToCart
     * overloads.
     */
    override fun trackAddToCart(
        widgetValues: WidgetValues,
        product: ProductRegular,
        simpleSku: String
    ) {
        // Airship
        if (context != null) {
            UrbanAirshipHandler.trackAddToCart(widgetValues, product, simpleSku)
        }
    }

    /**
     * The Airship call carries no product. The Adjust event includes sku, tracking price and
     * currency.
     */
    override fun trackRemoveFromFavorites(product: ProductRegular) {
        // Airship
        if (context != null) {
            UrbanAirshipHandler.trackRemoveFromWishList()
        }

        AdjustTracker.get().trackEvent(TrackingEvent.REMOVE_FROM_WISH_LIST, Bundle().apply {
            putString(
                    "country_iso",
                    ShopSelector.getInstance().currency
            )
            putString(
                    "user_id",
                    Authenticator.getInstance().getCustomerId()
            )
            context?.resources?.let {
                putBoolean("device", it.getBoolean(R.bool.isTablet))
            }
            putString("productSku", product.sku)
            putString("currency_iso", currencyFormatter.isoCode)
            putDouble("value", product.priceForTracking)
        })
    }

    /**
     * Airship gets the product itself. Adjust gets sku, tracking price and currency along with the
     * shared keys.
     */
    override fun trackAddToFavorites(completeProduct: ProductRegular) {
        // Airship
        if (context != null) {
            UrbanAirshipHandler.trackAddToFavorites(completeProduct)
        }

        AdjustTracker.get().trackEvent(TrackingEvent.ADD_TO_WISH_LIST, Bundle().apply {
            putString(
                    "country_iso",
                    ShopSelector.getInstance().currency
            )
            putString(
                    "user_id",
                    Authenticator.getInstance().getCustomerId()
            )
            context?.resources?.let {
                putBoolean("device", it.getBoolean(R.bool.isTablet))
            }
            putString("productSku", completeProduct.sku)
            putDouble("value", completeProduct.priceForTracking)
            putString("currency_iso", currencyFormatter.isoCode)
        })
    }

    /**
     * Address step for the new checkout, passed straight to Adjust.
     */
    override fun trackNewCheckoutAddress(address: com.mobile.newFramework.objects.addresses.checkout.Address?) {
        AdjustTracker.get().trackNewCheckoutAddress(address)
    }

    @Deprecated(
        "This is used on the old checkout, to be replaced with trackNewCheckoutAddress()",
        ReplaceWith("trackNewCheckoutAddress(shipping)")
    )
    /**
     * Same step for the old checkout's Address type.
     */
    override fun trackCheckoutAddress(address: Address?) {
        AdjustTracker.get().trackCheckoutAddress(address)
    }

    /**
     * Unlike trackCheckoutConfirmation, this sends no Airship purchase.
     */
    override fun trackNewCheckoutConfirmation() {
        AdjustTracker.get().trackCheckoutConfirmation()
    }

    /**
     * Airship gets the purchase from the finish step and the cart when init() has run; Adjust gets
     * only the confirmation call.
     */
    override fun trackCheckoutConfirmation(finish: CheckoutStepFinish?, cart: CartEntity?) {
        // Airship
        if (context != null) {
            UrbanAirshipHandler.trackPurchase(finish, cart)
        }

        AdjustTracker.get().trackCheckoutConfirmation()
    }

    /**
     * The grand total is passed to Adjust as given.
     */
    override fun trackNewCheckoutFirstPurchase(grandTotal: Double) {
        AdjustTracker.get().trackCheckoutFirstPurchase(grandTotal)
    }

    /**
     * The checkout models are mapped to PurchaseItems. The nullable cast turns a null cartItems
     * into null, and then nothing is sent. The cast also requires the mapped list to be an
     * ArrayList at runtime.
     */
    override fun trackNewCheckoutTransactionConfirmation(
        grandTotal: Double?,
        orderId: String,
        cartItems: ArrayList<CheckoutProductModel>?
    ) {
        val items = cartItems?.map {
            PurchaseItemMapperClass.parseCheckoutItem(it)
        } as ArrayList<PurchaseItem>?

        items?.let {
            AdjustTracker.get().trackCheckoutTransactionConfirmation(
                grandTotal,
                Authenticator.getInstance().customer,
                orderId,
                it,
                ShopSelector.getInstance().currency
            )
        }
    }

    /**
     * Airship-only purchase for the new checkout; skipped before init().
     */
    override fun trackAirshipPurchase(model: OrderSuccessModel?) {
        // Airship
        if (context != null) {
            UrbanAirshipHandler.trackPurchaseNewCheckout(model)
        }
    }

    /**
     * Null cartItems sends nothing. Otherwise the skus are collected in the same order as the
     * mapped items and sent with them.
     */
    override fun trackNewCheckoutSaleEvent(
        grandTotal: Double?,
        orderId: String,
        cartItems: ArrayList<CheckoutProductModel>?
    ) {
        val items = cartItems?.map {
            PurchaseItemMapperClass.parseCheckoutItem(it)
        } as ArrayList<PurchaseItem>?

        val skus = arrayListOf<String>()
        items?.let {
            it.forEach { item ->
                skus.add(item.sku)
            }
        }

        items?.let {
            AdjustTracker.get().trackCheckoutSaleEvent(
                grandTotal,
                orderId,
                skus,
                it
            )
        }
    }

    /**
     * A null cart or an empty item list sends nothing.
     */
    override fun trackPurchaseInCheckoutThanks(
        cart: CartEntity?,
        orderNumber: String?,
        isFirstPurchase: Boolean,
        grandTotal: Double,
        shipping: String?,
        tax: String?,
        paymentMethod: String?
    ) {
        if (cart == null) {
            return
        }
        val cartItems = cart.cartItems
        if (cartItems == null || cartItems.isEmpty()) {
            return
        }

        val params = Bundle()
        params.putString("order_number", orderNumber)
        params.putBoolean("first_time_purchase", isFirstPurchase)
        // The cart's tracking price becomes "transactionValue" in the CHECKOUT_FINISHED event.
        params.putDouble("value", cart.priceForTracking)
        // The email and customer are read from Authenticator. trackNativeCheckoutPurchase takes
        // the customer back out of this Bundle for its first-customer check.
        params.putString("email", Authenticator.getInstance().getEmail())
        params.putParcelable("customer", Authenticator.getInstance().customer)
        params.putString("coupon", cart.couponDiscount.toString())
        params.putInt("cartCount", cart.cartCount)
        params.putDouble("grandTotal", grandTotal)
        // Shipping, tax and payment method are only sent when all three are known
        if (!shipping.isNullOrEmpty() && !tax.isNullOrEmpty() && !paymentMethod.isNullOrEmpty()) {
            params.putString("shipping", shipping)
            params.putString("tax", tax)
            params.putString("payment_method", paymentMethod)
        }
        // Only order_number, first_time_purchase, value and customer are read from this Bundle
        // downstream. The other keys set above are not forwarded.
        trackNativeCheckoutPurchase(cartItems, params)
    }

    override fun trackCheckoutStart() {
        AdjustTracker.get().trackCheckoutStart()
    }

    /**
     * A NullPointerException from Adjust is printed and swallowed, so the checkout flow goes on.
     * Any other exception still propagates.
     */
    override fun trackCheckoutPayment(paymentName: String?) {
        try {
            AdjustTracker.get().trackCheckoutPayment(paymentName)
        } catch (nullPtr: NullPointerException) {
            nullPtr.printStackTrace()
        }
    }

    /**
     * All three values are passed on as they are, nulls included.
     */
    override fun trackCheckoutShipping(
        paymentMethod: String?,
        shippingValue: String?,
        taxValue: String?
    ) {
        AdjustTracker.get().trackCheckoutShipping(paymentMethod, shippingValue, taxValue)
    }

    /**
     * Reached from manual login and from sign-up.
     */
    private fun trackCheckoutLogin(customer: CustomerEntity) {
        AdjustTracker.get().trackCheckoutLogin(customer)
    }

    /**
     * Builds CHECKOUT_FINISHED from the cart items and the Bundle filled by
     * trackPurchaseInCheckoutThanks. The skus keep the order of the parsed purchase items.
     */
    private fun trackNativeCheckoutPurchase(cartItems: ArrayList<out CartItem>, bundle: Bundle) {
        val customer: CustomerEntity? = bundle.getParcelable<CustomerEntity>("customer")
        val purchaseItems = PurchaseItem.parseItems(cartItems)
        val skus = arrayListOf<String>()
        purchaseItems.forEach { purchaseItem ->
            skus.add(purchaseItem.sku)
        }
        // Without a customer in the Bundle, isFirstCustomer is false and the store is not touched.
        val isFirstCustomer: Boolean = if (customer != null) checkFirstCustomer(customer) else false

        if (isFirstCustomer) {
            // just make sure 100%, that a future purchase event won't be catch as "firstCustomer" again
            removeFirstCustomer(customer)
        }

        AdjustTracker.get().trackEvent(
            TrackingEvent.CHECKOUT_FINISHED, Bundle().apply {
                putString(
                    "country_iso",
                    ShopSelector.getInstance().currency
                )
                putString("currency_iso", currencyFormatter.isoCode)
                // With no customer, the literal "n.a." is sent as the user id.
                putString("user_id", customer?.id ?: "n.a.")
                putParcelable("customer", customer)
                context?.resources?.let {
                    putBoolean("device", it.getBoolean(R.bool.isTablet))
                }
                putBoolean("isFirstCustomer", isFirstCustomer)
                putString(
                    "transactionId",
                    bundle.getString("order_number")
                )
                putStringArrayList(
                    "transactionItemSkus",
                    skus
                )
                putParcelableArrayList("cart", purchaseItems)
                putBoolean(
                    "first_time_purchase",
                    bundle.getBoolean("first_time_purchase", false)
                )
                putDouble(
                    "transactionValue",
                    bundle.getDouble("value")
                )
            })
    }

    /**
     * Copies the caller's Bundle, so the caller can reuse and extend it. The shared keys are added
     * on top, and they replace any caller keys with the same names. The result is sent to Adjust
     * as a screen view.
     */
    private fun trackPageOverAgain(page: TrackingPage, bundle: Bundle) {
        val overAgainBundle = Bundle(bundle).apply {
            putString("currency_iso", currencyFormatter.isoCode)
            putString(
                "country_iso",
                ShopSelector.getInstance().currency
            )
            context?.resources?.let {
                putBoolean("device", it.getBoolean(R.bool.isTablet))
            }
            putParcelable(
                "customer",
                Authenticator.getInstance().customer
            )
        }
        AdjustTracker.get().trackScreen(page, overAgainBundle)
    }

    /**
     * An email-shaped term is replaced by the placeholder before it reaches any tracker. Nothing
     * is sent when the page has no pageInfo.
     */
    private fun trackCatalogSearch(catalogPage: ProductsCatalogPage, searchTerm: String?) {
        var term = searchTerm
        // Email addresses are not tracked as search terms
        if (term != null && PatternsCompat.EMAIL_ADDRESS.matcher(term).matches()) {
            term = "[redacted email]"
        }
        if (!term.isNullOrEmpty() && catalogPage.pageInfo != null) {
            AdjustTracker.get().trackCatalogSearch(term, catalogPage.products)
            if (context != null) {
                // A null totalProducts is sent to Airship as 0.
                UrbanAirshipHandler.trackLastSearchedTerm(
                    term,
                    catalogPage.pageInfo?.totalProducts ?: 0
                )
            }
        }
    }

    /**
     * Checks the flag stored under the customer's email.
     * @param customerEntity the customer
     * @return true if a flag (true or false) is stored for the customer, otherwise false
     */
    private fun checkFirstCustomer(customerEntity: CustomerEntity): Boolean {
        // The key is the email turned into a string, so a null email reads the key "null". A
        // missing store gives a null result, which counts as not true.
        val future1 = aigDataStore?.getDataFromJava(
            booleanPreferencesKey("${customerEntity.email}")
        )
        val isLastFirstCustomer = future1?.get() == true

        return if (isLastFirstCustomer) {
            true
        } else {
            // Reads the same key a second time and accepts a stored false. Example: stored false
            // gives false then false, so the result is true. Nothing stored gives null twice, so
            // the result is false.
            val future2 = aigDataStore?.getDataFromJava(
                        booleanPreferencesKey("${customerEntity.email}")
                    )
        val isNextFirstCustomer = future2?.get() == false
        if (isNextFirstCustomer) {
            true
            } else false
        }
    }

    /**
     * Stores false as the flag under the customer's email.
     */
    private fun removeFirstCustomer(customerEntity: CustomerEntity?) {
        // A null customer or null email writes under the key "null".
        aigDataStore?.saveDataFromJava(
            booleanPreferencesKey("${customerEntity?.email}"), false
        )
    }

    private fun storeFirstCustomer(customerEntity: CustomerEntity) {
        // The read value is cast with as?, so a missing or non-Boolean value becomes null and
        // nothing is written. A stored false also leaves the store unchanged.
        val future = aigDataStore?.getDataFromJava(
            booleanPreferencesKey("${customerEntity.email}")
        )
        val firstCustomer = future?.get() as? Boolean
        firstCustomer?.let {
            if (it) {
                // Runs only when true is already stored, so the stored value stays true.
                aigDataStore?.saveDataFromJava(
                    booleanPreferencesKey("${customerEntity.email}"), true
                )
            }
        }
    }
}
