/*
 * Turns shopping interactions (list and search impressions, promotion and product clicks, cart
 * changes, checkout steps and purchases) into Firebase Analytics events whose parameters travel in
 * Bundles. Each public override chooses an event name and builds the top-level Bundle. The
 * overloaded private bundleFrom functions build the per-item Bundles, and they all end in the
 * ProductRegular version; checkout and widget products are first mapped to product objects. init
 * must run first: until then firebase is null and every Firebase event is silently skipped.
 * orderSuccessExtraParams is the only state kept between calls. It is stored by
 * setOrderSuccessExtraParams and read by both purchase paths. A few methods pass generic events to
 * AppTracker instead of Firebase.
 */
package com.mobile.tracking.gtm.modules

import android.os.Bundle
import android.util.SparseArray
import androidx.annotation.LongDef
import androidx.core.util.PatternsCompat
import app.checkout.model.CheckoutProductModel
import app.checkout.model.OrderSuccessModel
import currency.CurrencyFormatter
import app.tracking.ProductMapper
import app.analytics.CrashReporter
import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.newFramework.objects.cart.CartEntity
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.pojo.CartProductChanged
import com.mobile.newFramework.objects.product.pojo.ProductCategory
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.tracking.OrderSuccessExtraParams
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.constants.TrackingIndexes
import com.mobile.tracking.gtm.constants.TrackingParameterValues
import com.mobile.tracking.gtm.interfaces.IEcommerce

/**
 * Implementation of the ECommerce Tracking Formats
 */
object TrackingEcommerce : IEcommerce {

    private const val PRODUCT_MPG_DETAIL_LABEL = "Product Mpg Detail"

    // Promotions Bundle Constants
    private const val PROMOTIONS = "promotions"

    /**
     * Every Firebase event goes through firebase?., so a call made before init logs nothing and
     * raises no error.
     */
    private var firebase: FirebaseAnalytics? = null
    /**
     * Read only inside firebase?.apply blocks, for local_currency. Because init assigns it
     * together with firebase, it is always set whenever that code runs.
     */
    private lateinit var currencyFormatter: CurrencyFormatter
    /**
     * Only the last value passed to setOrderSuccessExtraParams is kept; purchase and
     * successPurchaseNewCheckout read it. If it was never set, the subtotals count as 0.0.
     */
    private var orderSuccessExtraParams: OrderSuccessExtraParams? = null

    /**
     * Stores both collaborators. Calling it again replaces them for all later events.
     */
    fun init(firebase: FirebaseAnalytics, currFormatter: CurrencyFormatter) {
        TrackingEcommerce.firebase = firebase
        currencyFormatter = currFormatter
    }

    /**
     * This method is used to track the Impressions of Products, either by Search or ProductList
     *
     * @param basePageType    Page type used to build the item list name and as screen name
     * @param searchTerm      In case the product impressions come from a Search, otherwise null (Only for Search)
     * @param products        To create the impressions bundles
     * @param customDimension Official seller value added to the item variant (Only for Normal List)
     */



    override fun productImpression(
        basePageType: String,
        searchTerm: String?,
        products: SparseArray<ProductRegular>,
        customDimension: String?
    ) {
        // The derived list name goes under item_list, while screen_name below receives
        // basePageType unchanged.
        val productList = TrackingParameterValues.productEventItemListName(basePageType)
        // A null or empty term counts as a plain list. For example, "" gives view_item_list, and
        // only a non-empty term gives view_search_results.
        val eventName =
            if (searchTerm.isNullOrEmpty())
                "view_item_list"
            else
                "view_search_results"

        // A term that fully matches the e-mail pattern is replaced before logging. The term is
        // only put into the Bundle for view_search_results, so a redacted term appears only there.
        var searchTermLog = searchTerm
        if (searchTermLog != null) {
            val isEmailSearch = PatternsCompat.EMAIL_ADDRESS.matcher(searchTermLog).matches()
            if (isEmailSearch) {
                searchTermLog = "[redacted email]"
            }
        }

        firebase?.apply {
            logEvent(eventName,
                Bundle().apply {
                    // The addLocation flag is true only for view_item_list. As a result, plain
                    // list items carry the item_variant custom string (with customDimension as
                    // official_seller) and search result items do not.
                    putParcelableArrayList(ITEMS, listOfProducts(products, eventName == "view_item_list", customDimension));
                    putString("item_list", productList)
                    if (eventName == "view_search_results"){
                        putString("search_term", searchTermLog)
                    }
                    putString("screen_name", basePageType)
                }
            )
        }
    }

    /**
     * Walks the SparseArray in ascending key order, and each key becomes a one-based index. For
     * example, keys 0, 1 and 4 give indexes 1, 2 and 5, so gaps in the keys stay as gaps. A null
     * array yields an empty list.
     */
    private fun listOfProducts(
        products: SparseArray<ProductRegular>?,
        addLocation: Boolean,
        customDimension: String?
    ): ArrayList<Bundle> {
        val productList = ArrayList<Bundle>()

        products?.run {
            var i = 0
            val size = size()
            while (i < size) {
                val key = keyAt(i)
                val product = valueAt(i)
                productList.add(bundleFrom(key + 1, product, addLocation, customDimension))
                i++
            }
        }

        return productList
    }

    /**
     * Like listOfProducts, but the index comes from each product's indexForTracking rather than
     * the key. No customDimension is passed, so item_variant reads official_seller:null when it is
     * added.
     */
    private fun listOfProductsForCatalog(
            products: SparseArray<ProductRegular>?,
            addLocation: Boolean
    ): ArrayList<Bundle> {
        val productList = ArrayList<Bundle>()
        products?.run {
            var i = 0
            val size = size()
            while (i < size) {
                val key = keyAt(i)
                val product = valueAt(i)
                productList.add(bundleFrom(product.indexForTracking, product, addLocation, null))
                i++
            }
        }
        return productList
    }

    /**
     * This method is used to track impressions of promotions
     */
    override fun promotionImpression(trackingObject: TrackingObject) {
        // Uses the same event name as list impressions, but the payload holds a one-element
        // "promotions" array instead of "items".
        firebase?.logEvent("view_item_list",
                bundleForPromotions(
                        trackingObject.id,
                        trackingObject.name,
                        trackingObject.position,
                        trackingObject.creative)
        )
    }

    /**
     * This method is used to track clicks on promotions
     */
    override fun promotionClick(trackingObject: TrackingObject) {
        // The breadcrumb is built by string concatenation, so a null id or position appears as the
        // text null.
        CrashReporter.log("QA Click", "" + trackingObject.id + " " + trackingObject.position, 1);

        // A promotion click is logged as select_content, the same event name used for product
        // clicks, but with a "promotions" array in place of "items".
        firebase?.logEvent(
            "select_content",
            bundleForPromotions(
                trackingObject.id,
                trackingObject.name,
                trackingObject.position,
                trackingObject.creative)
        )
    }

    /**
     * Wraps exactly one promotion in a list under the "promotions" key. The position string is
     * sent as creative_slot and creative as creative_name.
     */
    private fun bundleForPromotions(
        id: String?,
        name: String?,
        position: String?,
        creative: String?
    ): Bundle {
        val bundleList = ArrayList<Bundle>()
        val promotionBundle = Bundle().apply {
        putString("item_id", id);
        putString("item_name", name);
        putString("creative_name", creative);
        putString("creative_slot", position);
        }
        bundleList.add(promotionBundle)

        return Bundle().apply { putParcelableArrayList("promotions", bundleList) }
    }

    /**
     * This method is used to track clicks on products
     *
     * @param position          Zero-based position of the product in the list
     * @param product           Details of the product
     * @param itemListName      Base name from which the item list name is built
     * @param customDimension   Official seller value added to the item variant
     */
    override fun productClick(
        position: Int,
        product: ProductRegular,
        itemListName: String,
        searchName: String?,
        customDimension: String?
    ) {
        // The list name is derived here the same way productImpression derives it, so clicks and
        // impressions from one page share an item_list value.
        val listName = TrackingParameterValues
            .productEventItemListName(itemListName)

        // The breadcrumb and the logged index both use position + 1, so the first product
        // (position 0) is reported as 1.
        CrashReporter.log("QA Click", "${product.sku ?: ""} ${position + 1}", 1);
        // Only records a non-fatal report for the home_Home name; the event below is still sent.
        verifyItemListName(listName)

        firebase?.apply {
            logEvent("select_content",
                Bundle().apply {
                    // A click sends one item Bundle under items, while impressions send an array
                    // under the same key.
                    putBundle(ITEMS, bundleFrom(position + 1, product, true, customDimension));
                    putString("item_list", listName)
                }
            )
        }
    }

    override fun catalogProductClick(
            product: ProductRegular,
            trackingDimensions: List<TrackingPageDimensions>?,
            searchTerm: String?
    ) {
        // A non-empty search term wins as screen name; otherwise tracking dimension 3 is used. The
        // list name joins dimensions 1 and 2 with "_", so "a" and "b" give "a_b".
        val screenName = searchTerm.takeIf { !it.isNullOrEmpty() }
                ?: TrackingIndexes.getTrackingValue(trackingDimensions, 3)

        val listName = TrackingIndexes.getTrackingValue(trackingDimensions, 1) +
                "_" +
                TrackingIndexes.getTrackingValue(trackingDimensions, 2)

        CrashReporter.log("QA Click", "${product.sku ?: ""} ${product.indexForTracking}", 1);
        verifyItemListName(listName)

        firebase?.apply {
            logEvent("select_content",
                    Bundle().apply {
                        // Uses the literal "items", which has the same value as ITEMS. The index
                        // is the product's indexForTracking, and no official seller value is
                        // passed.
                        putBundle("items", bundleFrom(product.indexForTracking, product, true, null));
                        putString("item_list", listName)
                        putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    }
            )
        }
    }

    /**
     * This method is used to track clicks on product bundles.
     *
     * @param position    Position of the product in the list
     * @param product     Details of the product
     * @param screenName  Official seller value added to the item variant
     */
    override fun bundleClick(product: ProductRegular, position: Int, screenName: String?) {
        // Unlike productClick, the position is logged and sent unchanged, with no +1.
        CrashReporter.log("QA Click", "${product.sku ?: ""} $position", 1);
        firebase?.apply {
            logEvent("select_content",
                Bundle().apply {
                    // screenName is passed as customDimension, so it appears as official_seller
                    // inside item_variant.
                    putBundle(ITEMS, bundleFrom(position, product, true, screenName));
                    putString("item_list", "product_bundles")
                }
            )
        }
    }

    /**
     * This method is used to track impressions of product bundles.
     *
     * @param product    Details of the product
     * @param screenName Official seller value added to the item variant
     */
    override fun bundleImpression(product: ProductRegular, position: Int, screenName: String?) {
        // Builds a one-element items array with the same index and item_variant rules as
        // bundleClick, under the fixed list name product_bundles.
        firebase?.apply {
            logEvent("view_item_list",
                Bundle().apply {
                    putParcelableArrayList(
                        ITEMS, arrayListOf(
                            bundleFrom(
                                position, product, true, screenName
                            )
                        )
                    );
                    putString("item_list", "product_bundles")
                }
            )
        }
    }

    /**
     * This method is used to track clicks on product floor products
     *
     * @param screenName The name of the screen
     */
    override fun calteLioClick(product: ProductRegular?, screenName: String) {
        // product may be null: the breadcrumb then shows an empty sku and null index, and the list
        // name checked is null.
        CrashReporter.log("QA Click", "${product?.sku ?: ""} ${product?.indexForTracking}", 1);
        val itemListName = product?.tracking?.name

        verifyItemListName(itemListName)

        firebase?.apply {
            // bundleForProducts still produces a one-entry items array when product is null; that
            // entry is then an empty Bundle.
            logEvent("select_content", bundleForProducts(product, screenName))
        }
    }

    /**
     * This method is used to track impressions of product floor products
     *
     * @param product    Details of the product
     * @param screenName The name of the screen
     */
    override fun calteLioImpression(product: ProductRegular?, screenName: String) {
        // Same payload as calteLioClick, logged as an impression and without the breadcrumb or
        // list name check.
        firebase?.apply { logEvent("view_item_list", bundleForProducts(product, screenName)) }
    }

    /**
     * The cart flag is left at its default false, so the detail view item has no item_variant and
     * no index.
     */
    override fun productDetailView(product: ProductRegular) {
        firebase?.apply {
            logEvent("view_item", Bundle().apply { putBundle(ITEMS, bundleFrom(product)); })
        }
    }

    /**
     * The product is first mapped to ProductRegular for the common item fields. Then value,
     * variant and quantity from the cart change are added to that item Bundle.
     */
    override fun addToCart(
        product: CartProductChanged,
        eventAction: String?,
        eventLabelDetail: String?,
        isProductBundleRelated: Boolean
    ) {
        firebase?.apply {
            logEvent("add_to_cart",
                Bundle().apply {
                    putBundle(ITEMS, bundleFrom(ProductMapper.fromCartProductChanged(product)).apply {
                        // The fallback to priceConverted applies only when specialPriceConverted
                        // is null, because a successful putDouble returns Unit, which is non-null.
                        // When both are null, no value is set.
                        product.specialPriceConverted?.toDouble()?.let { putDouble("value", it) }
                            ?: product.priceConverted?.toDouble()?.let { putDouble("value", it) }
                        product.simple?.variation?.let { putString("item_variant", it) }
                        product.simple?.quantity?.let { putLong("quantity", it.toLong()) }
                    });
                    // Bundle-related changes use product_bundles. Otherwise the label joins
                    // eventAction and eventLabelDetail with "_", and a null part appears as the
                    // text null, so "add" and null give "add_null".
                    putString("cartLabel",
                        if (isProductBundleRelated) {
                            "product_bundles"
                        } else {
                            eventAction + '_'.toString() + eventLabelDetail
                        }
                    )
                }
            )
        }
    }

    /**
     * Sends only the common item fields: unlike addToCart, it adds no value, variant or quantity.
     */
    override fun removeFromCart(
        product: ProductRegular,
        eventAction: String?,
        eventLabelDetail: String?,
        isProductBundleRelated: Boolean
    ) {
        firebase?.apply {
            logEvent("remove_from_cart",
                Bundle().apply {
                    putBundle(ITEMS, bundleFrom(product));
                    putString("cartLabel",
                        if (isProductBundleRelated) {
                            "product_bundles"
                        } else {
                            // Same label rule as addToCart: two nulls give "null_null".
                            eventAction + '_'.toString() + eventLabelDetail
                        }
                    )
                }
            )
        }
    }

    /**
     * Always reports step 1, with the supplied total as price and a fixed EUR currency.
     */
    override fun beginCheckout(products: List<WidgetProduct>, totalPrice: Double) {
        firebase?.apply {
            logEvent("begin_checkout",
                Bundle().apply {
                    putParcelableArrayList(ITEMS, listOfCartItems(products));
                    putLong("checkout_step", 1L)
                    putDouble("price", totalPrice)
                    putString("currency", "EUR")
                }
            )
        }
    }

    /**
     * Items come from the cart entity. Price and currency are added only when the entity is
     * non-null; with a null entity the event carries an empty items array and the step alone.
     */
    @Deprecated("Use the method that Uses the Cart Sections")
    override fun checkoutStepView(step: Long, cartEntity: CartEntity?) {
        firebase?.apply {
            logEvent("checkout_progress",
                Bundle().apply {
                    putParcelableArrayList(ITEMS, listOfCartItems(cartEntity));
                    putLong("checkout_step", step)
                    cartEntity?.let {
                        putDouble("price", it.priceForTracking)
                        putString("currency", "EUR")
                    }

                }
            )
        }
    }

    /**
     * Items, price and currency are all skipped unless both section and its products are non-null.
     * The checkout step is always sent.
     */
    override fun checkoutStepView(step: Long, section: WidgetSection?, totalPrice: Double) {
        firebase?.apply {
            logEvent("checkout_progress",
                Bundle().apply {
                    section?.products?.let {
                        putParcelableArrayList(ITEMS, listOfCartItems(it))
                        putDouble("price", totalPrice)
                        putString("currency", "EUR")
                    }
                    putLong("checkout_step", step)

                }
            )
        }
    }

    /**
     * Passes a null cart, so the event has an empty items array, no price and only the step
     * number.
     */
    override fun checkoutStepView(step: Long) {
        checkoutStepView(step, null)
    }

    /**
     * The colorString argument is sent as the checkout_option value for the given step.
     */
    override fun setCheckoutStep(
        step: Long,
        colorString: String?
    ) {
        firebase?.apply {
            logEvent("set_checkout_option", Bundle().apply {
                putLong("checkout_step", step)
                putString("checkout_option", colorString)
            })
        }
    }

    /**
     * Follows the same rules as catalogProductClick for screen and list names, and the same rules
     * as productImpression for event choice and e-mail redaction.
     */
    override fun catalogProductImpression(
        query: String?,
        products: SparseArray<ProductRegular>,
        trackingDimensions: List<TrackingPageDimensions>?
    ) {
        val searchTerm = query

        val screenName =
            if (query.isNullOrEmpty()) {
                TrackingIndexes.getTrackingValue(
                    trackingDimensions,
                    3
                )
            } else {
                query
            }

        val listName = TrackingIndexes.getTrackingValue(trackingDimensions, 1) +
                "_" +
                TrackingIndexes.getTrackingValue(trackingDimensions, 2)

        val eventName =
            if (query.isNullOrEmpty())
                "view_item_list"
            else
                "view_search_results"

        var searchTermLog = searchTerm
        query?.run {
            if (PatternsCompat.EMAIL_ADDRESS.matcher(this).matches()) {
                searchTermLog = "[redacted email]"
            }
        }

        firebase?.apply {
            logEvent(eventName,
                Bundle().apply { putParcelableArrayList(ITEMS, listOfProductsForCatalog(products, eventName == "view_item_list"));
                    putString("item_list", listName)
                    if (eventName == "view_search_results"){
                        putString("search_term", searchTermLog)
                    }
                    // screenName is written under both the screen name and item list name keys,
                    // and listName under both item_list and the item list id.
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, screenName)
                    putString(FirebaseAnalytics.Param.ITEM_LIST_ID, listName)
                }
            )
        }
    }

    override fun purchase(orderSuccessModel: OrderSuccessModel?) {
        if (orderSuccessModel == null) return

        val conversionTax = orderSuccessModel.vatConverted?.toDouble() ?: 0.0
        val localTax = orderSuccessModel.vat?.toDouble() ?: 0.0
        val couponDiscount = orderSuccessModel.couponValue?.toDouble() ?: 0.0
        val couponCode = orderSuccessExtraParams?.couponCode ?: ""

        // Revenue is the stored subtotal minus tax. For example, subTotalConverted 100.0 with
        // vatConverted "19" gives 81.0. If no extra params were stored, the subtotal is 0.0, so
        // the same tax gives -19.0.
        val localRevenue = (orderSuccessExtraParams?.subTotal ?: 0.0) - localTax
        val conversionRevenue = (orderSuccessExtraParams?.subTotalConverted ?: 0.0) - conversionTax
        val conversionShipping = orderSuccessModel.shippingFee?.toDouble() ?: 0.0


        firebase?.apply {
            logEvent("ecommerce_purchase", Bundle().apply {
                putParcelableArrayList(ITEMS, listOfCartItemsNewCheckout(orderSuccessModel.products ?: listOf()))
                // A null order number leaves the transaction id null.
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderSuccessModel.orderNumber?.toString())

                putDouble(FirebaseAnalytics.Param.TAX, conversionTax)
                putDouble(FirebaseAnalytics.Param.SHIPPING, conversionShipping)
                // The same converted revenue is sent as both value and price, while the local
                // figures go into custom keys.
                putDouble(FirebaseAnalytics.Param.VALUE, conversionRevenue)
                putDouble(FirebaseAnalytics.Param.PRICE, conversionRevenue)
                putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
                putString(FirebaseAnalytics.Param.COUPON, couponCode)
                putDouble(LOCAL_TAX, localTax)
                putDouble(LOCAL_REVENUE, localRevenue)
                putString(LOCAL_CURRENCY, currencyFormatter.currencyCode)
                putDouble(COUPON_VALUE, couponDiscount)
            }
            )
        }
    }

    /**
     * A null cart sends nothing. All figures come from the cart entity itself; the stored extra
     * params are not used.
     */
    override fun successPurchase(transactionId: String, cartEntity: CartEntity?) {
        if (cartEntity == null) return

        firebase?.apply {
            logEvent(FINAL_TRANSACTION,
                Bundle().apply {
                    putParcelableArrayList(ITEMS, listOfCartItems(cartEntity));
                    putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)

                    putDouble(FirebaseAnalytics.Param.TAX, cartEntity.vatValueConverted)
                    putDouble(FirebaseAnalytics.Param.SHIPPING, cartEntity.shippingValue)
                    // Value and price are the converted subtotal minus converted VAT. The local
                    // revenue below uses the unconverted subtotal and VAT in the same way.
                    putDouble(FirebaseAnalytics.Param.VALUE, cartEntity.subTotalConverted - cartEntity.vatValueConverted)
                    putDouble(FirebaseAnalytics.Param.PRICE, cartEntity.subTotalConverted - cartEntity.vatValueConverted)
                    putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
                    putString(FirebaseAnalytics.Param.COUPON, cartEntity.couponForTracking)
                    putDouble(LOCAL_TAX, cartEntity.vatValue)
                    putDouble(LOCAL_REVENUE, cartEntity.subTotal - cartEntity.vatValue)
                    putString(LOCAL_CURRENCY, currencyFormatter.currencyCode)
                    putDouble(COUPON_VALUE, cartEntity.couponDiscount)
                    putString(PAYMENT_METHOD, cartEntity.paymentMethod)
                    putString(SHIPPING_METHOD, cartEntity.shippingMethod.method)
                    // The pus_city key is added only when ralreTix is present.
                    if (cartEntity.shippingMethod.ralreTix != null) {
                        putString(PUS_CITY, cartEntity.shippingMethod.ralreTix.city)
                    }
                }
            )
        }
    }

    /**
     * Unlike purchase, tax, shipping and coupon value are passed on as their original strings
     * without parsing. Value and price are not sent. Items are added only when products is
     * non-null.
     */
    override fun successPurchaseNewCheckout(orderSuccessModel: OrderSuccessModel) {
        firebase?.apply {
            logEvent(FINAL_TRANSACTION,
                Bundle().apply {
                    orderSuccessModel.products?.let {
                        putParcelableArrayList(ITEMS, listOfCartItemsNewCheckout(it))
                    }

                    putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderSuccessModel.orderNumber.toString())

                    putString(FirebaseAnalytics.Param.TAX, orderSuccessModel.vatConverted)
                    putString(FirebaseAnalytics.Param.SHIPPING, orderSuccessModel.shippingFee)
                    putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
                    // The coupon code comes from the last stored extra params, or is empty when
                    // none were stored.
                    putString(FirebaseAnalytics.Param.COUPON, orderSuccessExtraParams?.couponCode ?: "")
                    putString(LOCAL_TAX, orderSuccessModel.vat)
                    putString(LOCAL_CURRENCY, currencyFormatter.currencyCode)
                    putString(COUPON_VALUE, orderSuccessModel.couponValue)
                }
            )
        }
    }

    /**
     * Replaces any earlier value, so the next purchase call reads these figures.
     */
    override fun setOrderSuccessExtraParams(orderSuccessExtraParams: OrderSuccessExtraParams) {
        TrackingEcommerce.orderSuccessExtraParams = orderSuccessExtraParams
    }

    /**
     * Sent through AppTracker rather than Firebase directly, so it does not depend on init having
     * been called here.
     */
    override fun checkoutOptions(bundle: Bundle) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Ecommerce", "Complete", bundleParams = bundle)
    }

    /**
     * The badge identifier is the event detail under the Clickable Badge category with a Click
     * action.
     */
    override fun badgeClick(identifier: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Clickable Badge", "Click", identifier)
    }

    /**
     * The chosen view style is sent as the detail of the Filter Bar List Type event.
     */
    override fun filterBarChangeViewClick(viewStyle: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Filter Bar", "List Type", viewStyle)
    }

    /**
     * Sends the Filter Bar Filter Button event without any detail value.
     */
    override fun filterBarFilterClick() {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Filter Bar", "Filter Button")
    }

    /**
     * The chosen sort is sent as the detail of the Filter Bar Sort event.
     */
    override fun filterBarSortClick(catalogSort: String) {
        AppTracker.getInstance().trackGenericGaltetiaEvent("Filter Bar", "Sort", catalogSort)
    }


    /**
     * The step getters expose the private step constants, from CART = 1 up to ERROR = 8, so
     * callers can pass them to checkoutStepView.
     */
    override val stepCart: Long
        get() = CART

    override val stepLogin: Long
        get() = LOGIN

    override val stepAddresses: Long
        get() = ADDRESSES

    override val stepDelivery: Long
        get() = DELIVERY

    override val stepPayment: Long
        get() = PAYMENT

    override val stepSummary: Long
        get() = SUMMARY

    override val stepError: Long
        get() = ERROR

    override val stepProvider: Long
        get() = PROVIDER

    /**
     * Limits annotated parameters and types to the eight step constants for source-level checks.
     * It is not retained at runtime.
     */
    @LongDef(CART, LOGIN, ADDRESSES, DELIVERY, PAYMENT, SUMMARY, ERROR, PROVIDER)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class EcommerceSteps


    /**
     * Matches only the exact string home_Home and records a non-fatal exception. The caller's
     * event is still logged afterwards.
     */
    private fun verifyItemListName(itemListName: String?) {
        if (itemListName == "home_Home") {
            CrashReporter.recordException(
                Throwable(
                    "TrackingEcommerce send home_Home as item list name"
                )
            )
        }
    }

    /**
     * A null product yields an empty item Bundle and no item_list or list id keys. For a non-null
     * product, the index comes from tracking.position and item_variant always uses the custom
     * string with official_seller:null.
     */
    private fun bundleForProducts(product: ProductRegular?, screenName: String = ""): Bundle {
        val bundleList = ArrayList<Bundle>()
        val productBundle = Bundle().apply {
            product?.run {
                tracking?.position?.let { putLong("index", it.toLong()) }
                putString(FirebaseAnalytics.Param.ITEM_ID, sku ?: "")
                // take(100) caps the item name at 100 characters; shorter names pass through
                // unchanged.
                putString(FirebaseAnalytics.Param.ITEM_NAME, nameForTracking.take(100))
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName)
                putString(FirebaseAnalytics.Param.ITEM_BRAND, brandName ?: "")
                putDouble(FirebaseAnalytics.Param.PRICE, priceForTracking)
                putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
                putString(FirebaseAnalytics.Param.ITEM_VARIANT, getCustomString(this))
            }
        }

        bundleList.add(productBundle)

        return Bundle().apply {
            putParcelableArrayList(ITEMS, bundleList);
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, screenName)
            product?.run {
                putString("item_list", tracking?.name)
            putString(FirebaseAnalytics.Param.ITEM_LIST_ID, tracking?.name)
            }
        }
    }

    /**
     * Copies the checkout fields into a ProductComplete, using "" or 0.0 where a field is null, so
     * the shared bundleFrom can build the common fields. priceConverted is set only when present;
     * otherwise it keeps whatever value ProductComplete starts with.
     */
    private fun bundleFrom(checkoutProductModel: CheckoutProductModel): Bundle {
        @Suppress("DEPRECATION")
        val product = ProductComplete().apply {
            sku = checkoutProductModel.sku ?: ""
            name = checkoutProductModel.name ?: ""
            price = checkoutProductModel.price ?: 0.0
            specialPrice = checkoutProductModel.specialPrice ?: 0.0
            setSpecialPriceConverted(checkoutProductModel.specialPriceConverted?.toDouble() ?: 0.0)
            setCategory(ProductCategory(name = checkoutProductModel.categoryEntity?.name ?: ""))
            variationName = checkoutProductModel.variationValue
            checkoutProductModel.priceConverted?.let { priceConverted = it.toDouble() }
            brandName = checkoutProductModel.brandEntity?.name ?: ""
        }
        // The base call adds no item_variant. The variant is then set from variationValue ("" when
        // null), and a null quantity is sent as 0.
        return bundleFrom(product).apply {
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, checkoutProductModel.variationValue ?: "");
            putLong(FirebaseAnalytics.Param.QUANTITY, checkoutProductModel.quantity?.toLong() ?: 0L);
        }
    }

    /**
     * Adds the index on top of the common fields. With the default arguments, no item_variant is
     * added.
     */
    private fun bundleFrom(
        position: Int,
        product: ProductRegular,
        isEventRelatedToCart: Boolean = false,
        customDimension: String? = null
    ): Bundle {
        return bundleFrom(product, isEventRelatedToCart, customDimension).apply {
            putInt(FirebaseAnalytics.Param.INDEX, position);
        }
    }

    /**
     * Builds the fields shared by every item Bundle: a null sku or brand becomes "", and the name
     * is capped at 100 characters. item_variant is added only when the flag is true.
     */
    private fun bundleFrom(
        product: ProductRegular,
        isEventRelatedToCart: Boolean = false,
        customDimension: String? = null
    ): Bundle = Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_ID, product.sku ?: "");
        putString(FirebaseAnalytics.Param.ITEM_NAME, product.nameForTracking.take(100))
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.categoryName)
        putString(FirebaseAnalytics.Param.ITEM_BRAND, product.brandName ?: "");
        putDouble(FirebaseAnalytics.Param.PRICE, product.priceForTracking);
        putString(FirebaseAnalytics.Param.CURRENCY, "EUR");
        if (isEventRelatedToCart) {
            putString(FirebaseAnalytics.Param.ITEM_VARIANT, getCustomString(product, customDimension))
        }
    }

    /**
     * Joins five key:value pairs with "#". For example, isShopFirst true and isShopGlobal true
     * start the string with is_galtetia_express:true#is_local:false, and a null customDimension
     * gives official_seller:null.
     */
    private fun getCustomString(product: ProductRegular, customDimension: String? = null)
            = buildString {
        append("is_galtetia_express:${product.isShopFirst}#")
        append("is_local:${!product.isShopGlobal}#")
        append("original_price:${product.price}#")
        append("official_seller:${customDimension}#")
        append("selling_price:${product.priceForTracking}")
    }

    /**
     * The list is pre-sized to the input and keeps the input order, with one Bundle per checkout
     * product.
     */
    private fun listOfCartItemsNewCheckout(products: List<CheckoutProductModel>) =
        ArrayList<Bundle>(products.size).also { productList ->
            products.forEach { productItem ->
                productList.add(bundleFrom(productItem))
            }
        }

    /**
     * A null cart or a null item list yields an empty array, so events still carry an items key.
     */
    private fun listOfCartItems(cartEntity: CartEntity?): ArrayList<Bundle> {
        val cartItems = ArrayList<Bundle>()
        cartEntity?.cartItems?.forEach {
            cartItems.add(bundleFrom(it))
        }
        return cartItems
    }

    /**
     * Keeps input order, and an empty product list gives an empty array.
     */
    private fun listOfCartItems(products: List<WidgetProduct>): ArrayList<Bundle> {
        val cartItems = ArrayList<Bundle>()
        products.forEach {
            cartItems.add(bundleFrom(it))
        }
        return cartItems
    }

    /**
     * Only the first simple provides variant and quantity. When simples is null, neither key is
     * set.
     */
    private fun bundleFrom(widgetProduct: WidgetProduct): Bundle {
        val product = ProductMapper.fromWidgetProduct(widgetProduct)
        return bundleFrom(product).apply {
            widgetProduct.simples?.get(0)?.let {
                putString(FirebaseAnalytics.Param.ITEM_VARIANT, it.variationValue);
                putLong(FirebaseAnalytics.Param.QUANTITY, it.cart.quantity.toLong())
            }
        }
    }

    const val PRODUCT_TAG = "productTag"
    const val LOCAL_PRICE = "local_price"
    const val IS_SPONSORED_PRODUCT = "isSponsored"
    /**
     * Key for the item array or single item Bundle in every product event built here.
     */
    const val ITEMS = "items"

    /**
     * Custom parameter keys that the purchase events use alongside the standard Firebase ones.
     */
    private const val LOCAL_REVENUE = "local_revenue"
    private const val LOCAL_TAX = "local_tax"
    private const val LOCAL_CURRENCY = "local_currency"
    private const val COUPON_VALUE = "coupon_value"
    private const val FINAL_TRANSACTION = "final_transaction"
    private const val PAYMENT_METHOD = "payment_method"
    private const val SHIPPING_METHOD = "shipping_method"
    private const val PUS_CITY = "pus_city"


    private const val ADD_TO_CART_LABEL = "cartLabel"

    /**
     * Step numbers exposed through the step getters. PROVIDER is 7 and ERROR is 8.
     */
    private const val CART = 1L
    private const val LOGIN = 2L
    private const val ADDRESSES = 3L
    private const val DELIVERY = 4L
    private const val PAYMENT = 5L
    private const val SUMMARY = 6L
    private const val PROVIDER = 7L
    private const val ERROR = 8L

}
