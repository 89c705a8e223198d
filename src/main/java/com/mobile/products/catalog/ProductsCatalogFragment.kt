/*
 * Shows a product catalog in a RecyclerView. It turns its argument Bundle into request
 * ContentValues, sends intents to a CatalogViewModel, and redraws the list from the states and
 * one-off events the view model publishes. User actions from adapters, dialogs and tabs arrive
 * through the listener interfaces this class implements. They are forwarded either as
 * CatalogIntent values or as calls on the CatalogNavigator. A full render builds a fresh
 * CatalogAdapter and grid layout, while page loads, sort changes and cart updates patch the
 * current adapter's items in place. The binding exists only between onCreateView and
 * onDestroyView; navigator and page listener calls all go through ?. so they do nothing once
 * cleared in onDetach.
 */
package com.mobile.products.catalog

import actions.ProductActionsListener
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import catalogitems.CatalogItem
import catalogstate.CartProductsHolder
import catalogstate.ViewModelFactory
import com.mobile.ads.AdsProvider
import com.mobile.components.recycler.SpacingItemDecoration
import com.mobile.controllers.fragments.FragmentType
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.domain.model.seller.Seller
import com.mobile.filtersmodule.FiltersActivity
import com.mobile.gamification.GamificationBarHandler
import com.mobile.gamification.GamificationTimeUpPopUp
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.newFramework.objects.home.type.TeaserGroupType
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.products.ProductsActivity
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.products.catalog.dialog.CloseFragmentDialog
import com.mobile.products.details.ProductPreview
import com.mobile.products.velrazo.VelraZoContract
import com.mobile.tracking.ThrottleTrackingBus
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.gtm.constants.TrackingIndexes
import com.mobile.utils.catalog.CatalogSort
import com.mobile.utils.dialogfragments.DialogSortListFragment
import com.mobile.view.fragments.BaseActivityMVVM
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.zando.android.app.R
import databinding.ProdsCatalogFragmentBinding
import seltaria.SeltaRiaCallbacks
import seltaria.SeltaRiaTabsHelper
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import kotlinx.coroutines.launch
import navigation.CatalogNavigator
import navigation.PageListener
import recentlyviewed.ListItemListener
import recentlyviewed.RecentlyViewedAdapter
import requests.CrossSellRequest
import utils.Logger
import utils.StringUtils
import viewutils.hide

/**
 * Implements the navigator, page, tab, sort and list-item callbacks itself, so the adapters and
 * dialogs it creates can call straight back into it; TraceFieldInterface is met with an empty
 * _nr_setTrace.
 */
@Instrumented
class ProductsCatalogFragment :
    Fragment(),
    CatalogNavigator.Listener,
    PageListener.Listener,
    SeltaRiaCallbacks,
    DialogSortListFragment.SortListener,
    ListItemListener,
    TraceFieldInterface {

    companion object {

        /**
         * Adapter position used whenever the list is sent back to its top.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Builds catalog request parameters from this Bundle. A ContentValues stored under
         * CONTENT_VALUES wins and is returned as a copy. Otherwise PAGE_TYPE picks the single key
         * that receives arg_id; for example PAGE_TYPE "catalogbrand" with arg_id "x" gives
         * {brand=x}, and an unrecognised page type falls back to the hash key.
         */
        fun Bundle.buildContentValues(): ContentValues {
            getParcelable<ContentValues>("CONTENT_VALUES")?.let { return ContentValues(it) }
            val targetId = getString("arg_id")
            val bundleContents = ContentValues()

            bundleContents.apply {
                when (getString("PAGE_TYPE")) {
                    // A missing PAGE_TYPE adds nothing, so the caller gets an empty map rather
                    // than a hash entry.
                    null -> Unit
                    "catalog" -> put("hash", targetId)
                    "catalogcategory" -> put("category", targetId)
                    "catalogbrand" -> put("brand", targetId)
                    "MLP AppLink", "mlp" -> put("mlp", targetId)
                    "catalogseller" -> put("seller", targetId)
                    FragmentType.CATALOG_DEEP_LINK.name -> {
                        // A copy of the deep-link map in arg_data is returned, from the whole
                        // function. If it is absent the result is an empty map.
                        val aux = getParcelable<ContentValues>("arg_data")
                        if (aux != null) return ContentValues(aux)
                    }
                    "seltaria" ->{
                        put("seltaria", targetId)
                    }

                    else -> put("hash", targetId)
                }
            }
            return bundleContents
        }
    }

    /**
     * Assigned through setNavigator and set back to null in onDetach; every use goes through ?.,
     * so navigation silently does nothing while it is null.
     */
    private var catalogNavigator: CatalogNavigator? = null
    private var pageListener: PageListener? = null
    /**
     * Assigned in onCreate; it is also bound into the layout and, when it implements
     * ProductActionsListener, used as the adapter listener.
     */
    lateinit var viewModel: CatalogViewModel
    private var gamificationBarHandler: GamificationBarHandler? = null
    /**
     * Layout manager scroll state saved in onPause and restored by setupGridLayout into each new
     * GridLayoutManager, so re-renders keep the saved position.
     */
    private var layoutManagerState: Parcelable? = null
    /**
     * Read from the is_redirect argument; when true, a Redirect state shows the empty state
     * instead of navigating away again.
     */
    private var isRedirect: Boolean = false
    /**
     * URL-encoded search string set in onViewCreated from the arguments; it feeds the q request
     * parameter and every catalog tracking call.
     */
    private lateinit var mSearchQuery: String
    /**
     * Set when the time-up popup could not be shown because the host back stack held more than one
     * entry; onResume then retries the popup instead of showing the countdown bar.
     */
    private var gamificationTimeUpPending = false
    /**
     * Filter bar visibility as last published by onFilterVisibilityChanged; adapters see it only
     * through filterVisibilityLive.
     */
    private val filterVisibility = MutableLiveData<Boolean>()
    /**
     * Refresh-enabled flag written by the DisableRefresh and EnableRefresh events; only the
     * adapter built in onRefreshCatalog receives it.
     */
    private val sortEnabled = MutableLiveData<Boolean>()
    /**
     * distinctUntilChanged makes observers skip repeated equal values, so setting the same
     * visibility twice notifies adapters once.
     */
    private val filterVisibilityLive: LiveData<Boolean> = filterVisibility.distinctUntilChanged()
    private val sortEnabledLive: LiveData<Boolean> = sortEnabled.distinctUntilChanged()
    private var _binding: ProdsCatalogFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because it unwraps _binding with
     * !!.
     */
    private val binding get() = _binding!!
    /**
     * A new bus is created in every onResume and unsubscribed in onPause.
     */
    private var trackingBus: ThrottleTrackingBus? = null
    private var scrollListener: ScrollListener? = null

    /**
     * Both renderCatalog and onRefreshCatalog call this; removing the previous listener first
     * keeps only one ScrollListener from this fragment on the recycler at a time.
     */
    private fun attachScrollListener() {
        scrollListener?.let { binding.catalogRecycler.removeOnScrollListener(it) }
        scrollListener = ScrollListener(this).also { binding.catalogRecycler.addOnScrollListener(it) }
    }

    override fun _nr_setTrace(trace: Trace?) {
    }

    /**
     * Receives the navigator from the bind helper in onAttach and null from onDetach.
     */
    override fun setNavigator(navigator: CatalogNavigator?) {
        catalogNavigator = navigator
    }

    override fun setPageListener(listener: PageListener?) {
        pageListener = listener
    }

    /**
     * Opens the link as a normal navigation, with the redirect flag false, exactly as onLinkClick
     * does.
     */
    override fun openTargetLink(target: String) {
        catalogNavigator?.openTargetLink(target, false)
    }

    override fun onLinkClick(target: String) {
        catalogNavigator?.openTargetLink(target, false)
    }

    override fun onWishlistToggled(position: Int, product: ProductMultiple, isWish: Boolean) =
        viewModel.send(CatalogIntent.WishlistToggled(position, product, isWish))

    /**
     * Products with variations and more than one simple need a choice of size, so a cross-sell
     * dialog is requested instead of changing the cart. Every other product adds or removes its
     * selected simple directly, depending on shouldAdd.
     */
    override fun onAddToCart(product: ProductMultiple, shouldAdd: Boolean) {
        if (!product.variationsAvailable.isNullOrEmpty() && product.simples.size > 1) {
            // The dialog is only requested while the fragment is attached to its activity.
            if (isAdded) {
                // Missing applied filters and tracking dimensions 1 and 2 are passed as empty
                // strings rather than null.
                val crossSellParams = CrossSellRequest(
                    product,
                    viewModel.currencyOnRight.value,
                    CrossSellDialogFragment.ScreenRequester.CATALOG,
                    viewModel.catalog?.catalogPage?.activeFilters?.appliedFilters ?: "",
                    TrackingIndexes.getTrackingValue(
                        viewModel.catalog?.pageFormat?.trackingDimensions(),
                        1,
                    ) ?: "",
                    TrackingIndexes.getTrackingValue(
                        viewModel.catalog?.pageFormat?.trackingDimensions(),
                        2,
                    ) ?: "",
                )
                catalogNavigator?.showCrossSellDialog(crossSellParams)
            }
        } else {
            // Without a selected simple nothing is sent, so the tap has no effect.
            product.selectedSimple?.let { selectedSimple ->
                val sku = selectedSimple.sku
                if (shouldAdd) {
                    viewModel.send(CatalogIntent.AddToCartSimple(product, sku))
                } else {
                    viewModel.send(CatalogIntent.RemoveFromCartSimple(product, sku))
                }
            }
        }
    }

    override fun onFlashSaleClick(urlFlashSale: String) =
        viewModel.send(CatalogIntent.FlashSaleClicked(urlFlashSale))

    override fun onProductSelected(productRegular: ProductRegular) {
    }

    /**
     * Opens the preview without the tracking info that the sponsored and tracked preview paths
     * pass along.
     */
    override fun onProductPreview(productRegular: ProductRegular) {
        catalogNavigator?.openPreview(ProductPreview.fromProduct(productRegular))
    }

    /**
     * Follow toggles go to the view model's separate VelraZo channel, whose answers come back
     * through configureVelraZoLiveEvent.
     */
    override fun onVelraZoToggled(sellerId: Long, isFollowing: Boolean) =
        viewModel.sendVelraZo(VelraZoContract.VelraZoIntent.Toggle(sellerId, isFollowing))

    /**
     * The seller profile receives a Bundle holding the fragment type, the seller itself and a
     * tracking object built from the current page format's tracking dimensions.
     */
    override fun onSellerClick(seller: Seller) {
        catalogNavigator?.openSellerProfile(
            Bundle().apply {
                putString("com.mobile.view.FragmentType", FragmentType.SELLER_PROFILE.name)
                putParcelable("com.mobile.view.sellerpage", seller)
                putParcelable(
                    "tracking_object",
                    TrackingIndexes.mapListToTrackingObject(viewModel.catalog?.pageFormat?.trackingDimensions())
                )
            },
        )
    }

    override fun onSponsoredProductClick(product: ProductSponsored) {
        // The tracking intent is sent before navigation, so it is still recorded if the preview
        // opens a new screen.
        viewModel.send(CatalogIntent.Tracking.SponsoredClicked(product))
        catalogNavigator?.openProductPreview(ProductPreview.fromProduct(product), trackingInfo = viewModel.trackingInfo)
    }

    override fun onProductPreviewTracked(
        product: ProductMultiple?,
        tabName: String?,
        indexOfTab: Int?,
        shouldTrack: Boolean?,
    ) {
        // A null product does nothing at all; a null or false shouldTrack still opens the preview
        // but skips the tracking intent. tabName and indexOfTab are not used.
        if (product != null) {
            if (shouldTrack == true) {
                viewModel.send(CatalogIntent.Tracking.PreviewTracked(product))
            }
            catalogNavigator?.openProductPreview(ProductPreview.fromProduct(product), trackingInfo = viewModel.trackingInfo)
        }
    }

    override fun showSponsoredInfo() {
        val title = getString(R.string.sponsored_products)
        val message = getString(R.string.sponsored_text)
        // Uses the same dialog class and tag as showErrorDialog.
        CloseFragmentDialog(title, message).show(childFragmentManager, "CloseFragmentDialog")
    }

    /**
     * Reveals the tab strip, shows the filter bar only when filters are enabled, sets the matching
     * top padding and jumps to the first row.
     */
    override fun showCatalogContent() {
        binding.seltaRiaOnFragment.root.visibility = View.VISIBLE
        binding.filterOnFragment.root.apply {
            visibility = if (viewModel.catalogStructure.isFilterEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.catalogRecycler.let {
            updateListPadding(viewModel.catalogStructure.isFilterEnabled)
            it.scrollToPosition(DEFAULT_INDEX)
        }
    }

    override fun showErrorDialog(title: String, message: String) {
        CloseFragmentDialog(title, message).show(childFragmentManager, "CloseFragmentDialog")
    }

    /**
     * position indexes CatalogSort.values(), the same order in which showSortDialog lists its
     * labels; an index outside that range throws.
     */
    override fun onSortSelected(position: Int) {
        viewModel.send(
            CatalogIntent.SortChanged(CatalogSort.values()[position]),
        )
    }

    override fun onSortClick() {
        showSortDialog()
    }

    /**
     * The view model answers with an OpenFilters event, which starts the filters screen.
     */
    override fun onFilterClick() {
        viewModel.send(CatalogIntent.FilterClicked)
    }

    override fun onElementClicked(link: String?, product: ProductMultiple?, element: String) {
        viewModel.send(CatalogIntent.ElementClicked(link, product, element))
    }

    override fun onTrackingObjectClick(trackingObject: TrackingObject?) {
        trackingObject?.let {
            viewModel.send(CatalogIntent.Tracking.TrackingObjectClicked(it))
        }
    }

    override fun onTrackingEventClick(trackingObject: TrackingObject?) {
        trackingObject?.let {
            viewModel.send(CatalogIntent.Tracking.TrackingEventClicked(it))
        }
    }

    /**
     * Sent as a tracking intent; no reload is started here.
     */
    override fun onRetry() {
        viewModel.send(CatalogIntent.Tracking.Retry)
    }

    override fun onDialogCancelled() {
    }

    override fun onDismiss() {
    }

    /**
     * Hands this fragment and the host context to both bind helpers; whatever they pass to
     * setNavigator and setPageListener stays until onDetach clears it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        CatalogNavigator.Listener.bind(this, context)
        PageListener.Listener.bind(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Starts the trace; onCreate and onCreateView each enter a named trace method and exit it
        // before returning.
        TraceMachine.startTracing("ProductsCatalogFragment")
        TraceMachine.enterMethod(null, "ProductsCatalogFragment#onCreate", null)
        super.onCreate(savedInstanceState)
        // Owned by this fragment, so the same view model outlives view recreation and is shared by
        // every view created for this fragment.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory.getInstance(),
        )[ProdsCatalogViewModel::class.java]
        TraceMachine.exitMethod()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        TraceMachine.enterMethod(null, "ProductsCatalogFragment#onCreateView", null)
        // Bound before the view is returned so data-binding expressions in the layout can reach
        // the view model and this fragment; lifecycleOwner is the view's, not the fragment's.
        _binding =
            ProdsCatalogFragmentBinding.inflate(inflater, container, false).apply {
                this.viewModel = this@ProductsCatalogFragment.viewModel
                this.lifecycleOwner = viewLifecycleOwner
                this.listener = this@ProductsCatalogFragment
                // Null when the view model does not implement ProductActionsListener.
                this.adapterListener = this@ProductsCatalogFragment.viewModel as? ProductActionsListener
            }
        val view = binding.root
        TraceMachine.exitMethod()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments no catalog is requested and mSearchQuery is never assigned; only the
        // observers below are set up.
        arguments?.let {
            // Two separate calls give two independent maps: contentValues becomes the request with
            // sort, page, maxitems and q, while arguments only gains maxitems, the tracking search
            // term and q.
            var contentValues = it.buildContentValues()
            val arguments = it.buildContentValues()
            val searchStr = it.getString("com.mobile.view.SearchStr") ?: ""

            // Encoded as UTF-8 for use in a URL; if the encoding is rejected the raw string is
            // kept.
            mSearchQuery = try {
                URLEncoder.encode(searchStr, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                Logger.warning("WARNING: ESCAPING STRING BUT UNSUPPORTED ENCODING")
                searchStr
            }

            isRedirect = it.getBoolean("is_redirect")
            var searchedTerm: String? = it.getString("com.mobile.view.searchedTerm")
            var sort: CatalogSort? = null
            var targetId = it.getSerializable("arg_id")?.toString()
            // A sort parameter is added only when arg_id is missing or does not contain the text
            // sort. For example, an arg_id of "shoes?sort=price" keeps its own sort, and sort
            // stays null in the CatalogLoaded intent.
            if (targetId.isNullOrEmpty() || !targetId.contains("sort")) {
                sort =
                    (it.getSerializable("com.mobile.view.catalogSort") ?: CatalogSort.POPULARITY) as? CatalogSort
                sort?.let { catalogSort ->
                    contentValues.put("sort", catalogSort.path)
                }
            }
            // Keys already supplied by the source bundle are kept; only a missing page gets the
            // view model's current page and a missing maxitems gets 24.
            if (!contentValues.containsKey("page")) {
                contentValues.put(
                    "page",
                    viewModel.catalogStructure.page,
                )
            }
            if (!contentValues.containsKey("maxitems")) {
                contentValues.put(
                    "maxitems",
                    24,
                )
            }
            // Unlike contentValues, this map always gets 24, replacing any value copied from the
            // bundle.
            arguments.put("maxitems", 24)

            searchedTerm?.let { article -> arguments.put("searched_term_for_tracking", article) }

            // An empty search string, including a missing one, adds no q key to either map.
            if (StringUtils.isNotEmpty(mSearchQuery)) {
                contentValues.put("q", mSearchQuery)
                arguments.put("q", mSearchQuery)
            }

            // The recommended screen only sends RecommendedLoaded; the filter bar is then neither
            // hidden nor wired, and the sort label is not set here.
            if (it.getString("com.mobile.view.FragmentType", "") == FragmentType.RECOMMENDED.name) {
                viewModel.send(CatalogIntent.RecommendedLoaded)
            } else {
                viewModel.send(CatalogIntent.CatalogLoaded(contentValues, arguments, sort))
                // The filter bar starts hidden; showCatalogContent and onFilterVisibilityChanged
                // reveal it later.
                binding.filterOnFragment.root.hide()
                SeltaRiaTabsHelper.setupTabSides(
                    binding.seltaRiaOnFragment.vStartSide,
                    binding.seltaRiaOnFragment.vEndSide,
                    binding.seltaRiaOnFragment.seltaRiaTabs,
                )

                binding.filterOnFragment.filterButton.setOnClickListener { onFilterClick() }
                binding.filterOnFragment.sortButton.setOnClickListener { onSortClick() }
                // The sort icon does not sort: it toggles between list and grid mode through
                // onRefreshCatalog.
                binding.filterOnFragment.sortIcon.setOnClickListener { onRefreshCatalog() }

                updateSortLabel()
            }
        }

        // handleEvents and singleEvents share one handler; all four observers follow the view
        // lifecycle, so they stop delivering at onDestroyView.
        viewModel.handleEvents.observe(viewLifecycleOwner, ::configureViewStateSingleLiveEvent)

        viewModel.catalogStates.observe(viewLifecycleOwner, ::configureViewStateEvent)

        viewModel.singleEvents.observe(viewLifecycleOwner, ::configureViewStateSingleLiveEvent)

        viewModel.velraZoEvents.observe(viewLifecycleOwner, ::configureVelraZoLiveEvent)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }

        // Created once per view; the lambda it is given shows the time-up popup or marks it
        // pending.
        gamificationBarHandler = GamificationBarHandler { showGamificationTimeUp() }

        binding.fabGoToTop.scrollState.observe(viewLifecycleOwner) { }
    }

    /**
     * Handles one-off events: single-cell refreshes, cart feedback and counts, navigator results
     * and the filters screen.
     */
    private fun configureViewStateSingleLiveEvent(event: CatalogEventContract.Event) {
        when (event) {
            is CatalogEventContract.Event.ProductUpdated -> {
                // value is a triple whose second element is a position hint and third the product.
                // The hinted row is refreshed if it holds that SKU; otherwise the list is
                // searched, so hint 5 with the product now at row 7 refreshes row 7. No hint
                // refreshes nothing, and a hint past the end returns from the handler.
                val value = event.value ?: return
                val product = value.third
                val adapter = binding.catalogRecycler.adapter as? CatalogAdapter
                adapter?.let {
                    val sku = product.sku
                    value.second?.let { position ->
                        val itemAtPosition = adapter.items.getOrNull(position) ?: return
                        if (itemAtPosition.product?.sku == sku) {
                            adapter.notifyItemChanged(position)
                        } else {
                            // Find the position of the item with the given SKU
                            val indexOfSku = adapter.items.indexOfFirst { item ->
                                item.product?.sku == sku
                            }
                            if (indexOfSku != -1) {
                                adapter.notifyItemChanged(indexOfSku)
                            }
                        }
                    }
                }
            }

            is CatalogEventContract.Event.Unsupported -> {
                (activity as BaseActivityMVVM).setWarningMessage(null)
                (activity as BaseActivityMVVM).updateCartCount()
            }

            is CatalogEventContract.Event.ReloadPage -> {
                // Reloading is left to the page listener; without one the event is dropped.
                pageListener?.reload()
            }

            is CatalogEventContract.Event.DisableRefresh -> {
                binding.filterOnFragment.sortIcon.isEnabled = false
                // Also published to sortEnabledLive, which adapters built by onRefreshCatalog
                // observe.
                sortEnabled.value = false
            }

            is CatalogEventContract.Event.EnableRefresh -> {
                binding.filterOnFragment.sortIcon.isEnabled = true
                sortEnabled.value = true
            }

            is CatalogEventContract.Event.WarningMessage ->
                (activity as? BaseActivityMVVM)?.setWarningMessage(event.resource)

            is CatalogEventContract.Event.AddToCartWarning -> {
                (activity as BaseActivityMVVM).setWarningMessage(event.resource)
                val adapter =
                    binding.catalogRecycler.adapter as? CatalogAdapter
                // Missing SKUs are passed as empty strings; the quantity is left to the adapter's
                // defaults.
                adapter?.updateCartQuantity(simpleSku = event.simpleSku ?: "", productSku = event.productSku ?: "")
            }

            is CatalogEventContract.Event.AddedToCart -> {
                (activity as BaseActivityMVVM).setWarningMessage(event.resource)
                (activity as BaseActivityMVVM).updateCartCount()
                // -1 and false stand when the response carries no changed simple, and are passed
                // to the adapter as they are.
                var hasMaxQuantity = false
                var currentItems = -1
                event.resource.data?.productChanged?.simple?.let { simple ->
                    hasMaxQuantity = simple.hasMaxQuantity
                    currentItems = simple.quantity
                }
                // The cross-sell offer appears only when the reported quantity is exactly 1, so a
                // missing simple (-1) or a higher quantity never shows it, even if the event
                // carries cross-sell data.
                if (currentItems == 1) {
                    event.crossSell?.let { crossSell ->
                        catalogNavigator?.showCrossSell(crossSell, CrossSellDialogFragment.GoToScreen.CONTINUE_SHOPPING, CrossSellDialogFragment.ScreenRequester.CATALOG)
                    }
                }
                val adapter = binding.catalogRecycler.adapter as? CatalogAdapter
                adapter?.updateCartQuantity(
                    currentItems, hasMaxQuantity, event.simpleSku ?: "", event.productSku ?: "",
                )
            }

            is CatalogEventContract.Event.CartUpdated -> {
                (activity as BaseActivityMVVM).setWarningMessage(event.resource)
                (activity as BaseActivityMVVM).updateCartCount()
                var hasMaxQuantity = false
                var currentItems = -1
                event.resource.data?.productChanged?.simple?.let { simple ->
                    hasMaxQuantity = simple.hasMaxQuantity
                    currentItems = simple.quantity
                }
                val adapter = binding.catalogRecycler.adapter as? CatalogAdapter
                adapter?.updateCartQuantity(
                    currentItems, hasMaxQuantity, event.simpleSku ?: "", event.productSku ?: "",
                )
            }

            is CatalogEventContract.Event.CartReset -> {
                (activity as BaseActivityMVVM).setWarningMessage(null)
                val adapter = binding.catalogRecycler.adapter as? CatalogAdapter
                // Empty SKUs are passed for both product and simple, with the quantity left to the
                // adapter's defaults.
                adapter?.updateCartQuantity(simpleSku = "", productSku = "")
            }

            is CatalogEventContract.Event.CartError -> {
                (activity as BaseActivityMVVM).setWarningMessage(event.resource)
                val adapter = binding.catalogRecycler.adapter as? CatalogAdapter
                adapter?.updateCartQuantity(simpleSku = event.simpleSku ?: "", productSku = event.productSku ?: "")
            }

            is CatalogEventContract.Event.SetQuantityMax -> {
                // Only 22666 and 555 are forwarded to the navigator; onActivityResult handles the
                // same two codes, with CartAcknowledged and the VelraZo Acknowledged intent.
                when (event.value) {
                    22666 -> catalogNavigator?.notifyResult(22666)
                    555 -> catalogNavigator?.notifyResult(555)
                    else -> {}
                }
            }

            is CatalogEventContract.Event.OpenLink ->
                catalogNavigator?.openTargetLink(event.value, false)

            is CatalogEventContract.Event.ProductOpened ->
                catalogNavigator?.openProductPreview(event.value)

            is CatalogEventContract.Event.OpenFilters -> {
                // Without a navigator nothing opens. The filters screen is started from the host
                // activity with request code 10, the code onActivityResult treats as a filter
                // result; both current and initial filter values travel in one nested Bundle.
                catalogNavigator?.let {
                    val bundle = Bundle().apply {
                        putParcelable("filterValues", event.filterValues)
                        putParcelable("initFilterValues", event.initFilterValues)
                    }
                    val intent = Intent(it.host, FiltersActivity::class.java)
                    intent.putExtra("com.mobile.view.catalogFilter", bundle)
                    it.host.startActivityForResult(intent, 10)
                }
            }
        }
    }

    /**
     * Maps each catalog state to the screen: loading skeleton, error, empty, recently viewed,
     * redirects, full renders and appended pages.
     */
    private fun configureViewStateEvent(viewState: CatalogEventContract.State) {
        when (viewState) {
            is CatalogEventContract.State.AdsLoaded -> {
                val catalog = viewState.catalog
                if (catalog != null) {
                    // Rendered with scrollToOffer true; ad content, targeting and keywords are
                    // then put on the new adapter and only the header row is refreshed.
                    renderCatalog(catalog, true)
                    (binding.catalogRecycler.adapter as? CatalogAdapter)?.let { adapter ->
                        val adContent = viewState.adContent
                        val adTargeting = catalog.pageFormat?.adTargeting()
                        val adKeywords = viewState.adKeywords
                        adapter.adContent = adContent
                        adapter.adTargeting = adTargeting
                        adapter.adKeywords = adKeywords
                        adapter.notifyItemChanged(CatalogItem.Header.position)
                    }
                }
                // Runs even when the catalog is null, returning to the last recorded page position
                // after a sort or filter change.
                if (viewState.isSortChanged == true || viewState.isFilterChanged == true) {
                    scrollToLastPosition()
                }
            }

            is CatalogEventContract.State.Loading -> {
                // The skeleton adapter gets a null listener and lifecycle and shows the view
                // model's skeleton list; renderCatalog later replaces it.
                viewModel.send(CatalogIntent.LoadingShown)
                // Old child views are removed before a new layout manager is installed by
                // setupGridLayout.
                binding.catalogRecycler.layoutManager?.removeAllViews()
                setupGridLayout()
                val adapter = CatalogAdapter(null, null, viewModel.catalogStructure)
                adapter.skeletonItems = viewModel.skeletonList
                binding.catalogRecycler.adapter = adapter
                binding.catalogRecycler.setBackgroundColor(Color.TRANSPARENT)
            }

            is CatalogEventContract.State.Error -> updateStateVisibility(isSuccessful = false, isError = true)

            is CatalogEventContract.State.Empty -> showEmptyState(viewState.pageFormat)

            is CatalogEventContract.State.RecentlyViewed -> {
                val products = viewState.products
                val recentlyViewed = binding.emptyState.emptyStateRecentlyViewed
                if (products.isEmpty()) {
                    recentlyViewed.root.visibility = View.GONE
                } else {
                    recentlyViewed.root.visibility = View.VISIBLE
                    recentlyViewed.recentlyViewedTitle.text =
                        requireContext().getString(R.string.recently_viewed)
                    // This state can arrive again for the same list, and each addItemDecoration
                    // call would stack another spacing decoration, so it is added only once.
                    if (recentlyViewed.recentlyViewedList.itemDecorationCount == 0) {
                        recentlyViewed.recentlyViewedList.addItemDecoration(SpacingItemDecoration(requireContext()))
                    }
                    val context = requireContext()
                    // 1 is the right-to-left layout direction
                    recentlyViewed.recentlyViewedList.setRtl(androidx.core.graphics.j_2.a(context) == 1)
                    val recentlyViewedAdapter = RecentlyViewedAdapter(products, this)
                    // Tags clicks from this list with the no-results origin used by its adapter.
                    recentlyViewedAdapter.trackOrigin = "catalog_searchNoResults_lastViewed"
                    recentlyViewed.recentlyViewedList.adapter = recentlyViewedAdapter
                    recentlyViewed.btSeeAll.visibility = View.VISIBLE
                    recentlyViewed.btSeeAll.setOnClickListener { catalogNavigator?.openRecentlyViewed() }
                }
            }

            is CatalogEventContract.State.LoadMoreError -> {
                (activity as? BaseActivityMVVM)?.setWarningMessage(viewState.resource)
                // After the warning, maybeLoadMore moves the list a few rows back from its end.
                maybeLoadMore()
            }

            is CatalogEventContract.State.Redirect -> {
                // On a screen not opened by a redirect, the screen is left first: as the only back
                // stack entry the host finishes with RESULT_OK, otherwise back is pressed. The
                // redirect target is then opened with isRedirect true. A redirect reaching an
                // already redirected screen shows the empty state instead.
                if (!isRedirect) {
                    catalogNavigator?.let { navigator ->
                        if (navigator.host.supportFragmentManager.backStackEntryCount == 1) {
                            navigator.host.setResult(Activity.RESULT_OK, Intent())
                            navigator.host.finish()
                        } else {
                            navigator.host.onBackPressed()
                        }
                    }
                    catalogNavigator?.let { navigator ->
                        val targetLink = viewState.redirect.targetLink
                        navigator.openTargetLink(targetLink, isRedirect = true)
                    }
                } else {
                    showEmptyState(null)
                }
            }

            is CatalogEventContract.State.Success -> {
                updateStateVisibility(isSuccessful = true, isError = false)
                updateSortLabel()
                // Tracking runs only when isRestored is exactly false; null skips it as well.
                if (viewState.isRestored == false) {
                    AppTracker.getInstance().trackCatalogPageContent(
                        viewState.catalog.catalogPage,
                        viewState.catalog.pageFormat,
                        mSearchQuery,
                    )
                }
                updateActionBarTitle(viewState.catalog)
                // The offer scroll is requested only when there is no redirect and scrollToOffer
                // is exactly true.
                val scrollToOffer = viewState.catalog.redirect == null && viewState.scrollToOffer == true

                // A sort change with products patches the current adapter's product rows,
                // re-renders, jumps to the last page position and returns before the ads provider
                // is cleared.
                if (viewState.isSortChanged == true) {
                    val products = viewState.catalog.catalogPage?.products
                    if (products != null) {
                        (binding.catalogRecycler.adapter as? CatalogAdapter)?.let { adapter ->
                            val sort = viewModel.catalogStructure.sortCatalog
                            adapter.isLoading = false
                            adapter.currentSort = sort
                            // Replace the product rows, keeping all other rows
                            val remainingItems = adapter.items.toMutableList()
                            val previousSize = adapter.items.size
                            for (item in adapter.items.filterIsInstance<CatalogItem.Product>()) {
                                remainingItems.remove(item)
                            }
                            adapter.notifyItemRangeRemoved(remainingItems.size, previousSize - remainingItems.size)
                            val insertStart = remainingItems.size
                            adapter.items = remainingItems
                            val newItems = remainingItems.toMutableList()
                            // New product rows are numbered from 0 in the new sort order and
                            // appended after the kept rows.
                            products.forEachIndexed { index, product ->
                                newItems.add(CatalogItem.Product(product, index))
                            }
                            adapter.items = newItems.toList()
                            adapter.notifyItemRangeInserted(insertStart, products.size)
                            // Refreshes the last kept row as well.
                            adapter.notifyItemChanged(insertStart - 1)
                        }
                        // renderCatalog then builds and swaps in a new adapter for the same
                        // catalog.
                        renderCatalog(viewState.catalog, scrollToOffer)
                        scrollToLastPosition()
                        return
                    }
                }
                // A filter change with products re-renders and returns to the last page position,
                // also skipping the ads clear.
                if (viewState.isFilterChanged == true) {
                    if (viewState.catalog.catalogPage?.products != null) {
                        renderCatalog(viewState.catalog, scrollToOffer)
                        scrollToLastPosition()
                        return
                    }
                }
                // Only a plain success clears the shared ads provider before rendering.
                AdsProvider.getInstance().clear()
                renderCatalog(viewState.catalog, scrollToOffer)
            }

            is CatalogEventContract.State.PageLoaded -> {
                // Each appended page is tracked, with no isRestored check as in Success.
                AppTracker.getInstance().trackCatalogPageContent(
                    viewState.catalog.catalogPage,
                    viewState.catalog.pageFormat,
                    mSearchQuery,
                )
                binding.infiniteLoading.root.visibility = View.GONE
                val catalogPage = viewState.catalog.catalogPage
                if (catalogPage != null) {
                    val products = catalogPage.products
                    if (products != null) {
                        val currentPage = catalogPage.pagination?.currentPage
                        val totalPages = viewState.catalog.catalogPage?.pagination?.totalPages
                        // Compares current and total page numbers; when both are null the page
                        // also counts as last.
                        val isLastPage = currentPage == totalPages
                        (binding.catalogRecycler.adapter as? CatalogAdapter)?.let { adapter ->
                            adapter.isLoading = false
                            val previousSize = adapter.items.size
                            val newCount = products.size
                            val productCount = adapter.items.filterIsInstance<CatalogItem.Product>().size
                            // An empty product fills the last grid row on the final page
                            if (isLastPage && (productCount + newCount) % 2 != 0) {
                                // The blank product is added to the page's own list; for example
                                // 24 shown plus 23 new is 47, so one blank makes 48 and the final
                                // row is full.
                                products.add(ProductMultiple())
                            }
                            // Rows are kept in their old order, followed by the products of this
                            // page's list, indexed on from the existing product rows.
                            val newItems = ArrayList(adapter.items)
                            products.forEachIndexed { index, product ->
                                newItems.add(CatalogItem.Product(product, productCount + index))
                            }
                            adapter.items = newItems.toList()
                            // Only the appended range is announced, starting at the old item
                            // count, so earlier rows are not rebound.
                            adapter.notifyItemRangeInserted(previousSize, newItems.size - previousSize)
                        }
                    }
                }
            }

            is CatalogEventContract.State.AdsReady -> {
                // Unlike Success, this state always tracks and always renders; scrollToOffer is
                // true only when ads exist and there is no redirect.
                updateStateVisibility(isSuccessful = true, isError = false)
                AppTracker.getInstance().trackCatalogPageContent(
                    viewState.catalog.catalogPage,
                    viewState.catalog.pageFormat,
                    mSearchQuery,
                )
                updateActionBarTitle(viewState.catalog)
                val catalog = viewState.catalog
                renderCatalog(catalog, viewState.adContent != null && catalog.redirect == null)
                viewState.adContent?.let { adContent ->
                    (binding.catalogRecycler.adapter as? CatalogAdapter)?.let { adapter ->
                        val adTargeting = viewState.catalog.pageFormat?.adTargeting()
                        val adKeywords = viewState.adKeywords
                        adapter.adContent = adContent
                        adapter.adTargeting = adTargeting
                        adapter.adKeywords = adKeywords
                        // Only the header row is rebound to show the ads.
                        adapter.notifyItemChanged(CatalogItem.Header.position)
                    }
                }
            }
        }
    }

    /**
     * Only FollowStateUpdated is handled: it writes the follow flag and follower count onto the
     * adapter's seller and refreshes the row indexOf finds for the seller header.
     */
    private fun configureVelraZoLiveEvent(event: VelraZoContract.ViewState.LiveEvents) {
        if (event is VelraZoContract.ViewState.LiveEvents.FollowStateUpdated) {
            (binding.catalogRecycler.adapter as? CatalogAdapter)?.let { adapter ->
                event.followState?.let { followState ->
                    adapter.seller?.setFollowing(followState.isFollowing)
                    adapter.seller?.setFollowersCount(followState.followersCount)
                    adapter.notifyItemChanged(adapter.items.indexOf(CatalogItem.SellerHeader))
                }
            }
        }
    }

    /**
     * With a page-format empty translation, texts and action bar title come from the page format
     * and its type picks the image and whether recently viewed shows. Without one, generic or
     * search-specific no-result texts are used, with the raw search argument as the title. Either
     * way the call-to-action presses back.
     */
    fun showEmptyState(cmsPageFormat: PageFormat?) {
        updateStateVisibility(isSuccessful = false, isError = false)

        cmsPageFormat?.emptyTranslation()?.let {
            binding.emptyState.apply {
                title.text = it.title
                subtitle.text = it.subtitle
                cta.text = it.cta
                // Only no_recommended, no_result and the no-translation path send EmptyShown;
                // no_flash_sales and unknown types leave image and recently viewed untouched
                // without sending it.
                when (it.type) {
                    "no_recommended", "no_result"
                    -> {
                        viewModel.send(CatalogIntent.EmptyShown)
                        image.setImageResource(R.drawable.svg_not_found)
                        emptyStateRecentlyViewed.root.visibility = View.VISIBLE
                    }

                    "no_flash_sales" -> {
                        image.setImageResource(R.drawable.svg_flash_sales)
                        emptyStateRecentlyViewed.root.visibility = View.GONE
                    }

                    else -> {
                    }
                }
            }
            (activity as ProductsActivity).supportActionBar?.title = cmsPageFormat.title()
        } ?: run {
            viewModel.send(CatalogIntent.EmptyShown)
            // This is the unencoded search argument, unlike mSearchQuery, so the title shows the
            // text as typed.
            val queryString = arguments?.getString("com.mobile.view.SearchStr") ?: ""

            if (queryString.isEmpty()) {
                binding.emptyState.title.text = getString(R.string.catalog_no_result_title)
                binding.emptyState.subtitle.text = getString(R.string.catalog_no_result_subtitle)
                (activity as ProductsActivity).supportActionBar?.title =
                    getString(com.my.galtetia.R.string.app_name)
            } else {
                binding.emptyState.title.text =
                    getString(R.string.catalog_search_no_result_title, queryString)
                binding.emptyState.subtitle.text =
                    getString(R.string.catalog_search_no_result_subtitle)
                (activity as ProductsActivity).supportActionBar?.title = queryString
            }
        }

        binding.emptyState.cta.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * The error and success layers follow their flags; the empty layer shows only when neither
     * success nor error applies, so (false, false) shows the empty state and (false, true) only
     * the error.
     */
    private fun updateStateVisibility(isSuccessful: Boolean, isError: Boolean) {
        val showSuccess = isSuccessful && !isError

        binding.errorState.root.isVisible = isError
        binding.successState.isVisible = isSuccessful
        binding.emptyState.root.isVisible = !showSuccess && !isError
    }

    /**
     * Seller pages always show seller_detail; other pages use the page format title only when it
     * is not blank, and null clears the title.
     */
    fun updateActionBarTitle(catalog: ProductsCatalog) {
        val title = if (arguments?.getString("PAGE_TYPE") == "catalogseller") {
            getString(R.string.seller_detail)
        } else {
            if (catalog.pageFormat?.title()?.isNotBlank() == true) {
                catalog.pageFormat?.title()
            } else {
                null
            }
        }

        (activity as? ProductsActivity)?.supportActionBar?.title = title
    }

    private fun setupGridLayout() {
        // Two columns; span sizes below decide which rows fill both.
        binding.catalogRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        (binding.catalogRecycler.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapter = binding.catalogRecycler.adapter as? CatalogAdapter
                    // Positions without a CatalogAdapter get -1 and therefore take the full width.
                    val viewType = adapter?.getItemViewType(position) ?: -1
                    return if (viewType != 6 &&
                        (viewType != 9 || viewModel.catalogStructure.isListView)
                    ) {
                        // Full-width row
                        2
                    } else {
                        // View type 6, and view type 9 in grid mode, take one of the two columns
                        1
                    }
                }
            }

        // The saved state stays set after use, so each later call restores it until onPause saves
        // a newer one.
        layoutManagerState?.let {
            binding.catalogRecycler.layoutManager?.onRestoreInstanceState(it)
        }
    }

    /**
     * Hides the bottom loader and, when the last fully visible row is the final item,
     * smooth-scrolls four rows back, clamped at 0; with 50 items and row 49 visible it scrolls to
     * 45. It requires a GridLayoutManager and a CatalogAdapter, or the casts throw.
     */
    private fun maybeLoadMore() {
        binding.infiniteLoading.root.visibility = View.GONE
        val layoutManager = binding.catalogRecycler.layoutManager as GridLayoutManager

        (binding.catalogRecycler.adapter as CatalogAdapter).also { adapter ->
            if (layoutManager.findLastCompletelyVisibleItemPosition() > adapter.itemCount - 2) {
                val position = layoutManager.findLastCompletelyVisibleItemPosition().minus(4).coerceAtLeast(0)
                binding.catalogRecycler.smoothScrollToPosition(position)
            }
        }
    }

    /**
     * When shouldHandleStateChange is false the mode is also reported to the view model. List mode
     * sets sort_grid_icon and grid mode sort_list_icon.
     */
    fun updateViewModeIcon(isListMode: Boolean, shouldHandleStateChange: Boolean) {
        if (!shouldHandleStateChange) {
            viewModel.send(CatalogIntent.ViewModeChanged(isListMode))
        }

        if (isListMode) {
            binding.filterOnFragment.sortIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.sort_grid_icon,
                ),
            )
        } else {
            binding.filterOnFragment.sortIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.sort_list_icon,
                ),
            )
        }
    }

    /**
     * The top padding is 96dp when both the filter bar and the no-chips condition hold, 48dp when
     * either holds, and 0 otherwise or without a context; the other paddings are kept.
     */
    private fun updateListPadding(isFilterVisible: Boolean) {
        val noChipsView = viewModel.catalogStructure.isSeltaRia && viewModel.catalogStructure.pagePositions.isEmpty()

        val value = when {
            isFilterVisible && noChipsView ->
                context?.resources?.getDimension(R.dimen.dimen_96dp)?.toInt() ?: 0

            isFilterVisible || noChipsView ->
                context?.resources?.getDimension(R.dimen.dimen_48dp)?.toInt() ?: 0

            else -> 0
        }

        binding.catalogRecycler.setPadding(
            binding.catalogRecycler.paddingLeft,
            value,
            binding.catalogRecycler.paddingRight,
            binding.catalogRecycler.paddingBottom,
        )
    }

    /**
     * Reports the render to the view model, binds tabs when enabled, then rebuilds the layout and
     * a fresh adapter and resets background, padding and the go-to-top threshold.
     */
    fun renderCatalog(catalog: ProductsCatalog, scrollToOffer: Boolean) {
        viewModel.send(
            CatalogIntent.CatalogRendered(catalog, scrollToOffer),
        )

        if (viewModel.catalogStructure.isSeltaRia) {
            catalog.seltaRiaTabs?.let { list ->
                SeltaRiaTabsHelper.bindTabs(binding.seltaRiaOnFragment.seltaRiaTabs, list) {
                    onFlashSaleClick(it)
                }
            }
        }

        binding.catalogRecycler.layoutManager?.removeAllViews()
        // isViewModeRestored decides whether the view mode is sent back to the view model.
        updateViewModeIcon(viewModel.catalogStructure.isListView, viewModel.catalogStructure.isViewModeRestored)
        setupGridLayout()

        val adapter = CatalogAdapter(
            catalogListener = this,
            lifeCycle = lifecycle,
            uiConfig = viewModel.catalogStructure,
            trackingLabel = TrackingIndexes.getTrackingValue(
                catalog.pageFormat?.trackingDimensions(),
                3,
            ),
            currencyOnRight = viewModel.currencyOnRight.value,
            filterVisibility = filterVisibilityLive,
        )

        binding.catalogRecycler.apply {
            // Passing true removes and recycles the current views instead of keeping them for the
            // new adapter.
            swapAdapter(adapter, true)
            (binding.catalogRecycler.adapter as? CatalogAdapter)?.updateCatalog(
                catalog,
                viewModel.catalogStructure.sortCatalog,
                scrollToOffer,
            )
            attachScrollListener()
        }

        val hex = catalog.pageFormat?.backgroundColor()
        /*
            Cases that shouldn't set the background:
            1) No hex colour
            2) No banners
         */
        if (hex != null && catalog.banners?.isNotEmpty() == true) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            binding.catalogRecycler.setBackgroundColor(Color.parseColor(hex))
        } else {
            binding.catalogRecycler.setBackgroundColor(Color.TRANSPARENT)
        }

        // The flag passed as filter visibility is true only with no page positions, no offer
        // scroll and filters enabled.
        val isChipViewHidden = viewModel.catalogStructure.pagePositions.isEmpty() && !scrollToOffer && viewModel.catalogStructure.isFilterEnabled
        updateListPadding(isChipViewHidden)

        binding.fabGoToTop.apply {
            // Each threshold is the view's base value plus 4; the one applied is chosen by whether
            // the device is a tablet.
            tabletScrollThreshold = tabletThreshold + 4
            phoneScrollThreshold = phoneThreshold + 4
            scrollThreshold = if (DeviceInfoHelper.isTablet(context)) tabletScrollThreshold else phoneScrollThreshold
        }
    }

    /**
     * A null sort shows DEFAULT's label; the text is assigned only when it differs from what is
     * shown.
     */
    private fun updateSortLabel() {
        val sortBy = getString(
            (viewModel.catalogStructure.sortCatalog ?: CatalogSort.DEFAULT).sortName,
        )
        if (sortBy != binding.filterOnFragment.sortLabel.text) {
            binding.filterOnFragment.sortLabel.text = sortBy
        }
    }

    /**
     * Jumps to the last recorded page position, or to 0 when none is recorded; the layout manager
     * must be a LinearLayoutManager or the cast throws.
     */
    private fun scrollToLastPosition() {
        updateSortLabel()
        (binding.catalogRecycler.layoutManager as LinearLayoutManager).scrollToPosition(viewModel.catalogStructure.pagePositions.lastOrNull() ?: 0)
    }

    /**
     * Flips list and grid mode and rebuilds the adapter from the current catalog, keeping ad
     * content when a header with ads was among the first two rows, then restores a matching scroll
     * position. Nothing happens while no catalog is loaded.
     */
    override fun onRefreshCatalog() {
        // Both positions are read before the adapter is replaced, while they still describe the
        // old rows.
        var startIndex = (binding.catalogRecycler.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val startIndexPartially = (binding.catalogRecycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val catalog = viewModel.catalog

        if (catalog != null) {
            viewModel.catalogStructure.run { isListView = !isListView }
            viewModel.send(CatalogIntent.RefreshRequested)
            updateViewModeIcon(viewModel.catalogStructure.isListView, viewModel.catalogStructure.isViewModeRestored)

            val adapter = CatalogAdapter(
                catalogListener = this,
                lifeCycle = lifecycle,
                uiConfig = viewModel.catalogStructure,
                trackingLabel = TrackingIndexes.getTrackingValue(
                    viewModel.catalog?.pageFormat?.trackingDimensions(),
                    3,
                ),
                currencyOnRight = viewModel.currencyOnRight.value,
                filterVisibility = filterVisibilityLive,
                sortEnabled = sortEnabledLive,
            )

            // Persist data from previous adapter
            val items = (binding.catalogRecycler.adapter as CatalogAdapter).items

            // Check whether a header is among the first two items
            val headerShown = items.isNotEmpty() &&
                (items[0] is CatalogItem.Header || items.getOrNull(1) is CatalogItem.Header)
                && ((binding.catalogRecycler.adapter as CatalogAdapter).adContent != null)

            // Content and targeting are carried over; adKeywords are not.
            if (headerShown) {
                val previousAdapter = binding.catalogRecycler.adapter as CatalogAdapter
                adapter.adContent = previousAdapter.adContent
                adapter.adTargeting = previousAdapter.adTargeting
            }

            binding.catalogRecycler.adapter = null
            binding.catalogRecycler.adapter = adapter

            (binding.catalogRecycler.adapter as CatalogAdapter).updateCatalog(
                catalog,
                viewModel.catalogStructure.sortCatalog,
                headerShown,
            )

            attachScrollListener()

            updateSortLabel()

            // Without page positions the list goes to the top.
            if (viewModel.catalogStructure.pagePositions.isEmpty()) {
                binding.catalogRecycler.scrollToPosition(DEFAULT_INDEX)
            } else {
                val lastGlobalPosition =
                    viewModel.catalogStructure.pagePositions.last()
                // Picks the first fully visible row if it is past the last page position, else the
                // first partly visible row if past it, else that position. With positions [0, 26]:
                // full 30 gives 30; full 20 and partial 27 gives 27; both lower gives 26.
                startIndex = if (startIndex > lastGlobalPosition) startIndex else if (startIndexPartially > lastGlobalPosition) startIndexPartially else lastGlobalPosition
                // A 48dp offset is used unless landing exactly on the last page position, and it
                // doubles to 96dp while the tab strip is visible.
                var offset =
                    if (startIndex != lastGlobalPosition) resources.getDimension(R.dimen.dimen_48dp)
                        .toInt() else 0
                if (binding.seltaRiaOnFragment.root.visibility == View.VISIBLE && offset > 0) {
                    offset +=
                        resources.getDimension(R.dimen.dimen_48dp)
                            .toInt()
                }
                (binding.catalogRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(startIndex, offset)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                555 -> viewModel.sendVelraZo(VelraZoContract.VelraZoIntent.Acknowledged)
                22666 -> viewModel.send(CatalogIntent.CartAcknowledged)
                // A filter result without filters_bundle_extra is dropped.
                10 -> data?.getParcelableExtra<ContentValues>("filters_bundle_extra")?.let {
                    viewModel.send(CatalogIntent.FiltersApplied(it))
                }
                else -> { }
            }
        }
    }

    /**
     * Shows the popup only when the host back stack has exactly one entry; otherwise the popup is
     * marked pending for onResume.
     */
    private fun showGamificationTimeUp() {
        activity?.apply {
            val fragmentManager = supportFragmentManager
            if (fragmentManager.backStackEntryCount == 1) {
                GamificationTimeUpPopUp().show(fragmentManager, "GamificationTimeUpPopUp")
            } else {
                gamificationTimeUpPending = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.send(CatalogIntent.Resumed)
        val adapter = binding.catalogRecycler.adapter as? CatalogAdapter
        if (adapter != null) {
            // Copies quantities held in CartProductsHolder into each adapter row whose product
            // lists that simple's SKU, so rows match cart changes made while paused.
            for (productSimple in CartProductsHolder.simples) {
                val adapterItems = adapter.items.filter {
                    it.product?.simples?.map { s -> s.sku }?.contains(productSimple.sku) ?: false
                }

                for (catalogItem in adapterItems) {
                    catalogItem.product?.sku?.let { sku ->
                        adapter.updateCartQuantity(productSimple.cart.quantity, productSimple.cart.hasMaxQuantity, productSimple.sku, sku)
                    }
                }
            }
        }

        binding.fabGoToTop.setRecyclerView(binding.catalogRecycler)

        val bannerGroupType = arguments?.getSerializable("bannerGroupType") as? TeaserGroupType
        // The countdown applies when the view model reports a countdown for the banner group type,
        // or when that type is GAMIFICATION.
        if ((bannerGroupType != null && viewModel.hasCountdown(bannerGroupType)) ||
            arguments?.getSerializable("bannerGroupType") as? TeaserGroupType == TeaserGroupType.GAMIFICATION
        ) {
            // A pending popup or time left at or below zero hides the bar and tries the popup
            // again; otherwise the bar shows with the remaining time.
            if (gamificationTimeUpPending || viewModel.gamificationRemainingTime() <= 0L) {
                binding.gamificationCountdownBar.root.visibility = View.GONE
                showGamificationTimeUp()
            } else {
                binding.gamificationCountdownBar.root.visibility = View.VISIBLE
                gamificationBarHandler?.configureGamificationBar(binding.gamificationCountdownBar, viewModel.gamificationRemainingTime())
            }
        }

        viewModel.sendVelraZo(VelraZoContract.VelraZoIntent.Refresh)
        // Recreated on each resume because onPause unsubscribes the previous bus.
        trackingBus = ThrottleTrackingBus({ context }, { })
        viewModel.send(CatalogIntent.Tracking.Shown)
    }

    override fun onPause() {
        super.onPause()
        // Saved here so setupGridLayout can restore it on the next render.
        layoutManagerState = binding.catalogRecycler.layoutManager?.onSaveInstanceState()
        gamificationBarHandler?.cancelGamificationCountdown()
        trackingBus?.unsubscribe()
    }

    private fun showSortDialog() {
        // Labels follow CatalogSort.values() order, so the index the dialog returns maps straight
        // back in onSortSelected; the current sort, or DEFAULT, is preselected.
        val items = ArrayList(CatalogSort.values().map { getString(it.sortName) })
        val title = getString(R.string.sort_by)
        val selectedIndex = (viewModel.catalogStructure.sortCatalog ?: CatalogSort.DEFAULT).ordinal
        DialogSortListFragment().apply {
            // The activity is held weakly by the dialog, and answers come back through
            // onSortSelected.
            activityReference = WeakReference(this@ProductsCatalogFragment.activity)
            listener = this@ProductsCatalogFragment
            this.title = title
            this.items = items
            this.selectedIndex = selectedIndex
        }.show(childFragmentManager, null)
    }

    override fun onFilterVisibilityChanged(filterVisible: Boolean) {
        // With filters disabled the bar stays gone and filterVisibility is not updated.
        if (viewModel.catalogStructure.isFilterEnabled) {
            binding.filterOnFragment.root.apply {
                visibility = if (filterVisible) View.VISIBLE else View.GONE
            }
            // Publishes the visibility the bar actually ended with; distinctUntilChanged drops
            // repeats.
            this.filterVisibility.value =
                binding.filterOnFragment.root.visibility == View.VISIBLE

            this.binding.catalogRecycler.apply {
                updateListPadding(filterVisible)
                // Showing the bar also jumps to the first row; hiding it keeps the position.
                if (filterVisible) scrollToPosition(DEFAULT_INDEX)
            }
        } else {
            binding.filterOnFragment.root.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ads are cleared and the adapter's sort and ad fields nulled while binding is still set,
        // before _binding is cleared below.
        AdsProvider.getInstance().clear()
        (binding.catalogRecycler.adapter as? CatalogAdapter)?.let {
            it.currentSort = null
            it.adContent = null
            it.adKeywords = null
            it.adTargeting = null
        }
        _binding?.let {
            // Tab listeners and tabs are removed so the tab strip does not keep calling into this
            // fragment after its view is gone.
            it.seltaRiaOnFragment?.seltaRiaTabs?.apply {
                removeAllTabs()
                clearOnTabSelectedListeners()
                setOnScrollChangeListener(null)
            }
        }
        _binding = null
        // Sent after the binding is cleared, so the view model learns of it only once the view is
        // gone.
        viewModel.send(CatalogIntent.ViewDestroyed)
    }

    override fun onDetach() {
        super.onDetach()
        // Clears both holders so later callbacks reach neither the navigator nor the page
        // listener.
        setNavigator(null)
        setPageListener(null)
    }
}
