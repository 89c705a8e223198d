/*
 * Sends app analytics through one facade. The facade passes each interface call on to a
 * per-feature tracking object, and it logs a few events to Firebase Analytics itself. initModules
 * has to run first: it gets the FirebaseAnalytics instance, gives it to the feature modules, then
 * sets up Adjust and TrackerDelegator with the application context. Screen views and generic
 * events are built as Bundles here and sent through the private firebase field. Until that field
 * is set, these events are silently dropped. Other code reaches the shared AppTracker through the
 * companion's static accessors, which must be given an instance before anything reads them.
 */
package com.mobile.tracking.gtm

import com.mobile.stockreminder.StockReminderForm
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import ads.AdsDataSource
import app.analytics.CrashReporter
import app.analytics.Logger2
import currency.CurrencyFormatter
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.domain.model.productsmodule.components.ProductsCatalogPage
import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.newFramework.objects.addresses.Address
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.cart.CartResponse
import com.mobile.newFramework.objects.checkout.CheckoutStepFinish
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.common.WidgetValues
import com.mobile.newFramework.objects.login.CustomerEntity
import com.mobile.newFramework.objects.product.pojo.CartProductChanged
import com.mobile.newFramework.objects.product.pojo.ProductBase
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.newFramework.objects.tracking.OrderSuccessExtraParams
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions
import com.mobile.newFramework.objects.tracking.TrackingProduct
import com.mobile.tracking.AdjustTracker
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.constants.TrackingIndexes
import com.mobile.tracking.gtm.interfaces.IAccount
import com.mobile.tracking.gtm.interfaces.IDeliveryPayment
import com.mobile.tracking.gtm.interfaces.IEcommerce
import com.mobile.tracking.gtm.interfaces.IVelraZo
import com.mobile.tracking.gtm.interfaces.IGamification
import com.mobile.tracking.gtm.interfaces.IInAppNavigation
import com.mobile.tracking.gtm.interfaces.IInbox
import com.mobile.tracking.gtm.interfaces.ITallaNex
import com.mobile.tracking.gtm.interfaces.ILiveChat
import com.mobile.tracking.gtm.interfaces.IModiface
import com.mobile.tracking.gtm.interfaces.INewsFeed
import com.mobile.tracking.gtm.interfaces.IPendingReviews
import com.mobile.tracking.gtm.interfaces.IRateReview
import com.mobile.tracking.gtm.interfaces.IReturns
import com.mobile.tracking.gtm.interfaces.IShop
import com.mobile.tracking.gtm.interfaces.ISponsoredProducts
import com.mobile.tracking.gtm.interfaces.IStockReminder
import com.mobile.tracking.gtm.interfaces.ITrackerDelegator
import com.mobile.tracking.gtm.interfaces.IVouchers
import com.mobile.tracking.gtm.interfaces.IWishList
import com.mobile.tracking.gtm.modules.TrackerDelegator
import com.mobile.tracking.gtm.modules.TrackingAccount
import com.mobile.tracking.gtm.modules.TrackingDeliveryPayment
import com.mobile.tracking.gtm.modules.TrackingEcommerce
import com.mobile.tracking.gtm.modules.TrackingVelraZo
import com.mobile.tracking.gtm.modules.TrackingGamification
import com.mobile.tracking.gtm.modules.TrackingInAppNavigation
import com.mobile.tracking.gtm.modules.TrackingInbox
import com.mobile.tracking.gtm.modules.TrackingTallaNex
import com.mobile.tracking.gtm.modules.TrackingLiveChat
import com.mobile.tracking.gtm.modules.TrackingModiface
import com.mobile.tracking.gtm.modules.TrackingNewsFeed
import com.mobile.tracking.gtm.modules.TrackingPendingReviews
import com.mobile.tracking.gtm.modules.TrackingRateReview
import com.mobile.tracking.gtm.modules.TrackingReturns
import com.mobile.tracking.gtm.modules.TrackingShop
import com.mobile.tracking.gtm.modules.TrackingSponsoredProducts
import com.mobile.tracking.gtm.modules.TrackingStockReminder
import com.mobile.tracking.gtm.modules.TrackingVouchers
import com.mobile.tracking.gtm.modules.TrackingWishList
import com.mobile.tracking.urbanairship.UrbanAirshipHandler
import com.zando.android.app.R
import app.checkout.model.CheckoutProductModel
import app.checkout.model.OrderSuccessModel

/**
 * The class holds almost no state of its own. Each interface override passes its arguments to a
 * Kotlin object, so a feature's behaviour and any initialized state live in that object and are
 * shared by every AppTracker instance.
 */
@Suppress("TooManyFunctions")
class AppTracker :
    IEcommerce,
    IGamification,
    IReturns,
    IAccount,
    IShop,
    ISponsoredProducts,
    IVelraZo,
    INewsFeed,
    ILiveChat,
    IModiface,
    IWishList,
    IStockReminder,
    IDeliveryPayment,
    IRateReview,
    ITallaNex,
    ITrackerDelegator,
    IPendingReviews,
    IInAppNavigation,
    IInbox,
    IVouchers {

    /**
     * These fields refer to the tracking objects themselves, not new instances, so two AppTracker
     * instances write through the same delegates. initModules initializes the objects by their
     * names, not through these fields.
     */
    private val ecommerceDelegate = TrackingEcommerce
    private val gamificationDelegate = TrackingGamification
    private val returnsDelegate = TrackingReturns
    private val accountDelegate = TrackingAccount
    private val shopDelegate = TrackingShop
    private val sponsoredProductsDelegate = TrackingSponsoredProducts
    private val velraZoDelegate = TrackingVelraZo
    private val newsFeedDelegate = TrackingNewsFeed
    private val liveChatDelegate = TrackingLiveChat
    private val modifaceDelegate = TrackingModiface
    private val wishListDelegate = TrackingWishList
    private val stockReminderDelegate = TrackingStockReminder
    private val deliveryPaymentDelegate = TrackingDeliveryPayment
    private val rateReviewDelegate = TrackingRateReview
    private val tallaNexDelegate = TrackingTallaNex
    /**
     * Unlike the Firebase-backed modules, this delegator is initialized in initModules with the
     * application context and the currency formatter, and only when applicationContext is not
     * null.
     */
    private val trackerDelegator = TrackerDelegator
    /**
     * Stays null until initModules assigns the FirebaseAnalytics instance. Every direct Firebase
     * call in this class uses a safe call, so user properties, clicks, screen views and generic
     * events sent earlier are dropped without an error.
     */
    private var firebase: FirebaseAnalytics? = null
    private val pendingReviewsDelegate = TrackingPendingReviews
    private val inAppNavigationDelegate = TrackingInAppNavigation
    private val inboxDelegate = TrackingInbox
    private val vouchersDelegate = TrackingVouchers

    /**
     * Computed on every read rather than cached. If UrbanAirshipHandler.firstTimeUser changes
     * between two screen views, the next event carries the new customer type.
     */
    private val customerType
        get() = if (UrbanAirshipHandler.firstTimeUser) FIRST_TIME_CUSTOMER else RETURNING_CUSTOMER

    companion object {
        /**
         * Public event names for the new-address flow: opening the form, a successful submit and a
         * cancel.
         */
        const val SUBMIT_NEW_ADDRESS = "click_new_address_success"
        const val CANCEL_NEW_ADDRESS = "click_new_address_cancel"
        const val CLICK_NEW_ADDRESS = "click_new_address"
        /**
         * Backing field for the shared instance. Reading it through instance or getInstance before
         * setInstance or the instance setter has run throws UninitializedPropertyAccessException,
         * because a lateinit property has no default value.
         */
        private lateinit var tracker: AppTracker
        private const val FIRST_TIME_CUSTOMER = "First time customer"
        private const val RETURNING_CUSTOMER = "Returning customer"

        var instance: AppTracker
            @Deprecated(message = "use hilt to inject the it")
            @JvmName("instance")
            get() = tracker
            @Deprecated(message = "should be removed after removing getInstance()")
            @JvmName("instance")
            set(appTracker) {
                tracker = appTracker
            }

        /**
         * Java-facing static accessor; it returns the same object as the instance property.
         */
        @JvmStatic
        fun getInstance(): AppTracker = tracker

        /**
         * Replaces the shared instance; a later call overwrites any earlier one for every caller.
         */
        @JvmStatic
        fun setInstance(appTracker: AppTracker) {
            tracker = appTracker
        }
    }

    /**
     * The steps run in a fixed order: get Firebase, pass it to the feature modules, then
     * initialize Adjust and TrackerDelegator. A Firebase Performance trace times the whole method,
     * and its attributes record which branches ran. For example, a normal start gives
     * firebase=not_null and context=not_null, with no exception attribute.
     */
    fun initModules(context: Context, currencyFormatter: CurrencyFormatter) {
        // The trace covers Firebase, Adjust and TrackerDelegator setup. If an exception other than
        // the caught NullPointerException escapes, tr.stop is never reached.
        val tr = Firebase.performance.newTrace("appTracker_initModules")
        tr.start()
        firebase = FirebaseAnalytics.getInstance(context)

        // Each module receives the same FirebaseAnalytics object. The !! calls rely on nothing
        // resetting the field between this check and the calls.
        if (firebase != null) {
            tr.putAttribute("firebase", "not_null")
            TrackingAccount.init(firebase!!)
            // Among the Firebase-backed modules, only TrackingEcommerce also receives the currency
            // formatter. TrackerDelegator gets it further down.
            TrackingEcommerce.init(firebase!!, currencyFormatter)
            TrackingGamification.init(firebase!!)
            TrackingReturns.init(firebase!!)
            TrackingShop.init(firebase!!)
            TrackingSponsoredProducts.init(firebase!!)
            TrackingVelraZo.init(firebase!!)
            TrackingLiveChat.init(firebase!!)
            TrackingModiface.init(firebase!!)
            TrackingNewsFeed.init(firebase!!)
            TrackingWishList.init(firebase!!)
            TrackingDeliveryPayment.init(firebase!!)
            TrackingStockReminder.init(firebase!!)
            TrackingTallaNex.init(firebase!!)
            TrackingInbox.init(firebase!!)
            TrackingRateReview.init(firebase!!)
            TrackingVouchers.init(firebase!!)
        }

        // applicationContext is read as nullable. When it is null, neither Adjust nor
        // TrackerDelegator is initialized and only the context=null attribute is recorded, while
        // the Firebase modules above may already be set up.
        context.applicationContext?.run {
            tr.putAttribute("context", "not_null")
            try {
                // The second argument comes from the can_change_country boolean resource. A
                // NullPointerException thrown here is logged and swallowed, so
                // TrackerDelegator.init below still runs. Any other exception leaves the method
                // before TrackerDelegator is initialized.
                AdjustTracker.init(this, resources.getBoolean(R.bool.can_change_country))
            } catch (nPE: NullPointerException) {
                tr.putAttribute("exception", "NullPointerException")
                Logger2.logException("WARNING: NPE ON INIT ADJUST", nPE)
            }
            TrackerDelegator.init(this, currencyFormatter)
        } ?: run {
            tr.putAttribute("context", "null")
        }
        tr.stop()
    }

    /**
     * Goes straight to the Adjust SDK with the caller's context; it depends on neither initModules
     * nor the firebase field.
     */
    fun setAdjustToken(context: Context, token: String) {
        Adjust.setPushToken(token, context)
    }

    /**
     * Stored as a Firebase user property; ignored if called before initModules has set firebase.
     */
    fun setCountry(countryCode: String) {
        firebase?.setUserProperty("country_code", countryCode)
    }

    fun setLanguage(language: String) {
        firebase?.setUserProperty("session_language", language)
    }

    /**
     * Stored as the customer_id user property, not through FirebaseAnalytics.setUserId.
     */
    fun setUserID(id: String) {
        firebase?.setUserProperty("customer_id", id)
    }

    /**
     * Logs eventName with an empty parameter Bundle, so the event carries no page or customer
     * dimensions, unlike the screen view methods.
     */
    fun trackClick(eventName: String) {
        firebase?.logEvent(eventName, Bundle())
    }

    /**
     * Builds an app_screen_view event from explicit page fields. hasCPR is only sent for product
     * sub-types. For example, pageSubType "Product" with hasCPR true adds hasCPR "1", and "Product
     * MPG" with the default false adds "0". Any other sub-type, such as "Catalog", sends no hasCPR
     * key at all.
     */
    fun trackCurrentPage(pageType: String, pageSubType: String, pageName: String, hasCPR: Boolean = false) {
        // The CrashReporter breadcrumb is written before the Firebase check and without depending
        // on it, so it is recorded even while firebase is still null.
        CrashReporter.logEvent(
            "QA Screen",
            "page_type:$pageType page_sub_type:$pageSubType page_name:$pageName",
            1,
        )

        firebase?.logEvent(
            "app_screen_view",
            Bundle().apply {
                putString("page_type", pageType)
                putString("page_sub_type", pageSubType)
                putString("page_name", pageName)
                putString("customer_type", customerType)
                if (pageSubType == "Product" || pageSubType == "Product MPG") {
                    putString("hasCPR", if (hasCPR) "1" else "0")
                }
                // customerScenario is read from AdsDataSource at send time, so each event carries
                // the value current at that moment.
                putString("customerScenario", AdsDataSource.customerScenario)
            },
        )
    }

    /**
     * Sends the same event as trackCurrentPage, but the dimensions come as key/value models.
     * Models are copied in list order, so a repeated key keeps its last value. customer_type is
     * written after them and replaces any model with that key.
     */
    fun trackCurrentScreen(trackingParams: List<TrackingModel>, hasCPR: Boolean = false) {
        CrashReporter.logEvent(
            "QA Screen",
            "$trackingParams",
            1,
        )

        firebase?.logEvent(
            "app_screen_view",
            Bundle().apply {
                trackingParams.forEach {
                    putString(it.key, it.value)
                }
                putString("customer_type", customerType)

                // The value TrackingIndexes picks out of the models is compared with the same two
                // product sub-types as in trackCurrentPage. If it matches neither, or the lookup
                // finds nothing matching, hasCPR is left out.
                val pageTypeSub = TrackingIndexes.getTrackingModelValue(trackingParams, 2)
                if (pageTypeSub == "Product" || pageTypeSub == "Product MPG") {
                    putString("hasCPR", if (hasCPR) "1" else "0")
                }
                putString("customerScenario", AdsDataSource.customerScenario)
            },
        )
    }

    /**
     * All fields default to empty strings. An event with no arguments still logs "galtetia_event"
     * with only an empty galtetiaCategory.
     */
    /**
     * A sent back-in-stock reminder, labelled with the chosen simple skus.
     */
    fun pushStockReminderSubmit(form: StockReminderForm) =
        trackGenericGaltetiaEvent("Stock Reminder", "Submit", form.skus?.filterNotNull()?.joinToString(",").orEmpty())

    /**
     * Builds the bundle for "galtetia_event". For example, ("Cart", "Click") sends only
     * galtetiaCategory "Cart" and galtetiaAction "Click". pushStockReminderSubmit above passes the
     * non-null skus joined by commas, so skus ["A", null, "B"] give label "A,B". Null or all-null
     * skus give an empty label, which is then left out.
     */
    fun trackGenericGaltetiaEvent(
        galtetiaCategory: String = "",
        galtetiaAction: String = "",
        galtetiaLabel: String = "",
        galtetiaValue: String = "",
        bundleParams: Bundle? = null,
    ) {
        // Runs on every call, before the Firebase null check, so the stack trace is logged even
        // when the event itself is dropped.
        Logger2.logStackTrace()
        val params = Bundle()

        // Here you can fill all the possible combinations with non empty ...
        // ... parameters as show bellow.
        params.putString("galtetiaCategory", galtetiaCategory)

        // Empty action, label and value are left out instead of being sent as empty strings.
        // galtetiaCategory is the only key that is always present.
        if (galtetiaAction.isNotEmpty()) {
            params.putString("galtetiaAction", galtetiaAction)
        }
        if (galtetiaLabel.isNotEmpty()) {
            params.putString("galtetiaLabel", galtetiaLabel)
        }
        if (galtetiaValue.isNotEmpty()) {
            params.putString("galtetiaValue", galtetiaValue)
        }

        // If there is any other non default parameter just feed it in the bundle params.
        if (bundleParams != null) {
            // Merged after the fixed keys, so entries in bundleParams with the same names replace
            // galtetiaCategory, galtetiaAction, galtetiaLabel or galtetiaValue.
            params.putAll(bundleParams)
        }

        // Dropped silently when initModules has not yet set firebase.
        firebase?.logEvent("galtetia_event", params)
    }

    /**
     * Overload of trackCurrentPage for page dimensions. It behaves like trackCurrentScreen but
     * gets the sub-type through TrackingIndexes.getTrackingValue. The same ordering holds:
     * dimension keys first, then customer_type, the optional hasCPR and customerScenario, each
     * replacing a dimension with the same key.
     */
    fun trackCurrentPage(trackingParams: List<TrackingPageDimensions>, hasCPR: Boolean = false) {
        CrashReporter.logEvent(
            "QA Screen",
            "$trackingParams",
            1,
        )

        firebase?.logEvent(
            "app_screen_view",
            Bundle().apply {
                trackingParams.forEach {
                    putString(it.key, it.value)
                }
                putString("customer_type", customerType)

                val pageTypeSub = TrackingIndexes.getTrackingValue(trackingParams, 2)
                if (pageTypeSub == "Product" || pageTypeSub == "Product MPG") {
                    putString("hasCPR", if (hasCPR) "1" else "0")
                }
                putString("customerScenario", AdsDataSource.customerScenario)
            },
        )
    }

    // IEcommerce

    override fun addToCart(
        product: CartProductChanged,
        pageName: String?,
        pageType: String?,
        prefixItemPosition: Boolean,
    ) {
        // Start of the IEcommerce block. Every override here passes its arguments unchanged, in
        // the same order, to TrackingEcommerce, except startLiveChatClick.
        return ecommerceDelegate.addToCart(product, pageName, pageType, prefixItemPosition)
    }

    override fun badgeClick(identifier: String) {
        return ecommerceDelegate.badgeClick(identifier)
    }

    override fun beginCheckout(products: List<WidgetProduct>, revenue: Double) {
        return ecommerceDelegate.beginCheckout(products, revenue)
    }

    override fun bundleClick(
        product: ProductRegular,
        position: Int,
        bundleName: String?,
    ) {
        return ecommerceDelegate.bundleClick(product, position, bundleName)
    }

    override fun bundleImpression(
        product: ProductRegular,
        position: Int,
        bundleName: String?,
    ) {
        return ecommerceDelegate.bundleImpression(product, position, bundleName)
    }

    override fun catalogProductClick(
        product: ProductRegular,
        dimensions: List<TrackingPageDimensions>?,
        position: String?,
    ) {
        return ecommerceDelegate.catalogProductClick(product, dimensions, position)
    }

    override fun catalogProductImpression(
        categoryName: String?,
        products: SparseArray<ProductRegular>,
        dimensions: List<TrackingPageDimensions>?,
    ) {
        return ecommerceDelegate.catalogProductImpression(categoryName, products, dimensions)
    }

    override fun checkoutOptions(bundle: Bundle) {
        return ecommerceDelegate.checkoutOptions(bundle)
    }

    /**
     * The three checkoutStepView overloads forward to the matching TrackingEcommerce overload,
     * picked at compile time by the extra cart or widget arguments.
     */
    override fun checkoutStepView(step: Long) {
        return ecommerceDelegate.checkoutStepView(step)
    }

    override fun checkoutStepView(step: Long, entity: CartEntity?) {
        return ecommerceDelegate.checkoutStepView(step, entity)
    }

    override fun checkoutStepView(step: Long, widget: WidgetSection?, cartValue: Double) {
        return ecommerceDelegate.checkoutStepView(step, widget, cartValue)
    }

    override fun filterBarChangeViewClick(viewStyle: String) {
        return ecommerceDelegate.filterBarChangeViewClick(viewStyle)
    }

    override fun filterBarFilterClick() {
        return ecommerceDelegate.filterBarFilterClick()
    }

    override fun filterBarSortClick(catalogSort: String) {
        return ecommerceDelegate.filterBarSortClick(catalogSort)
    }

    /**
     * The step ids are read from TrackingEcommerce on every access rather than copied here, so
     * they match whatever the delegate currently returns.
     */
    override val stepAddresses: Long
        get() = ecommerceDelegate.stepAddresses

    override val stepCart: Long
        get() = ecommerceDelegate.stepCart

    override val stepDelivery: Long
        get() = ecommerceDelegate.stepDelivery

    override val stepError: Long
        get() = ecommerceDelegate.stepError

    override val stepLogin: Long
        get() = ecommerceDelegate.stepLogin

    override val stepPayment: Long
        get() = ecommerceDelegate.stepPayment

    override val stepProvider: Long
        get() = ecommerceDelegate.stepProvider

    override val stepSummary: Long
        get() = ecommerceDelegate.stepSummary

    override fun productClick(
        type: Int,
        product: ProductRegular,
        itemList: String,
        anchor: String?,
        searchKeyword: String?,
    ) {
        return ecommerceDelegate.productClick(type, product, itemList, anchor, searchKeyword)
    }

    override fun productDetailView(product: ProductRegular) {
        return ecommerceDelegate.productDetailView(product)
    }

    override fun calteLioClick(
        product: ProductRegular?,
        screenName: String,
    ) {
        return ecommerceDelegate.calteLioClick(product, screenName)
    }

    override fun calteLioImpression(
        product: ProductRegular?,
        screenName: String,
    ) {
        return ecommerceDelegate.calteLioImpression(product, screenName)
    }

    override fun productImpression(
        basePageType: String,
        key: String?,
        products: SparseArray<ProductRegular>,
        moduleName: String?,
    ) {
        return ecommerceDelegate.productImpression(basePageType, key, products, moduleName)
    }

    override fun promotionClick(trackingObject: TrackingObject) {
        return ecommerceDelegate.promotionClick(trackingObject)
    }

    override fun promotionImpression(trackingObject: TrackingObject) {
        return ecommerceDelegate.promotionImpression(trackingObject)
    }

    /**
     * A null model is passed on as is; TrackingEcommerce decides what a null purchase means.
     */
    override fun purchase(orderSuccessModel: OrderSuccessModel?) {
        return ecommerceDelegate.purchase(orderSuccessModel)
    }

    override fun removeFromCart(
        removedProduct: ProductRegular,
        pageName: String?,
        pageType: String?,
        productChanged: Boolean,
    ) {
        return ecommerceDelegate.removeFromCart(removedProduct, pageName, pageType, productChanged)
    }

    override fun setCheckoutStep(value: Long, option: String?) {
        return ecommerceDelegate.setCheckoutStep(value, option)
    }

    override fun setOrderSuccessExtraParams(orderSuccessExtraParams: OrderSuccessExtraParams) {
        return ecommerceDelegate.setOrderSuccessExtraParams(orderSuccessExtraParams)
    }

    /**
     * Listed with the e-commerce calls, but routed to the live chat delegate.
     */
    override fun startLiveChatClick() {
        return liveChatDelegate.startLiveChatClick()
    }

    override fun successPurchase(order: String, cart: CartEntity?) {
        return ecommerceDelegate.successPurchase(order, cart)
    }

    override fun successPurchaseNewCheckout(orderSuccessModel: OrderSuccessModel) {
        return ecommerceDelegate.successPurchaseNewCheckout(orderSuccessModel)
    }

    // WISHLIST

    override fun addWishList(pageType: String, sku: String) {
        // The wishlist calls pass pageType and sku, or the item count, unchanged to
        // TrackingWishList.
        return wishListDelegate.addWishList(pageType, sku)
    }

    override fun removeWishList(pageType: String, sku: String) {
        return wishListDelegate.removeWishList(pageType, sku)
    }

    override fun viewWishlist(itemNo: Int) {
        return wishListDelegate.viewWishlist(itemNo)
    }

    // SHOP

    override fun onClearSearchQuery() {
        return shopDelegate.onClearSearchQuery()
    }

    /**
     * There are two searchHits overloads: a typed query with an action from the
     * TrackingShop.SearchActions type, or a whole SearchSuggestion.
     */
    override fun searchHits(query: String, action: TrackingShop.SearchActions) {
        return shopDelegate.searchHits(query, action)
    }

    override fun searchHits(searchSuggestion: SearchSuggestion) {
        return shopDelegate.searchHits(searchSuggestion)
    }

    // ACCOUNT

    override fun trackCancelButtonClick(eventName: String?) {
        // eventName is nullable and passed on as is; what a null name does is up to
        // TrackingAccount.
        return accountDelegate.trackCancelButtonClick(eventName)
    }

    override fun trackProductReview(sku: String) {
        return accountDelegate.trackProductReview(sku)
    }

    override fun trackViewClosedOrders(quantity: Int) {
        return accountDelegate.trackViewClosedOrders(quantity)
    }

    override fun trackViewOpenOrders(quantity: Int) {
        return accountDelegate.trackViewOpenOrders(quantity)
    }

    // GAMIFICATION

    override fun gamificationDealsClick() {
        // The gamification overrides call their delegate without return. The override's result is
        // Unit either way, so this behaves the same as the return forms elsewhere.
        gamificationDelegate.gamificationDealsClick()
    }

    override fun gamificationFABClick(isOpen: Boolean) {
        gamificationDelegate.gamificationFABClick(hasPoints = isOpen)
    }

    override fun gamificationShopClick() {
        gamificationDelegate.gamificationShopClick()
    }

    // RETURNS

    override fun askForReturn(productSku: String) {
        return returnsDelegate.askForReturn(productSku)
    }

    @Deprecated("Not Supported anymore")
    override fun callToReturn(productSku: String) {
        return returnsDelegate.callToReturn(productSku)
    }

    // SPONSORED PRODUCTS

    override fun sponsoredProductDetailView(
        storeHash: String,
        advUID: String,
        sku: String,
        referrerSignal: String,
        referrerUrl: String,
        productOrigin: String,
    ) {
        // All six values are forwarded positionally, in the interface's parameter order.
        sponsoredProductsDelegate.sponsoredProductDetailView(
            storeHash,
            advUID,
            sku,
            referrerSignal,
            referrerUrl,
            productOrigin,
        )
    }

    /**
     * A null list is passed through unchanged to TrackingSponsoredProducts.
     */
    override fun setProductsForTracking(productsForTracking: List<TrackingProduct>?) {
        sponsoredProductsDelegate.setProductsForTracking(productsForTracking)
    }

    // FOLLOW SELLER

    override fun trackVelraZo(productPage: String) {
        // The follow-seller calls all go to TrackingVelraZo with the caller's strings as they are.
        velraZoDelegate.trackVelraZo(productPage)
    }

    override fun trackUnfollowSeller(productPage: String) {
        velraZoDelegate.trackUnfollowSeller(productPage)
    }

    override fun trackFollowedSellersCount(followedSellersCount: String) {
        velraZoDelegate.trackFollowedSellersCount(followedSellersCount)
    }

    override fun trackFollowedSellersClick(calnoLor: String) {
        velraZoDelegate.trackFollowedSellersClick(calnoLor)
    }

    // NEWS FEED

    override fun newsFeedTrackClickShare(
        shareLabel: String,
        index: Int,
    ) {
        newsFeedDelegate.newsFeedTrackClickShare(shareLabel, index)
    }

    /**
     * Passes the caller's list object itself, not a copy, to the news feed delegate.
     */
    override fun newsFeedTrackPage(trackingModel: MutableList<TrackingModel>) {
        newsFeedDelegate.newsFeedTrackPage(trackingModel)
    }

    // MODIFACE

    override fun modifaceTryOnClick(eventLabel: String) {
        // Forwards the try-on label unchanged to TrackingModiface.
        modifaceDelegate.modifaceTryOnClick(eventLabel)
    }

    // STOCK REMINDER

    override fun trackBackStockReminder(sku: String) {
        // Forwards the sku to TrackingStockReminder. The stock reminder form submit above goes
        // through the generic event instead.
        return stockReminderDelegate.trackBackStockReminder(sku)
    }

    // DELIVERY PAYMENT

    override fun clickOnCityOrRegionDropDown(eventLabel: String) {
        // Forwards the dropdown label unchanged to TrackingDeliveryPayment.
        deliveryPaymentDelegate.clickOnCityOrRegionDropDown(eventLabel)
    }

    // RATE REVIEW

    override fun bottomSheetClose(eventLabel: String) {
        // The three rating bottom-sheet events go to TrackingRateReview; only the star event adds
        // a total.
        rateReviewDelegate.bottomSheetClose(eventLabel)
    }

    override fun bottomSheetImpression(eventLabel: String) {
        rateReviewDelegate.bottomSheetImpression(eventLabel)
    }

    override fun bottomSheetRatingStar(eventLabel: String, total: Int) {
        rateReviewDelegate.bottomSheetRatingStar(eventLabel, total)
    }

    // GALTETIA PRIME

    override fun onClickRenewTallaNex() {
        // The renew and subscribe taps both go to TrackingTallaNex, with no arguments.
        tallaNexDelegate.onClickRenewTallaNex()
    }

    override fun onClickSubscribeTallaNex() {
        tallaNexDelegate.onClickSubscribeTallaNex()
    }

    // DELEGATOR

    override fun createBundleToTrackCampaigns(
        screenName: String?,
        screenGroup: String?,
        screenType: String?,
        screenSource: Double,
        screenValue: Double,
    ) {
        // From here on, calls go to TrackerDelegator. If applicationContext was null during
        // initModules, they reach a delegator whose init never ran.
        return trackerDelegator.createBundleToTrackCampaigns(
            sku = screenName,
            name = screenGroup,
            brand = screenType,
            price = screenSource,
            discount = screenValue,
        )
    }

    override fun trackAddToCart(widgetValues: WidgetValues, product: ProductRegular, simpleSku: String) {
        return trackerDelegator.trackAddToCart(
            widgetValues,
            product,
            simpleSku,
        )
    }

    override fun trackAddToFavorites(completeProduct: ProductRegular) {
        return trackerDelegator.trackAddToFavorites(completeProduct = completeProduct)
    }

    override fun trackAirshipPurchase(orderSuccessModel: OrderSuccessModel?) {
        return trackerDelegator.trackAirshipPurchase(
            model = orderSuccessModel,
        )
    }

    override fun trackAppOpen() {
        return trackerDelegator.trackAppOpen()
    }

    /**
     * This is a suspend function, so callers need a coroutine. initTime goes to the delegator's
     * installBeginTimestampSeconds parameter.
     */
    override suspend fun trackAppOpenAdjust(initTime: Long) {
        return trackerDelegator.trackAppOpenAdjust(installBeginTimestampSeconds = initTime)
    }

    override fun trackCall() {
        return trackerDelegator.trackCall()
    }

    override fun trackCartPage(cartResponse: CartResponse) {
        return trackerDelegator.trackCartPage(
            cartResponse = cartResponse,
        )
    }

    override fun trackCatalogPageContent(
        catalogPage: ProductsCatalogPage?,
        pageFormat: PageFormat?,
        categoryName: String?,
    ) {
        return trackerDelegator.trackCatalogPageContent(
            catalogPage = catalogPage,
            pageFormat = pageFormat,
            searchTerm = categoryName,
        )
    }

    override fun trackCheckoutAddress(address: Address?) {
        return trackerDelegator.trackCheckoutAddress(
            address = address,
        )
    }

    override fun trackCheckoutConfirmation(
        checkoutStepFinish: CheckoutStepFinish?,
        entity: CartEntity?,
    ) {
        return trackerDelegator.trackCheckoutConfirmation(
            finish = checkoutStepFinish,
            cart = entity,
        )
    }

    override fun trackCheckoutPayment(paymentMethod: String?) {
        return trackerDelegator.trackCheckoutPayment(
            paymentName = paymentMethod,
        )
    }

    override fun trackCheckoutShipping(carrier: String?, value: String?, city: String?) {
        return trackerDelegator.trackCheckoutShipping(
            paymentMethod = carrier,
            shippingValue = value,
            taxValue = city,
        )
    }

    override fun trackCheckoutStart() {
        return trackerDelegator.trackCheckoutStart()
    }

    override fun trackCustomerInfo(customer: CustomerEntity) {
        return trackerDelegator.trackCustomerInfo(
            customer,
        )
    }

    override fun trackFavouriteAddedToCart(product: ProductRegular, pageName: String?) {
        return trackerDelegator.trackFavouriteAddedToCart(product = product, sku = pageName)
    }

    override fun trackItemShared(sku: String) {
        return trackerDelegator.trackItemShared(
            sku,
        )
    }

    override fun trackLoginSuccessful(customer: CustomerEntity?, autoLogin: Boolean) {
        return trackerDelegator.trackLoginSuccessful(
            customer = customer,
            autoLogin = autoLogin,
        )
    }

    override fun trackLogoutSuccessful() {
        return trackerDelegator.trackLogoutSuccessful()
    }

    /**
     * The fully qualified checkout Address is a different type from the imported Address taken by
     * trackCheckoutAddress.
     */
    override fun trackNewCheckoutAddress(address: com.mobile.newFramework.objects.addresses.checkout.Address?) {
        return trackerDelegator.trackNewCheckoutAddress(
            address = address,
        )
    }

    override fun trackNewCheckoutConfirmation() {
        return trackerDelegator.trackNewCheckoutConfirmation()
    }

    override fun trackNewCheckoutFirstPurchase(grandTotal: Double) {
        return trackerDelegator.trackNewCheckoutFirstPurchase(
            grandTotal = grandTotal,
        )
    }

    /**
     * A null grandTotal or products list is passed on as is, together with the order id.
     */
    override fun trackNewCheckoutSaleEvent(
        grandTotal: Double?,
        orderId: String,
        products: ArrayList<CheckoutProductModel>?,
    ) {
        return trackerDelegator.trackNewCheckoutSaleEvent(
            grandTotal,
            orderId,
            products,
        )
    }

    override fun trackNewCheckoutTransactionConfirmation(
        grandTotal: Double?,
        orderId: String,
        products: ArrayList<CheckoutProductModel>?,
    ) {
        return trackerDelegator.trackNewCheckoutTransactionConfirmation(
            grandTotal,
            orderId,
            products,
        )
    }

    override fun trackOpenPushNotification(deepLink: String, screenName: String?) {
        return trackerDelegator.trackOpenPushNotification(
            deepLink,
            screenName,
        )
    }

    override fun trackPage(screen: TrackingPage) {
        return trackerDelegator.trackPage(screen)
    }

    override fun trackProduct(product: ProductComplete) {
        return trackerDelegator.trackProduct(
            product = product,
        )
    }

    /**
     * The two trackProductAddedToCart overloads are chosen at compile time by argument type,
     * Bundle or ProductRegular. Each forwards to the delegator overload of the same shape.
     */
    override fun trackProductAddedToCart(bundle: Bundle) {
        return trackerDelegator.trackProductAddedToCart(
            bundle = bundle,
        )
    }

    override fun trackProductAddedToCart(product: ProductRegular) {
        return trackerDelegator.trackProductAddedToCart(
            product = product,
        )
    }

    override fun trackProductDetailOnLoadResponse(
        mProduct: ProductComplete,
        pageName: String?,
    ) {
        return trackerDelegator.trackProductDetailOnLoadResponse(
            mProduct,
            pageName,
        )
    }

    override fun trackProductRateView(product: ProductRegular) {
        return trackerDelegator.trackProductRateView(
            product = product,
        )
    }

    /**
     * trackProductRemoveFromCart is split the same way: a raw Bundle here, or a ProductBase in the
     * next overload.
     */
    override fun trackProductRemoveFromCart(params: Bundle) {
        return trackerDelegator.trackProductRemoveFromCart(
            params = params,
        )
    }

    override fun trackProductRemoveFromCart(removedProduct: ProductBase) {
        return trackerDelegator.trackProductRemoveFromCart(
            removedProduct,
        )
    }

    override fun trackPurchaseInCheckoutThanks(
        entity: CartEntity?,
        transactionId: String?,
        isSuccess: Boolean,
        totalPaid: Double,
        paymentMethod: String?,
        shippingMethod: String?,
        city: String?,
    ) {
        return trackerDelegator.trackPurchaseInCheckoutThanks(
            cart = entity,
            orderNumber = transactionId,
            isFirstPurchase = isSuccess,
            grandTotal = totalPaid,
            shipping = paymentMethod,
            tax = shippingMethod,
            paymentMethod = city,
        )
    }

    override fun trackRemoveFromCart(values: WidgetValues?) {
        return trackerDelegator.trackRemoveFromCart(
            values = values,
        )
    }

    override fun trackRemoveFromFavorites(product: ProductRegular) {
        return trackerDelegator.trackRemoveFromFavorites(
            product,
        )
    }

    override fun trackShopChanged() {
        return trackerDelegator.trackShopChanged()
    }

    override fun trackSignUpSuccessful(customerEntity: CustomerEntity?) {
        return trackerDelegator.trackSignUpSuccessful(
            customer = customerEntity,
        )
    }

    /**
     * Passes the deep-link Uri unchanged to TrackerDelegator for re-attribution.
     */
    override fun deepLinkReAttribution(uri: Uri) {
        return trackerDelegator.deepLinkReAttribution(
            uri,
        )
    }

    // PENDING REVIEWS

    override fun trackPendingReviewsView(quantity: Int) {
        // Forwards the pending review count unchanged to TrackingPendingReviews.
        return pendingReviewsDelegate.trackPendingReviewsView(quantity)
    }

    /**
     * The feed click and impression sit under pending reviews, but they are routed to
     * TrackingNewsFeed with the tracking string and position.
     */
    override fun trackClickFeed(tracking: String, pos: Int) {
        return newsFeedDelegate.trackClickFeed(tracking, pos)
    }

    override fun trackImpressionPostFeed(tracking: String, pos: Int) {
        return newsFeedDelegate.trackImpressionPostFeed(tracking, pos)
    }

    // IN APP NAVIGATION

    override fun trackInAppNavigation(navigationTracking: IInAppNavigation.InAppNavigationTracking) {
        // The whole navigation-tracking value is passed on to TrackingInAppNavigation without
        // being unpacked here.
        return inAppNavigationDelegate.trackInAppNavigation(navigationTracking)
    }

    // INBOX

    override fun trackInboxCardClick(parameter: String) {
        // The inbox card and message-count calls forward their strings unchanged to TrackingInbox.
        return inboxDelegate.trackInboxCardClick(parameter)
    }

    override fun trackInboxTotalMessages(totalMessages: String) {
        return inboxDelegate.trackInboxTotalMessages(totalMessages)
    }

    // VOUCHERS

    override fun trackVouchersTotal(voucherStatus: String, quantity: Int) {
        // Forwards the voucher status and count unchanged to TrackingVouchers.
        return vouchersDelegate.trackVouchersTotal(voucherStatus, quantity)
    }
}
