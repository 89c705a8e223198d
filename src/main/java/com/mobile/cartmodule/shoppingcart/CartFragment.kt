/*
 * Shows the shopping cart screen and turns the user's taps into cart actions for the view model.
 * Widget sections from the view model's state are sorted by type into five adapters, chained by a
 * ConcatAdapter in a fixed order: summary, in-cart products, out-of-stock products, checkout row
 * and carousels. A separate one-off event stream drives navigation to checkout, login, dialer,
 * product details and deep links through the attached CartNavigator. Calls follow the fragment
 * lifecycle: onAttach injects the navigator host, onCreate takes "arg_data" from the arguments,
 * onViewCreated builds adapters and observers, and each onResume loads the cart or adds the passed
 * products. The scroll listener and renderSections share checkoutBarVisible so the floating
 * checkout bar keeps its last visibility across re-renders.
 */
package com.mobile.cartmodule.shoppingcart

import delegates.autoCleared
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import androidx.viewbinding.ViewBindings
import carousel.CarouselAdapter
import app.catalog2.CartViewType
import app.catalog2.CatalogView
import app.catalog2.CartAdapter as EmptyCartAdapter
import app.cart.adapter.CartCtaAdapter
import com.mobile.cartmodule.CartActivity
import com.mobile.cartmodule.shoppingcart.adapters.products.dialog.CartOverlayDialog
import com.mobile.checkout.CheckoutActivity
import com.mobile.checkout.addresses.AddressCheckoutActivity
import com.mobile.components.NestedCoordinatorLayout
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.jdomain.common.Resource
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity
import com.mobile.newFramework.objects.common.WidgetOverlay
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.rest.cookies.AigCookieJar
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.products.catalog.dialog.CloseFragmentDialog
import com.mobile.products.details.ProductPreview
import com.mobile.products.variation.VariationDialogFragment
import com.mobile.remote.common.AigHttpClient
import com.mobile.shop.ShopActivity
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.modules.TrackerDelegator
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.error.ErrorView
import com.zando.android.app.R
import currency.CurrencyFormatter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CartCheckoutBinding
import databinding.CartFragmentBinding
import errorview.ErrorViewBinder
import app.viewmodels.CartViewModelFactory
import listeners.AddressListActionListener
import app.tracking.ProductMapper
import app.checkout.ui.WarningMessages
import app.navigation.CartNavigator
import app.cart2.CartAdapter2 as CartOutOfStockAdapter
import app.cart2.CartAdapter as CartProductsAdapter
import app.cart.summary.CartSummaryAdapter
import app.util.AppUtils
import app.analytics.StringUtils
import app.analytics.CrashReporter
import app.callbacks2.VariationDialogFragmentParameters
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt fragment that is its own listener for every adapter and the error view; each callback
 * override below only wraps its input in a CartAction or opens a dialog, so all cart logic stays
 * in CartViewModel.
 */
@AndroidEntryPoint
class CartFragment : Hilt_CartFragment(), AddressListActionListener, CartNavigator.CartNavigationHost, CatalogView {

    /**
     * Injected by Hilt when the fragment attaches, not at construction. That is why the two
     * adapters that need it are lateinit and built in onViewCreated, while the other adapters are
     * field initializers.
     */
    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * The factory is shared through CartViewModelFactory.instance. Double-checked locking on the
     * factory class ensures concurrent first accesses create at most one factory. The lambda runs
     * only when viewModel is first read.
     */
    internal val viewModel by viewModels<CartViewModel> {
        CartViewModelFactory.instance ?: synchronized(CartViewModelFactory::class.java) {
            CartViewModelFactory.instance ?: CartViewModelFactory().also { CartViewModelFactory.instance = it }
        }
    }

    /**
     * Assigned in onViewCreated; the scroll listener reads its itemCount, which works because the
     * listener is only added from renderSections, after this is set.
     */
    private lateinit var summaryAdapter: CartSummaryAdapter
    /**
     * Created with the fragment and kept as fields, so these adapters and their lists survive view
     * recreation while only the binding is rebuilt.
     */
    private val productsAdapter = CartProductsAdapter(this)
    private val productsOosAdapter = CartOutOfStockAdapter(this)
    private val carouselAdapter = CarouselAdapter(this)
    /**
     * Lateinit for the same reason as summaryAdapter: it needs currencyFormatter.
     */
    private lateinit var checkoutAdapter: CartCtaAdapter
    /**
     * Kept so renderSections can put it back on the RecyclerView after EmptyCartAdapter has
     * replaced it.
     */
    private lateinit var concatAdapter: ConcatAdapter

    /**
     * Assigned in onCreateView; every read below comes from view callbacks, observers bound to
     * viewLifecycleOwner or listeners attached to views, so it is only touched while a view
     * exists.
     */
    private var binding by autoCleared<CartFragmentBinding>()
    /**
     * Products to add, taken once from "arg_data" in onCreate, consumed on the next onResume and
     * then reset to empty.
     */
    private var dataArg = ""
    /**
     * Set through attachCartNavigator and cleared in onDetach; every event branch that needs it
     * does nothing while it is null.
     */
    private var host: CartNavigator? = null
    /**
     * Last visibility the scroll listener gave the floating checkout bar, so renderSections
     * restores that state instead of forcing the bar visible on every new list.
     */
    private var checkoutBarVisible = true

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            // Position of the last row before the checkout adapter. Example: 1 summary row, 3
            // product rows and 2 out-of-stock rows give last = 5. The in-list checkout row is then
            // at 6. When position 6 is completely visible, the floating bar is hidden so the call
            // to action is not shown twice.
            val last = summaryAdapter.itemCount + productsAdapter.itemCount + productsOosAdapter.itemCount - 1
            // The cast throws ClassCastException if the RecyclerView is given any layout manager
            // other than LinearLayoutManager.
            val lastVisible = (rv.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            val visibility = if (lastVisible > last) View.GONE else View.VISIBLE
            binding.icCartCheckoutBar.root.visibility = visibility
            binding.icCartCheckoutBar.shadowView.visibility = visibility
            // Read back from the view so the flag matches exactly what was applied.
            checkoutBarVisible = binding.icCartCheckoutBar.root.visibility == View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hands this fragment and the attaching context to CartNavigationHost.inject before any
        // view or event work starts.
        CartNavigator.CartNavigationHost.inject(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startArguments = arguments
        if (startArguments != null) {
            // An absent key gives an empty string, which onResume treats as no products to add.
            dataArg = startArguments.getString("arg_data") ?: ""
            // Removing the key means a fragment rebuilt from its saved arguments does not add the
            // same products again.
            arguments?.remove("arg_data")
        }
    }

    /**
     * Builds CartFragmentBinding by hand. Each required child is looked up in turn, and id always
     * holds the id being checked, so a failed lookup falls through with that id. Example: if
     * rv_cart is missing, the exception names rv_cart.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cart_fragment, container, false)
        var id = R.id.cart_error_screen
        val cartErrorScreen = ViewBindings.findChildViewById<ErrorView>(view, id)
        if (cartErrorScreen != null) {
            id = R.id.ic_cart_checkout_bar
            val icCartCheckoutBar = ViewBindings.findChildViewById<View>(view, id)
            if (icCartCheckoutBar != null) {
                val checkoutBarBinding = CartCheckoutBinding.bind(icCartCheckoutBar)
                id = R.id.ncl_cart_content
                val nclCartContent = ViewBindings.findChildViewById<NestedCoordinatorLayout>(view, id)
                if (nclCartContent != null) {
                    id = R.id.rv_cart
                    val rvCart = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (rvCart != null) {
                        // The root view is cast to FrameLayout, which throws ClassCastException if
                        // the layout's root is another view type.
                        binding = CartFragmentBinding(view as FrameLayout, cartErrorScreen, checkoutBarBinding, nclCartContent, rvCart)
                        return binding.root
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the exception message.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the navigator so events arriving after detach cannot use an activity that is going
        // away.
        attachCartNavigator(null)
    }

    /**
     * Every resume triggers a load. If dataArg holds products they are added, otherwise the cart
     * is fetched with GetCart(true).
     */
    override fun onResume() {
        super.onResume()
        val dataArg = dataArg
        if (dataArg.isNotEmpty()) {
            // Several products are joined by "--". Example: "A1--B2" becomes ["A1", "B2"], and a
            // value with no separator becomes a one-element list.
            val parts = dataArg.split("--")
            if (parts.isNotEmpty()) {
                viewModel.handleAction(CartAction.AddMultipleProductsToCart(parts))
            } else {
                viewModel.handleAction(CartAction.GetCart(true))
            }
            // Cleared so the next resume fetches the cart instead of adding the same products
            // again.
            this.dataArg = ""
        } else {
            viewModel.handleAction(CartAction.GetCart(true))
        }
    }

    /**
     * Called by CartNavigator to attach itself, and by onDetach with null.
     */
    override fun attachCartNavigator(navigator: CartNavigator?) {
        host = navigator
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here rather than as fields because both need the injected currencyFormatter.
        summaryAdapter = CartSummaryAdapter(this, currencyFormatter)
        checkoutAdapter = CartCtaAdapter(this, currencyFormatter)

        // Adapter order fixes the row positions. The scroll listener assumes summary, products and
        // out-of-stock rows come first and the checkout row follows them.
        concatAdapter = ConcatAdapter(
            summaryAdapter,
            productsAdapter,
            productsOosAdapter,
            checkoutAdapter,
            carouselAdapter
        )

        binding.rvCart.adapter = concatAdapter

        // With PREVENT_WHEN_EMPTY, a child adapter holds back restoring a saved scroll position
        // while it has no items. The ConcatAdapter only restores once no such child is empty.
        summaryAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        productsAdapter.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
        productsOosAdapter.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
        checkoutAdapter.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
        carouselAdapter.stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // Content is shown for loading and success and the error screen only for error; any other
        // state hides both.
        viewModel.publicState.observe(
            viewLifecycleOwner,
            Observer { state ->
                binding.nclCartContent.visibility = if (state is CartState.SuccessState || state is CartState.LoadingState) View.VISIBLE else View.GONE
                binding.cartErrorScreen.visibility = if (state is CartState.ErrorState) View.VISIBLE else View.GONE

                when (state) {
                    is CartState.ErrorState -> {
                        // Error 231: log the request cookies for diagnosis
                        if (state.errorCode == 231) {
                            // With a null resource, the recorded exception shows null for code,
                            // message, data and status; the cookie log still runs.
                            logResourceError(null)
                        }
                        // Fills the error screen for this code, passing the fragment's lifecycle
                        // and the fragment itself.
                        ErrorViewBinder.bind(binding.cartErrorScreen, state.errorCode, lifecycle, this)
                    }

                    is CartState.LoadingState -> {
                        // An empty list makes renderSections swap in EmptyCartAdapter, so that
                        // adapter is what shows while loading.
                        renderSections(emptyList(), false)
                    }

                    is CartState.SuccessState -> {
                        // isRecommendations decides whether only the carousel adapter is refreshed
                        // or all five are.
                        renderSections(state.widgetSections, state.isRecommendations)
                    }
                }
            }
        )

        viewModel.publicEvents.observe(
            viewLifecycleOwner,
            Observer { event ->
                when (event) {
                    is CartNavigation.Close -> {
                        // Opens the shop screen and finishes every activity of this affinity, so
                        // back does not return to the cart.
                        activity?.also {
                            it.startActivity(Intent(it, ShopActivity::class.java))
                            it.finishAffinity()
                        }
                    }

                    is CartNavigation.GoToCheckout -> {
                        // Chooses the checkout screen in three ways. A multi-step entity picks the
                        // activity by its next step. Otherwise a redirect model with a next step
                        // opens the checkout activity loaded by class name with that step and an
                        // error message. Otherwise that activity opens with no extras.
                        val checkoutStepStart = event.checkoutStepStart
                        host?.let { navigator ->
                            val context = navigator.activity
                            val intent = if (checkoutStepStart.multiStepEntity != null) {
                                val checkoutMultiStepEntity = checkoutStepStart.multiStepEntity!!
                                val checkoutStep = checkoutMultiStepEntity.nextStep
                                // Summary, payment and delivery open CheckoutActivity; editAddress
                                // and createAddress open AddressCheckoutActivity. Any other step
                                // throws here, and nothing in this observer catches it.
                                val activityClass = when (checkoutStep) {
                                    "summary" -> CheckoutActivity::class.java
                                    "payment" -> CheckoutActivity::class.java
                                    "delivery" -> CheckoutActivity::class.java
                                    "editAddress" -> AddressCheckoutActivity::class.java
                                    "createAddress" -> AddressCheckoutActivity::class.java
                                    else -> throw Exception("Unknown checkout step!")
                                }
                                // CheckoutActivity only needs the step name; the address screen
                                // also gets the entity id under NextStepAddressId, for the address
                                // being edited or created.
                                if (activityClass == CheckoutActivity::class.java) {
                                    Bundle().apply {
                                        putString("NextStep", checkoutStep)
                                    }.let { bundle -> Intent(context, activityClass).putExtras(bundle) }
                                } else Bundle().apply {
                                    putString("NextStep", checkoutStep)
                                    putInt("NextStepAddressId", checkoutMultiStepEntity.id)
                                }.let { bundle -> Intent(context, activityClass).putExtras(bundle) }
                            } else {
                                val redirectModuleModel = checkoutStepStart.checkoutRedirectModuleModel
                                val nextStep = redirectModuleModel?.nextStep
                                if (redirectModuleModel != null && nextStep != null) {
                                    val jCheckoutClass = try {
                                        // The checkout activity is looked up by name at runtime.
                                        // If the class cannot be loaded, the exception is sent to
                                        // CrashReporter and the class is null.
                                        Class.forName("com.mobile.jcheckout.JCheckoutActivity")
                                    } catch (e: Exception) {
                                        CrashReporter.recordException(e)
                                        null
                                    }
                                    Bundle().apply {
                                        putString("next_step", nextStep)
                                        // The redirect's error message goes under
                                        // CART_REDIRECT_ERROR_MESSAGE alongside next_step.
                                        putString("CART_REDIRECT_ERROR_MESSAGE", redirectModuleModel.errorMessage)
                                    }.let { Intent(context, jCheckoutClass).putExtras(it) }
                                } else {
                                    val jCheckoutClass = try {
                                        Class.forName("com.mobile.jcheckout.JCheckoutActivity")
                                    } catch (e: Exception) {
                                        CrashReporter.recordException(e)
                                        null
                                    }
                                    Intent(context, jCheckoutClass)
                                }
                            }
                            // Started from the fragment, so the result comes back to this
                            // fragment's onActivityResult under CART_TO_CHECKOUT_REQUEST_CODE.
                            startActivityForResult(intent, CART_TO_CHECKOUT_REQUEST_CODE)
                        }
                    }

                    is CartNavigation.GoToDialer -> {
                        host?.let { navigator ->
                            val context = navigator.activity
                            val phone = event.phone
                            // ACTION_DIAL with a tel: URI opens the dialer with the number filled
                            // in; the user still has to place the call.
                            val intent = Intent().setData(Uri.parse("tel:$phone"))
                            // The call is tracked before the dialer opens.
                            AppTracker.getInstance().trackCall()
                            intent.action = Intent.ACTION_DIAL
                            context.startActivity(intent)
                        }
                    }
                    is CartNavigation.GoToTarget -> {
                        host?.let { navigator ->
                            val target = event.target
                            // The target is expected as "name::url". Example: "catalog::shoes"
                            // gives name "catalog" and url "shoes". A target without two non-empty
                            // parts throws IndexOutOfBoundsException on the next lines.
                            val splitNonEmpty = StringUtils.splitNonEmpty(target, "::")
                            val targetName = splitNonEmpty[0]
                            val targetUrl = splitNonEmpty[1]
                            // The name part selects the screen type passed to DeepLinkNavigator
                            // along with the url.
                            val fragmentType = AppUtils.toFragmentType(targetName)
                            DeepLinkNavigator.navigate(
                                navigator.activity,
                                fragmentType,
                                targetUrl,
                                targetName,
                                ""
                            )
                        }
                    }

                    is CartNavigation.GoToVariationBottomSheet -> {
                        host?.let { navigator ->
                            val params = event.params
                            val factory = VariationDialogFragment.Factory
                            val fragment = factory.newInstance(params)
                            val fragmentManager = navigator.fragmentManager
                            // Shown without a tag through the navigator's fragment manager. The
                            // chosen sku comes back through onSkuSelected.
                            fragment.show(fragmentManager, null)
                        }
                    }

                    is CartNavigation.NoAction -> {
                        host?.let { navigator ->
                            navigator.activity.finish()
                        }
                    }

                    is CartNavigation.GoToLogin -> {
                        host?.let { navigator ->
                            val code = event.requestCode
                            val activity = navigator.activity
                            val intent = GaltetiaAccountActivity.Companion.getInstance(activity)
                            // Started on the activity, not the fragment, so the result is
                            // delivered to the activity's onActivityResult under the event's
                            // request code.
                            activity.startActivityForResult(intent, code)
                        }
                    }

                    is CartNavigation.GoToPDV -> {
                        host?.let { navigator ->
                            val resource = event.product
                            // The false argument is passed straight to
                            // DeepLinkNavigator.openProductDetails.
                            DeepLinkNavigator.openProductDetails(navigator.activity, resource, false)
                        }
                    }

                    is CartNavigation.ShowWarning -> {
                        // Three independent checks follow; one resource can show a warning, open
                        // login and reload the cart together.
                        val resource = event.resource
                        (activity as? CartActivity)?.apply {
                            // The warning is only shown when the host is CartActivity; in other
                            // hosts this step does nothing.
                            val warningMessage = WarningMessages.warningForResource(requireContext(), resource)
                            setWarningMessage(warningMessage)
                        }
                        if (resource.code == 231) {
                            // Code 231 logs cookies and the resource, then refreshes the cart and
                            // opens the account screen on the activity with request code 1.
                            logResourceError(resource)
                            val hostActivity = activity
                            if (hostActivity != null) {
                                viewModel.handleAction(CartAction.RefreshCart)
                                hostActivity.startActivityForResult(GaltetiaAccountActivity.Companion.getInstance(hostActivity), 1)
                            }
                        }
                        // A message equal to API_CART_CHANGED reloads the cart with
                        // GetCart(false).
                        if (resource.message.equals("API_CART_CHANGED")) {
                            viewModel.handleAction(CartAction.GetCart(false))
                        }
                    }
                }
            }
        )

        // Unlike arg_data, this key is never removed from the arguments, so the message is sent
        // again each time the view is created.
        arguments?.also { startArguments ->
            if (startArguments.containsKey("CHECKOUT_ERROR_MESSAGE")) {
                viewModel.handleAction(
                    CartAction.ShowErrorMessage(
                        startArguments.getString(
                            "CHECKOUT_ERROR_MESSAGE"
                        )
                    )
                )
            }
        }
    }

    /**
     *
     * Renders the given [sections] into the cart adapters. Summary, products, out of stock
     * products and the checkout bar are only rendered when [isRecommendations] is false.
     *
     * */
    private fun renderSections(sections: List<WidgetSection>, isRecommendations: Boolean) {

        // An empty list replaces the whole list with EmptyCartAdapter; a non-empty one puts the
        // ConcatAdapter back only when it is not already attached, because setting an adapter
        // resets the RecyclerView's rows.
        when {
            sections.isEmpty() -> {
                // handle empty scenario.
                binding.rvCart.adapter = EmptyCartAdapter(currencyFormatter)
            }
            else -> {
                // always set concat adapter to recycler
                if (binding.rvCart.adapter != concatAdapter) binding.rvCart.adapter = concatAdapter

                // render products only when page is initially loaded
                if (!isRecommendations) {
                    // list of wrapper for checkout summary
                    val summarySection = mutableListOf<Pair<WidgetSection, CartViewType>>()
                    // Only cart_summary and empty_info sections go to the summary adapter, in the
                    // order they arrive.
                    sections.forEach { section ->
                        when (section.type) {
                            "cart_summary" -> summarySection.add(Pair(section, CartViewType.CartSummary))
                            "empty_info" -> summarySection.add(Pair(section, CartViewType.EmptyInfo))
                        }
                    }
                    summaryAdapter.submitList(summarySection)

                    // list of wrapper for products items
                    val productsSection = mutableListOf<Pair<WidgetSection, CartViewType>>()
                    // Each product becomes its own row. Only the first product of a products
                    // section carries the section title. Sold-out products get
                    // FirstOutOfStockProduct and the rest get FirstProduct.
                    sections.forEach { section ->
                        when (section.type) {
                            "products" -> section.products?.forEachIndexed { index, widgetProduct ->
                                when {
                                    // Example: a products section titled "Cart" with [A in stock,
                                    // B sold out] gives (Cart + A, FirstProduct) then (B,
                                    // FirstOutOfStockProduct). An isSoldOut of null counts as in
                                    // stock.
                                    index == 0 && widgetProduct.isSoldOut == true -> {
                                        val resultSection = WidgetSection(
                                            title = section.title,
                                            cartProduct = widgetProduct
                                        )
                                        productsSection.add(
                                            Pair(
                                                resultSection,
                                                CartViewType.FirstOutOfStockProduct
                                            )
                                        )
                                    }
                                    index == 0 && widgetProduct.isSoldOut != true -> {
                                        val resultSection = WidgetSection(
                                            title = section.title,
                                            cartProduct = widgetProduct
                                        )
                                        productsSection.add(
                                            Pair(
                                                resultSection,
                                                CartViewType.FirstProduct
                                            )
                                        )
                                    }
                                    else -> {
                                        // Later products carry no title; their view type still
                                        // follows the sold-out flag.
                                        if (widgetProduct.isSoldOut == true) {
                                            val resultSection =
                                                WidgetSection(cartProduct = widgetProduct)
                                            productsSection.add(
                                                Pair(
                                                    resultSection,
                                                    CartViewType.FirstOutOfStockProduct
                                                )
                                            )
                                        } else {
                                            val resultSection =
                                                WidgetSection(cartProduct = widgetProduct)
                                            productsSection.add(
                                                Pair(
                                                    resultSection,
                                                    CartViewType.FirstProduct
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A section with null products adds no rows.
                    productsAdapter.submitList(productsSection)

                    // list of wrapper for out of stock products
                    val productsOosSection = mutableListOf<Pair<WidgetSection, CartViewType>>()
                    // Each products_oos section becomes a header row with its title and text,
                    // followed by one ProductRow per product. Null products leave just the header.
                    sections.forEach { section ->
                        when (section.type) {
                            "products_oos" -> {
                                val resultSection =
                                    WidgetSection(
                                        title = section.title,
                                        text = section.text
                                    )
                                productsOosSection.add(
                                    Pair(
                                        resultSection,
                                        CartViewType.OutOfStockHeaderRow
                                    )
                                )
                                section.products?.forEach { widgetProduct ->
                                    productsOosSection.add(
                                        Pair(
                                            WidgetSection(cartProduct = widgetProduct),
                                            CartViewType.ProductRow
                                        )
                                    )
                                }
                            }
                        }
                    }
                    productsOosAdapter.submitList(productsOosSection)

                    //region Checkout bar
                    val list = mutableListOf<Pair<WidgetSection, CartViewType>>()
                    // Subtotal of the first cart_summary section, or null when there is none.
                    val subtotal = summarySection.find { it.first.type == "cart_summary" }
                        ?.first?.subTotal
                    // Read once so every checkout_bar copy gets the same call-to-order flag.
                    val isPendingLogin = viewModel.isPendingLogin
                    sections.forEach { section ->
                        when (section.type) {
                            "checkout_bar" -> {
                                // The checkout section gets the summary's subtotal and the
                                // pending-login flag, neither of which it carries itself.
                                section.copy(
                                    subTotal = subtotal,
                                    hasCallToOrder = isPendingLogin
                                ).let {
                                    list.add(Pair(it, CartViewType.Create))
                                }
                            }
                        }
                    }
                    // Fills the in-list checkout row that the scroll listener compares against.
                    checkoutAdapter.submitList(list)
                    //endRegion

                    when {
                        list.isNotEmpty() -> {
                            // Every entry is Create, so this takes the last checkout_bar section
                            // when there are several.
                            list.findLast { it.second == CartViewType.Create }?.also { checkoutBar ->
                                binding.icCartCheckoutBar.run {
                                    val cta = checkoutBar.first.cta
                                    // A null cta leaves the bar's text and enabled state as the
                                    // previous render set them.
                                    if (cta != null) {
                                        if (!checkoutBar.first.allSoldOut) {
                                            // A missing subtotal is shown as 0.0. Example: cta
                                            // "Checkout" and subtotal 120.0 give "Checkout (120.0
                                            // formatted by currencyFormatter)".
                                            val subTotalValue = subtotal?.value ?: 0.0
                                            totalText.isEnabled = true
                                            totalText.text = "$cta (${currencyFormatter.format(subTotalValue)})"
                                            orderButton.isEnabled = true
                                            // Tapping the total goes to showEmptyCart, which
                                            // tracks checkout start and requests the multi-step
                                            // cart for checkout.
                                            totalText.setOnClickListener { showEmptyCart() }
                                        } else {
                                            totalText.text = cta
                                            // When every product is sold out, only the cta text is
                                            // shown, and both the total and the order button are
                                            // disabled.
                                            totalText.isEnabled = false
                                            orderButton.isEnabled = false
                                        }
                                    }
                                    // The order button is shown only when login is pending and a
                                    // call-to-order phone exists.
                                    orderButton.visibility = if (viewModel.isPendingLogin &&
                                        checkoutBar.first.cartCallToOrder?.phone.isNullOrEmpty().not()
                                    ) View.VISIBLE else View.GONE
                                    if (viewModel.isPendingLogin &&
                                        (checkoutBar.first.cartCallToOrder?.phone.isNullOrEmpty().not())
                                    ) {
                                        orderButton.setOnClickListener {
                                            // Tapping dials through openLink, which sends
                                            // NavigateToDialer.
                                            openLink(checkoutBar.first.cartCallToOrder?.phone.orEmpty())
                                        }
                                    }
                                }
                            }
                            // Restores the visibility the scroll listener last set, instead of
                            // forcing the bar back on.
                            binding.icCartCheckoutBar.root.visibility = if (checkoutBarVisible) View.VISIBLE else View.GONE
                            // Adds the listener on each render that has a checkout row.
                            binding.rvCart.addOnScrollListener(scrollListener)
                        }
                        else -> {
                            // With no checkout_bar section, the bar is hidden and every scroll
                            // listener on the RecyclerView is removed, so nothing can show it
                            // again.
                            binding.icCartCheckoutBar.root.visibility = View.GONE
                            binding.rvCart.clearOnScrollListeners()
                        }
                    }
                }

                //region You May Like / Recent Cart View List
                val carouselSection = mutableListOf<Pair<WidgetSection, CartViewType>>()
                // Runs for both initial and recommendation renders. Carousels with unknown
                // strategies and section types not listed are dropped. A cta add-to-cart carousel
                // is kept only if it has products.
                sections.forEach {
                    when (it.type) {
                        "reco_products_carousel" -> when (it.strategy) {
                            "recommended-for-you" -> carouselSection.add(Pair(it, CartViewType.RecommendedForYou))
                            "viewed-together" -> carouselSection.add(Pair(it, CartViewType.ViewedTogether))
                            "bought-together" -> carouselSection.add(Pair(it, CartViewType.BoughtTogether))
                            "last_viewed" -> carouselSection.add(Pair(it, CartViewType.LastViewed))
                        }
                        "products_carousel_cta_add_to_cart" -> if (it.products.isNullOrEmpty().not()) carouselSection.add(Pair(it, CartViewType.CtaAddToCart))
                        "info" -> carouselSection.add(Pair(it, CartViewType.Info))
                    }
                }
                // During a recommendation render this is the only adapter that changes; the other
                // four keep their previous lists.
                carouselAdapter.submitList(carouselSection)
                //endRegion
            }
        }
    }

    /**
     * Logs the name, path and domain of each cookie cached by the shared HTTP client's cookie jar,
     * never values, then records one exception that sums up the resource. If the jar is another
     * type, no cookies are logged.
     */
    private fun logResourceError(resource: Resource<*>?) {
        val client = AigHttpClient.aigHttpClient
        ((client.cookieJar as? AigCookieJar)?.cachedCookies)?.forEach {
            CrashReporter.log("QA Request Cookies", "Name: ${it.name} Path: ${it.path} Domain:${it.domain}", 1)
        }
        // Fields of a null resource appear as null in the message.
        CrashReporter.recordException(Throwable("error code: ${resource?.code}, message: ${resource?.message}, data:${resource?.data}, status:${resource?.status}"))
    }

    override fun openCategory(text: String) {
        // The text is passed as the argument of FetchRecommendationsBoughtTogether.
        viewModel.handleAction(CartAction.FetchRecommendationsBoughtTogether(text))
    }

    override fun onProductClick(productRegular: ProductRegular) {
        viewModel.handleAction(CartAction.NavigateToPDV(ProductPreview.Factory.fromProductRegular(productRegular)))
    }

    override fun showLoading() {
        // Requests the user's recommendations; the view model's answer comes back as a
        // recommendation render.
        viewModel.handleAction(CartAction.FetchRecommendationsForUser)
    }

    override fun showEmptyCart() {
        TrackerDelegator.trackCheckoutStart()
        // Tracks checkout start, then asks for the multi-step cart with the checkout request code;
        // the view model then emits GoToCheckout.
        viewModel.handleAction(CartAction.GetMultiStepCart(CART_TO_CHECKOUT_REQUEST_CODE))
    }

    override fun openLink(phone: String) {
        viewModel.handleAction(CartAction.NavigateToDialer(phone))
    }

    override fun openScreen(sku: String) {
        // The sku is sent for quantity removal.
        viewModel.handleAction(CartAction.RemoveQuantityProduct(sku))
    }

    override fun showProductAdded(type: String, cartProduct: WidgetProduct) {
        // The type string picks the action; any other value does nothing.
        when (type) {
            WISHLIST_REQUEST_ADD -> viewModel.handleAction(CartAction.AddToWishlist(WISHLIST_REQUEST_CODE, cartProduct))
            REMOVE_ITEM_REQUEST_ID -> {
                // Removes by the first simple's sku; a product without simples sends an empty sku.
                viewModel.handleAction(CartAction.RemoveProductFromCart(cartProduct.simples?.firstOrNull()?.sku ?: ""))
            }
        }
    }

    override fun onAddToCart(cartProduct: WidgetProduct) {
        val productComplete = ProductMapper.toProductComplete(cartProduct)
        // A product with more than one simple needs a variation to be chosen first, so a bottom
        // sheet opens; otherwise the selected simple's sku, or an empty one, is added straight
        // away.
        if (productComplete.simples.size > 1) {
            // products with several simples need a variation to be chosen first
            val params = VariationDialogFragmentParameters(
                productComplete,
                false,
                CrossSellDialogFragment.ScreenRequester.CART,
                productComplete.sku,
                "Shopping Cart".lowercase(Locale.getDefault()),
                "Shopping Cart".lowercase(Locale.getDefault()),
                null,
                null,
                false
            )
            viewModel.handleAction(CartAction.NavigateToVariationBottomSheet(params))
        } else {
            viewModel.handleAction(CartAction.AddProductToCart(productComplete.selectedSimple?.sku ?: ""))
        }
    }

    override fun onRetry() {
        // Reloads the cart with GetCart(false).
        viewModel.handleAction(CartAction.GetCart(false))
    }

    override fun showProductPreview(productPreview: ProductPreview) {
        viewModel.handleAction(CartAction.NavigateToPDV(productPreview))
    }

    /**
     * Impressions are not tracked here.
     */
    override fun onProductImpression(productRegular: ProductRegular) {}

    override fun hideLoading() {
        // Sends NavigateToHome.
        viewModel.handleAction(CartAction.NavigateToHome)
    }

    override fun showError() {
        // Sends the Checkout action.
        viewModel.handleAction(CartAction.Checkout)
    }

    override fun openProduct(product: WidgetProduct) {
        // Shown in the child fragment manager, so the dialog goes away with this fragment.
        CartOverlayDialog(product).show(childFragmentManager, "CartOverlayDialog")
    }

    override fun onProductClicked(product: WidgetProduct) {
        viewModel.handleAction(CartAction.NavigateToPDV(ProductPreview.Factory.fromWidgetProduct(product)))
    }

    override fun onViewAllClick() {
        viewModel.handleAction(CartAction.NavigateToProductList)
    }

    override fun onProductPreviewRequested(product: ProductPreview) {
        viewModel.handleAction(CartAction.NavigateToPDV(product))
    }

    override fun showMessage(message: String) {
        // The message string is sent as a sku to add to the cart.
        message?.also { viewModel.handleAction(CartAction.AddProductToCart(message)) }
    }

    override fun showOverlay(cartOverlay: WidgetOverlay) {
        // Shows the overlay's title and text in a dialog owned by this fragment.
        CloseFragmentDialog(cartOverlay.title, cartOverlay.text)
                .show(childFragmentManager, "CloseFragmentDialog")
    }

    override fun onProductClicked(position: Int, productRegular: ProductRegular) {
        // The position is not used; only the product is turned into a preview.
        viewModel.handleAction(CartAction.NavigateToPDV(ProductPreview.Factory.fromProductRegular(productRegular)))
    }

    /**
     * A login_error_message extra, whatever the request code, shows an error warning and skips the
     * other handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val messageLoginCheckoutFragment = data?.extras?.getString("login_error_message")
        if (messageLoginCheckoutFragment != null) {
            (activity as? CartActivity)?.apply {
                setWarningMessage(WarningMessage(messageLoginCheckoutFragment, WarningMessage.Type.ERROR))
            }
        } else {
            when (requestCode) {
                // Only a successful wishlist result repeats AddToWishlist, this time with no
                // product.
                WISHLIST_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                    viewModel.handleAction(CartAction.AddToWishlist(requestCode, null))
                }
                CART_TO_CHECKOUT_REQUEST_CODE -> {
                    // A cancelled checkout that reports CartChanged shows its message, or the
                    // default cart-updated text, as an info message.
                    if (resultCode == Activity.RESULT_CANCELED && data != null && data.getBooleanExtra("CartChanged", false)) {
                        (activity as? CartActivity)?.apply {
                            val message = data.getStringExtra("CartChangedMessage") ?: getString(R.string.your_cart_was_updated)
                            setInfoMessage(message)
                        }
                    }
                    if (resultCode == Activity.RESULT_OK) {
                        // A successful checkout result asks for the multi-step cart again with the
                        // same request code.
                        viewModel.handleAction(CartAction.GetMultiStepCart(requestCode))
                    }
                }
            }
        }
    }

    override fun showSnackbar(rscSku: String) {
        // The sku is sent for quantity increase.
        viewModel.handleAction(CartAction.AddQuantityProduct(rscSku))
    }

    override fun openProductUrl(target: String) {
        // The view model answers with GoToTarget, which expects the "name::url" format.
        viewModel.handleAction(CartAction.NavigateToTarget(target))
    }

    override fun onSkuSelected(sku: String) {
        // Sku chosen in the variation sheet is added to the cart.
        viewModel.handleAction(CartAction.AddProductToCart(sku))
    }

    /**
     * The request codes tell results apart in onActivityResult; the two strings are matched
     * against the type in showProductAdded.
     */
    companion object {

        private const val CART_TO_CHECKOUT_REQUEST_CODE = 402
        private const val REMOVE_ITEM_REQUEST_ID = "remove_item"
        private const val WISHLIST_REQUEST_CODE = 401
        private const val WISHLIST_REQUEST_ADD = "add_to_wishlist"

    }

}
