/*
 * Shows a product catalog as a RecyclerView list or grid and drives it from a view model.
 * onViewCreated builds the request values from the fragment arguments with buildContentValues,
 * sends FetchCatalog, and subscribes to the view model's streams. configureViewStateEvent turns
 * page states into screen changes: a skeleton list, a full render through renderCatalog, appended
 * pages, the empty or error panel, or a redirect. configureViewStateSingleLiveEvent handles
 * one-off results such as cart quantity changes, favourite toggles and navigation. The listener
 * overrides receive clicks from the adapter and other views and pass them on as CatalogAction
 * values or DeepLinkNavigator calls. The binding exists only between onCreateView and
 * onDestroyView, the navigators only between onAttach and onDetach, and onPause saves the scroll
 * state that setupGridLayout restores.
 */
package com.mobile.products.catalog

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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog3.CatalogAdapter
import app.catalog3.FragmentClickListener as CatalogClickListener
import app.catalog3.CatalogViewContract
import app.catalog3.CatalogItem
import clicks.FragmentActionClickListener
import app.catalog3.FragmentClickListener
import com.google.android.material.search.m_2
import com.mobile.ads.AdsProvider
import com.mobile.components.recycler.EdgeSpacingItemDecoration as HorizontalItemDecoration
import com.mobile.controllers.fragments.FragmentType
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.domain.model.productsmodule.components.PageFormat
import com.mobile.domain.model.seller.Seller
import com.mobile.filtersmodule.FiltersActivity
import com.mobile.gamification.GamificationBarHandler
import com.mobile.gamification.GamificationTimeUpPopUp
import com.mobile.jdomain.common.Resource
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.newFramework.objects.home.type.TeaserGroupType
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.newFramework.pojo.IntConstants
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
import com.zando.android.app.R
import app.ui.state.DataState
import app.databinding.FabListBinding as ProdsCatalogFragmentBinding
import app.filters.FilterClickListener as FilterBarClickListener
import seltaria.ui.addOffScreenTransparency
import seltaria.ui.addSeltaRiaTab
import seltaria.ui.SeltaRiaView
import gototop.GoToTopClickListener
import gototop.GoToTopFlingListener
import app.actions.ClickDispatcher as FragmentClickHandler
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import kotlinx.coroutines.launch
import util.LayoutDirectionUtils as LayoutDirectionHelper
import app.navigation.CartNavigator
import app.navigation.DeepLinkNavigator
import app.callbacks2.VariationDialogFragmentParameters
import app.observers.ViewObserver as FragmentStateObserver
import app.lastviewed.RecentlyViewedAdapter
import app.lastviewed.RecentlyViewedProductsListener
import productcache.ProductSimpleCache as CartProductsCache
import productcache.ProductsViewModelFactory
import app.analytics.Logger2 as Logger
import app.analytics.StringUtils
import hexcodec.ViewUtils

/**
 * The overrides below are this class's callbacks for these interfaces. The attach and inject calls
 * in onAttach can pass the fragment in as a NavigatorListener and a CartNavigationHost, and
 * showSortDialog registers it as the SortListener.
 */
class ProdsCatalogFragment : Fragment(), DeepLinkNavigator.NavigatorListener,
    CartNavigator.CartNavigationHost, SeltaRiaView,
    DialogSortListFragment.SortListener,
    RecentlyViewedProductsListener {
    /**
     * Set through attachNavigator and cleared in onDetach. Every navigation call goes through ?.,
     * so a click or event that arrives while no navigator is attached does nothing.
     */
    private var deepLinkNavigator: DeepLinkNavigator? = null
    /**
     * Stored by attachCartNavigator and set back to null by onDetach.
     */
    private var cartNavigator: CartNavigator? = null

    /**
     * Created in onCreate, so it must not be read earlier; a lateinit read before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CatalogViewContract
    /**
     * Created in onViewCreated with the time-up callback. onResume starts its countdown on the bar
     * and onPause cancels it.
     */
    private var gamificationBarHandler : GamificationBarHandler? = null
    /**
     * The layout manager state saved in onPause. setupGridLayout applies it to every new
     * GridLayoutManager, so a list rebuilt after the screen comes back keeps its scroll position.
     */
    private var layoutState: Parcelable? = null
    /**
     * Comes from the "is_redirect" argument. In RedirectRequired, a page that was itself opened by
     * a redirect shows the empty state instead of following another redirect.
     */
    private var isRedirect: Boolean = false
    /**
     * Assigned only inside the arguments block of onViewCreated, after URL encoding. The catalog
     * tracking calls in configureViewStateEvent read it, so this fragment has to be created with
     * arguments.
     */
    private lateinit var mSearchQuery: String
    /**
     * Set when the time-up popup could not be shown, either because the fragment was not resumed
     * or because the back stack did not hold exactly one entry. While it is true, onResume hides
     * the countdown bar and tries the popup again.
     */
    private var gamificationTimeUpPending = false
    /**
     * Rebuilt on every onResume and unsubscribed in onPause.
     */
    private var throttleTrackingBus: ThrottleTrackingBus? = null
    /**
     * The listener added by attachScrollListener is kept here so that the next render can remove
     * it before adding a new one.
     */
    private var scrollListener: CatalogScrollListener? = null

    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null.
     */
    private var _binding: ProdsCatalogFragmentBinding? = null
    /**
     * Throws a NullPointerException when read outside the view's lifetime, so callbacks that can
     * arrive late should use viewBinding.
     */
    internal val binding get() = _binding!!

    /** The binding, or null outside onCreateView..onDestroyView, for callbacks that may come late. */
    val viewBinding get() = _binding

    /** The impression tracking of the resumed screen, or null while it is paused. */
    val trackingBus get() = throttleTrackingBus

    /**
     * Written only by setRefreshing, and only while the filter bar is enabled.
     */
    private val filterVisibleLiveData = MutableLiveData<Boolean>()
    /**
     * Handed to every CatalogAdapter. distinctUntilChanged keeps repeated equal values from
     * reaching the adapter's observers.
     */
    val filterVisible = filterVisibleLiveData.distinctUntilChanged()

    /** Where the scroll listener publishes the filter bar's visibility. */
    val filterVisibility get() = filterVisibleLiveData

    /**
     * Set false by the Idle action and true by Dismiss.
     */
    private val loadingPageLiveData = MutableLiveData<Boolean>()
    /**
     * Passed only to the adapter that toggleViewStyle builds; the adapters built in renderCatalog
     * do not receive it.
     */
    val loadingPage = loadingPageLiveData.distinctUntilChanged()


    /**
     * One handler for the one-shot results of getActions, getCatalogFlow and getEvents. Cart
     * branches show the warning, refresh the cart badge and push the new quantity into the
     * matching adapter row. Other branches open screens through the navigator. The cart branches
     * hard-cast the activity to BaseActivityMVVM, so they throw ClassCastException under any other
     * host, while ResourceAction uses a safe cast and then does nothing.
     */
    private fun configureViewStateSingleLiveEvent(event: ProductAction2) {
        when (event) {
            is ProductAction2.IncreaseQuantityCartSuccess -> {
                (activity as BaseActivityMVVM).setWarningMessage(event.res)
                (activity as BaseActivityMVVM).updateCartCount()
                // When the response has no changed simple, the quantity falls back to -1 and
                // hasMaxQuantity to false, and the adapter receives these values unchanged.
                val response = event.res.data
                val hasMaxQuantity = response?.productChanged?.simple?.hasMaxQuantity ?: false
                val quantity = response?.productChanged?.simple?.quantity ?: -1
                // Cross-sell appears only when the new quantity is exactly 1. Going from 0 to 1
                // unit shows it; going from 1 to 2 does not, and neither does the -1 fallback.
                if (quantity == 1) {
                    // With no cross-sell data in the event, only the quantity update below runs.
                    event.crossSell?.let { crossSell ->
                        deepLinkNavigator?.showCrossSell(
                            crossSell,
                            CrossSellDialogFragment.GoToScreen.CONTINUE_SHOPPING,
                            CrossSellDialogFragment.ScreenRequester.CATALOG
                        )
                    }
                }
                (binding.recyclerView.adapter as? CatalogAdapter)?.updateSimpleCartQuantity(
                    quantity, hasMaxQuantity, event.simpleSku ?: "", event.mainSku ?: ""
                )
            }
            is ProductAction2.IncreaseQuantityCartError -> {
                (activity as BaseActivityMVVM).setWarningMessage(event.res)
                (binding.recyclerView.adapter as? CatalogAdapter)?.updateSimpleCartQuantity(
                    simpleSku = event.simpleSku ?: "",
                    sku = event.mainSku ?: ""
                )
            }
            is ProductAction2.DecreaseQuantityCartSuccess -> {
                (activity as BaseActivityMVVM).setWarningMessage(event.res)
                (activity as BaseActivityMVVM).updateCartCount()
                // This uses the same fallbacks as the increase branch: -1 quantity and no max flag
                // when the simple is missing.
                val response = event.res.data
                val hasMaxQuantity = response?.productChanged?.simple?.hasMaxQuantity ?: false
                val quantity = response?.productChanged?.simple?.quantity ?: -1
                (binding.recyclerView.adapter as? CatalogAdapter)?.updateSimpleCartQuantity(
                    quantity, hasMaxQuantity, event.simpleSku ?: "", event.mainSku ?: ""
                )
            }
            is ProductAction2.DecreaseQuantityCartError -> {
                (activity as BaseActivityMVVM).setWarningMessage(event.res)
                (binding.recyclerView.adapter as? CatalogAdapter)?.updateSimpleCartQuantity(
                    simpleSku = event.simpleSku ?: "",
                    sku = event.mainSku ?: ""
                )
            }
            is ProductAction2.AddProductToCartSuccess -> {
                (activity as BaseActivityMVVM).setWarningMessage(null as Resource<*>?)
                (activity as BaseActivityMVVM).updateCartCount()
                // A null data or a null simple gives a quantity of -1 and no max flag.
                val simple = event.res.data?.productChanged?.simple
                (binding.recyclerView.adapter as? CatalogAdapter)?.updateSimpleCartQuantity(
                    simple?.quantity ?: -1, simple?.hasMaxQuantity ?: false, event.simpleSku ?: "", event.mainSku ?: ""
                )
            }
            is ProductAction2.AddProductToCartError -> {
                (activity as BaseActivityMVVM).setWarningMessage(null as Resource<*>?)
                (binding.recyclerView.adapter as? CatalogAdapter)?.updateSimpleCartQuantity(
                    simpleSku = "",
                    sku = ""
                )
            }
            is ProductAction2.Idle -> {
                binding.filterOnFragment.ivViewMode.isEnabled = false
                loadingPageLiveData.value = false
            }
            is ProductAction2.Dismiss -> {
                binding.filterOnFragment.ivViewMode.isEnabled = true
                loadingPageLiveData.value = true
            }
            is ProductAction2.ResourceAction -> {
                (activity as? BaseActivityMVVM)?.setWarningMessage(event.res)
            }
            is ProductAction2.ToggleFavorite -> {
                // In the triple, second is the adapter position the click came from and third is
                // the product whose wishlist flag is flipped in place. An event without a triple
                // is ignored.
                val productUpdate = event.triple ?: return
                // The heart shows the toggle before the request returns; an error sends the event
                // again, which flips it back.
                productUpdate.third.isWishList = !productUpdate.third.isWishList
                // The flag is flipped before these checks, so it changes even if no row can be
                // refreshed.
                val adapter = binding.recyclerView.adapter as? CatalogAdapter ?: return
                val sku = productUpdate.third.sku
                val position = productUpdate.second ?: return
                // A stale position past the end of the list gives null, and the method stops.
                val item = adapter.items.getOrNull(position) ?: return
                if (item.product?.sku != sku) {
                    // The product moved, look it up by sku
                    val index = adapter.items.indexOfFirst { it.product?.sku == sku }
                    if (index != -1) {
                        adapter.notifyItemChanged(index)
                    }
                    return
                }
                adapter.notifyItemChanged(position)
            }
            is ProductAction2.AuthenticationRequired -> {
                // These are the same request codes that onActivityResult reacts to after
                // RESULT_OK: 555 leads to a VelraZo Retry and 22666 to Resume. Any other code is
                // ignored.
                when (event.requestCode) {
                    22666 -> deepLinkNavigator?.openLogin(22666)
                    555 -> deepLinkNavigator?.openLogin(555)
                }
            }
            is ProductAction2.GoToTarget -> {
                deepLinkNavigator?.openDeepLink(event.target, false)
            }
            is ProductAction2.GoToPDV -> {
                deepLinkNavigator?.openProductPreview(event.productPreview)
            }
            is ProductAction2.GoToFilter -> {
                // "filterValues" carries the current filters and "initFilterValues" the starting
                // ones. Request code 10 is the code under which onActivityResult reads the
                // "filters_bundle_extra" result. Without a navigator, no screen opens.
                deepLinkNavigator?.let { navigator ->
                    val bundle = Bundle()
                    bundle.putParcelable("filterValues", event.queryValues)
                    bundle.putParcelable("initFilterValues", event.initQueryValues)
                    val intent = Intent(navigator.activity, FiltersActivity::class.java)
                    intent.putExtra("com.mobile.view.catalogFilter", bundle)
                    navigator.activity.startActivityForResult(intent, 10)
                }
            }
            else -> {}
        }
    }

    /**
     * Sends the tracking object to the view model as a click track.
     */
    override fun trackProductView(target: TrackingObject) {
        if(target != null) {
            viewModel.onAction(CatalogAction.CatalogTrackAction.OnClickTrack(target))
        }
    }

    /**
     * Ad clicks open their target as an ordinary deep link with fromRedirect false.
     */
    override fun onAdEvent(target: String) {
        deepLinkNavigator?.openDeepLink(target, false)
    }

    /**
     * Opens the sponsored-products explanation dialog under the tag "CloseFragmentDialog" in the
     * child fragment manager.
     */
    override fun showProgress() {
        val messageTitle: String  = getString(R.string.sponsored_products)
        val message: String  =  getString(R.string.sponsored_text)
        CloseFragmentDialog(messageTitle, message).show(childFragmentManager, "CloseFragmentDialog")
    }

    /**
     * The index is a position in CatalogSort.values(), which is the same order showSortDialog uses
     * to list the options, so it maps back to the chosen entry. An index outside that range
     * throws.
     */
    override fun onSortSelected(index: Int) {
        val selectedSort = CatalogSort.values()[index]
        viewModel.onAction(CatalogAction.UpdateCatalogSortingOrder(selectedSort))
    }

    override fun onProductClick(productRegular: ProductRegular) {
        deepLinkNavigator?.openProductPreview(ProductPreview.fromProductRegular(productRegular))
    }

    /**
     * This callback opens the sort dialog.
     */
    override fun hideProgress() {
        showSortDialog()
    }

    override fun attachCartNavigator(navigator: CartNavigator?) {
        this.cartNavigator = navigator
    }

    /**
     * This callback only asks the view model to scroll to the top.
     */
    override fun showEmptyState() {
        viewModel.onAction(CatalogAction.ScrollToTop)
    }

    override fun attachNavigator(listener: DeepLinkNavigator?) {
        this.deepLinkNavigator = listener
    }

    /**
     * A product with variations and more than one simple opens the variation dialog. That dialog
     * receives the active filter URL parameters and tracking values 1 and 2, and empty strings
     * stand in for missing ones. Any other product changes the quantity of its selected simple, up
     * or down according to isIncrement. When there is no selected simple, nothing happens. The
     * isAdded check keeps the dialog from opening after the fragment has left its activity.
     */
    override fun showProductAdded(product: ProductMultiple, isIncrement: Boolean) {
        if(!product.variationsAvailable.isNullOrEmpty() && product.simples.size > 1) {
            if (isAdded) {
                viewModel.getUiState().value.let { loadingState ->
                    deepLinkNavigator?.showVariations(
                        VariationDialogFragmentParameters(
                            product, loadingState,
                            CrossSellDialogFragment.ScreenRequester.CATALOG,
                            viewModel.getProductsCatalog()?.catalogPage?.activeFilters?.urlParams ?: "",
                            TrackingIndexes.getTrackingValue(viewModel.getProductsCatalog()?.pageFormat?.trackingInfo, 1) ?: "",
                            TrackingIndexes.getTrackingValue(viewModel.getProductsCatalog()?.pageFormat?.trackingInfo, 2) ?: ""
                        )
                    )
                }
            }
        } else {
            val selectedSimple = product.selectedSimple
            if (selectedSimple != null) {
                if (isIncrement) {
                    viewModel.onAction(CatalogAction.IncreaseQuantityCart(product, selectedSimple.sku))
                } else {
                    viewModel.onAction(CatalogAction.DecreaseQuantityCart(product, selectedSimple.sku))
                }
            }
        }
    }

    /**
     * A null flash-sale URL is dropped. Otherwise the view model reloads for the selected SeltaRia
     * tab.
     */
    override fun accept(urlFlashSale: String?) {
        urlFlashSale?.let { viewModel.onAction(CatalogAction.UpdateSeltaRia(it)) }
    }

    /**
     * Only the top padding changes; left, right and bottom stay as they are. limit is true when
     * SeltaRia tabs are enabled and there are no floor indexes. Visible bar plus limit gives 96dp;
     * only one of the two gives 48dp; neither gives 0. A detached fragment with no context also
     * gets 0.
     */
    private fun updateListPadding(isVisible: Boolean) {
        val limit = viewModel.getPageStructure().isSeltaRiaEnabled &&
                viewModel.getPageStructure().floorIndexes.isEmpty()
        val paddingTop = if (isVisible && limit) {
            context?.resources?.getDimension(R.dimen.dimen_96dp)?.toInt() ?: 0
        } else if (isVisible || limit) {
            context?.resources?.getDimension(R.dimen.dimen_48dp)?.toInt() ?: 0
        } else 0

        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            paddingTop,
            binding.recyclerView.paddingRight,
            binding.recyclerView.paddingBottom
        )
    }


    /**
     * The sponsored click is tracked before the preview opens, so the track is sent even when no
     * navigator is attached.
     */
    override fun showSponsoredProduct(product: ProductSponsored) {
        viewModel.onAction(CatalogAction.CatalogTrackAction.OnSponsoredProductClickTrack(product))
        deepLinkNavigator?.openProductPreview(ProductPreview.fromProductRegular(product))
    }

    /** Replaces the list's scroll listener, so each render leaves one. */
    private fun attachScrollListener() {
        // Removing the previous listener first keeps one scroll listener on the list after each
        // re-render or view toggle.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = CatalogScrollListener(this).also { binding.recyclerView.addOnScrollListener(it) }
    }

    /**
     * The order matters here. SetupProductsCatalog runs first so getPageStructure reflects this
     * catalog. Then come the tabs, the old views are cleared, the view style is applied, a new
     * grid layout manager is set, and a new adapter gets the catalog. After that the scroll
     * listener is re-attached and the background, padding and go-to-top offsets are set.
     * keepScroll is passed both to the view model and to updateCatalog.
     */
    private fun renderCatalog(catalog: ProductsCatalog, keepScroll: Boolean) {
        viewModel.onAction(CatalogAction.SetupProductsCatalog(catalog, keepScroll))

        if (viewModel.getPageStructure().isSeltaRiaEnabled) {
            // Tabs are added only when SeltaRia is enabled in the page structure and the catalog
            // carries tabs. Each tab selection goes through accept.
            catalog.seltaRiaTabs?.let {
                binding.seltaRiaOnFragment.seltaRiaTabs.addSeltaRiaTab(it) { urlFlashSale ->
                    accept(urlFlashSale)
                }
            }
        }

        // Clears the views of the current layout manager before setupGridLayout replaces it.
        binding.recyclerView.layoutManager?.removeAllViews()

        updateViewStyle(
            viewModel.getPageStructure().isListView,
            viewModel.getPageStructure().isViewModeForcedFromAPI
        )
        setupGridLayout()

        // The second argument, true, makes RecyclerView remove and recycle the old adapter's views
        // instead of reusing them with the new adapter.
        binding.recyclerView.swapAdapter(
            CatalogAdapter(
                this,
                lifecycle,
                viewModel.getPageStructure(),
                TrackingIndexes.getTrackingValue(catalog.pageFormat?.trackingInfo, 3),
                viewModel.getUiState().value,
                filterVisible
            ),
            true
        )

        (binding.recyclerView.adapter as? CatalogAdapter)?.updateCatalog(catalog, viewModel.getPageStructure().sortCatalog, keepScroll)
        attachScrollListener()

        // The CMS background color applies only when the page format has one and the catalog has
        // non-empty CMS content. Color.parseColor throws IllegalArgumentException for a string it
        // cannot parse.
        if (catalog.pageFormat?.cmsBackgroundColor != null && catalog.cms?.isNotEmpty() == true) {
            binding.recyclerView.setBackgroundColor(Color.parseColor(catalog.pageFormat?.cmsBackgroundColor))
        } else {
            // 0 is a fully transparent color, which clears a background left by an earlier render.
            binding.recyclerView.setBackgroundColor(0)
        }

        // Padding for the filter bar is applied only on a fresh render (keepScroll false) of a
        // page with no floor indexes and with the filter bar enabled. Every other case gets the
        // 48dp or 0 result of updateListPadding(false).
        val shouldApplyPadding = viewModel.getPageStructure().floorIndexes.isEmpty() && !keepScroll &&
                viewModel.getPageStructure().isFilterBarEnable
        updateListPadding(shouldApplyPadding)

        val fab = binding.fabGoToTop
        // Both offsets are the margin plus 4. The current offset is the tablet one on tablets and
        // the phone one elsewhere.
        fab.tabletOffset = fab.tabletMargin + 4
        fab.phoneOffset = fab.phoneMargin + 4
        fab.currentOffset = if (DeviceInfoHelper.isTabletDevice(fab.context)) fab.tabletOffset else fab.phoneOffset
    }

    override fun onProductImpression(productRegular: ProductRegular) {
    }

    /**
     * The empty panel shows only when both flags are false. For example, (false, false) shows only
     * the empty panel, (true, false) shows only the success panel, and (false, true) shows only
     * the error panel.
     */
    private fun showState(screenMode: Boolean, errorMode: Boolean) {
        binding.errorState.root.visibility = if (errorMode) View.VISIBLE else View.GONE
        binding.successState.visibility = if (screenMode) View.VISIBLE else View.GONE
        binding.emptyState.root.visibility = if (!screenMode && !errorMode) View.VISIBLE else View.GONE
    }

    override fun handleUrl(target: String) {
        deepLinkNavigator?.openDeepLink(target, false)
    }

    override fun onFollowChanged(sellerId: Long, isFollowing: Boolean) {
        viewModel.dispatch(VelraZoContract.Intent2.ToggleVelraZo(sellerId, isFollowing))
    }

    /**
     * Fills the empty panel. Without a page format or translation it uses generic texts, with a
     * search-specific variant when a search string was passed. Otherwise it uses the server's
     * translation and sets the title from the page name. The "no_result" type shows the not-found
     * icon with recently viewed products. "no_flash_sales" shows the flash-sale icon and hides
     * them. Any other type leaves the icon and that row as they were. The activity is hard-cast to
     * ProductsActivity in both branches.
     */
    private fun renderPageFormat(pageFormat: PageFormat?) {
        // The empty panel is made visible first, whichever texts follow.
        showState(false, false)

        val translation = pageFormat?.translation

        if(pageFormat == null || translation == null) {
            // Dismiss is sent for the generic fallback and for "no_result", but not for
            // "no_flash_sales" or other types.
            viewModel.onAction(CatalogAction.Dismiss)
            val search = arguments?.getString("com.mobile.view.SearchStr")
            if(search.isNullOrEmpty()) {
                binding.emptyState.tvTitle.text = getString(R.string.catalog_no_result_title)
                binding.emptyState.tvSubtitle.text = getString(R.string.catalog_no_result_subtitle)
                (activity as ProductsActivity).supportActionBar?.title = getString(com.my.galtetia.R.string.app_name)
            } else {
                // The title format receives the raw search argument, not the URL-encoded
                // mSearchQuery.
                binding.emptyState.tvTitle.text = getString(R.string.catalog_search_no_result_title, search)
                binding.emptyState.tvSubtitle.text = getString(R.string.catalog_search_no_result_subtitle)
                (activity as ProductsActivity).supportActionBar?.title = search
            }
        } else {
            binding.emptyState.tvTitle.text = translation.title
            binding.emptyState.tvSubtitle.text = translation.subtitle
            binding.emptyState.btAction.text = translation.cta

            if(translation.type == "no_result") {
                viewModel.onAction(CatalogAction.Dismiss)
                binding.emptyState.ivIcon.setImageResource(R.drawable.svg_not_found)
                binding.emptyState.emptyStateRecentlyViewed.root.visibility = View.VISIBLE
            } else if(translation.type == "no_flash_sales") {
                binding.emptyState.ivIcon.setImageResource(R.drawable.svg_flash_sales)
                binding.emptyState.emptyStateRecentlyViewed.root.visibility = View.GONE
            }

            (activity as ProductsActivity).supportActionBar?.title = pageFormat.name
        }

        // Every branch ends with the action button wired to the same listener.
        binding.emptyState.btAction.setOnClickListener(CatalogClickListener(this, 0))
    }

    /**
     * List and grid mode both use a two-span GridLayoutManager, and list mode only makes type 9
     * rows full width. Because GridLayoutManager extends LinearLayoutManager, the
     * LinearLayoutManager casts elsewhere in the class succeed.
     */
    private fun setupGridLayout() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapterPosition = position
                    val adapter = binding.recyclerView.adapter as? CatalogAdapter
                    // Without a CatalogAdapter, the type is -1, and the row takes the full width
                    // of 2 spans.
                    val type = adapter?.getItemViewType(adapterPosition) ?: -1
                    // View types 6 and 9 (the latter only in grid mode) take half of the row
                    return if (type == 6 ||
                        (type == 9 && !viewModel.getPageStructure().isListView)
                    ) 1 else 2
                }
            }
        }
        // Restores the position saved in onPause onto each freshly built layout manager.
        layoutState?.let {
            binding.recyclerView.layoutManager?.onRestoreInstanceState(it)
        }
    }

    /**
     * The options follow CatalogSort declaration order, which is the order onSortSelected indexes
     * back into. The preselected row is the current sort, or DEFAULT when none is set. The
     * activity is held only through a WeakReference, and this fragment receives the choice.
     */
    private fun showSortDialog() {
        val sortOptions = CatalogSort.values().map { getString(it.sortName) }
        val title = getString(R.string.sort_by)
        val selectedIndex = (viewModel.getPageStructure().sortCatalog ?: CatalogSort.DEFAULT).ordinal
        val dialog = DialogSortListFragment()
        dialog.activityRef = WeakReference(activity)
        dialog.listener = this
        dialog.title = title
        dialog.items = ArrayList(sortOptions)
        dialog.selectedIndex = selectedIndex
        dialog.show(childFragmentManager, null)
    }

    /**
     * Passes the Int parameter on as it is, together with the product and the new favourite flag.
     */
    override fun updateProductAt(sku: Int, updatedProduct: ProductMultiple, isFavourite: Boolean) {
        viewModel.onAction(CatalogAction.ToggleFavoriteProduct(updatedProduct, isFavourite, sku))
    }

    /**
     * Reads the visible positions before anything changes, then flips isListView directly on the
     * page structure object and notifies the view model. It then builds a new adapter, carrying
     * over an ad that was already loaded. Setting the adapter to null and then to the new one
     * drops every old view holder. Finally it restores a position that depends on the floor
     * indexes. The hard casts to CatalogAdapter throw if the list currently holds another adapter
     * type.
     */
    fun toggleViewStyle() {
        val firstCompletelyVisible = (binding.recyclerView.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()
        val firstVisible = (binding.recyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
        // Without a loaded catalog, nothing changes, not even the view mode.
        val catalog = viewModel.getProductsCatalog() ?: return

        val pageStructure = viewModel.getPageStructure()
        pageStructure.isListView = !viewModel.getPageStructure().isListView
        viewModel.onAction(CatalogAction.ChangeViewStyle)
        updateViewStyle(
            viewModel.getPageStructure().isListView,
            viewModel.getPageStructure().isViewModeForcedFromAPI
        )

        val newAdapter = CatalogAdapter(
            this,
            lifecycle,
            viewModel.getPageStructure(),
            TrackingIndexes.getTrackingValue(viewModel.getProductsCatalog()?.pageFormat?.trackingInfo, 3),
            viewModel.getUiState().value,
            filterVisible,
            loadingPage
        )
        val currentAdapter = binding.recyclerView.adapter as CatalogAdapter
        // The ad counts as present only when a banner is the first or second row and the old
        // adapter holds an ad. For example, items [Banner, Product, …] with an ad set give true;
        // the same items without an ad give false.
        val hasAd = currentAdapter.items.isNotEmpty() &&
                (currentAdapter.items[0] is CatalogItem.Banner ||
                        currentAdapter.items.getOrNull(1) is CatalogItem.Banner) &&
                currentAdapter.ad != null
        if (hasAd) {
            // Keep the ad already loaded in the previous adapter
            val oldAdapter = binding.recyclerView.adapter as CatalogAdapter
            newAdapter.ad = oldAdapter.ad
            newAdapter.adTargeting = oldAdapter.adTargeting
        }
        binding.recyclerView.adapter = null
        binding.recyclerView.adapter = newAdapter
        (binding.recyclerView.adapter as CatalogAdapter).updateCatalog(catalog, viewModel.getPageStructure().sortCatalog, hasAd)
        attachScrollListener()
        updateSortIcon()

        // With no floor indexes, the list simply jumps to the top.
        if (viewModel.getPageStructure().floorIndexes.isEmpty()) {
            binding.recyclerView.scrollToPosition(0)
        } else {
            val lastFloor = viewModel.getPageStructure().floorIndexes.last()
            // Example with floorIndexes [0, 3]. If firstCompletelyVisible is 10, the position is
            // 10. If it is 2 and firstVisible is 5, the position is 5. If both are 2, the position
            // is the last floor, 3. When no item is completely visible, the value -1 also falls
            // into the ≤ lastFloor case.
            var position = firstCompletelyVisible
            if (position <= lastFloor) {
                position = if (firstVisible > lastFloor) firstVisible else lastFloor
            }
            // Landing on the last floor uses offset 0. Any other position is offset by 48dp, and
            // by 96dp when the SeltaRia tabs are visible.
            val offset = if (position == lastFloor) 0 else resources.getDimension(R.dimen.dimen_48dp).toInt()
            val totalOffset = if (binding.seltaRiaOnFragment.root.visibility == View.VISIBLE && offset > 0) {
                offset + resources.getDimension(R.dimen.dimen_48dp).toInt()
            } else offset
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, totalOffset)
        }
    }

    /**
     * Hides the infinite-loading row. It scrolls back only when the last completely visible
     * position is the last item. For example, with 20 items, position 19 smooth-scrolls to 15,
     * while 18 does nothing. coerceAtLeast(0) keeps short lists from getting a negative target.
     */
    private fun showCatalogLoading() {
        binding.infiniteLoading.root.visibility = View.GONE
        val lastCompletelyVisible = (binding.recyclerView.layoutManager as GridLayoutManager)
            .findLastCompletelyVisibleItemPosition()

        val adapter = binding.recyclerView.adapter as CatalogAdapter

        if (lastCompletelyVisible > adapter.itemCount - 2) {
            val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
            val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            binding.recyclerView.smoothScrollToPosition((lastPosition - 4).coerceAtLeast(0))
        }
    }

    /**
     * The label is written only when the text differs from what is shown. A missing sort reads as
     * CatalogSort.DEFAULT.
     */
    private fun updateSortIcon() {
        val currentSort = viewModel.getPageStructure().sortCatalog ?: CatalogSort.DEFAULT
        val newText = getString(currentSort.sortName)

        if (newText != binding.filterOnFragment.tvSortName.text) {
            binding.filterOnFragment.tvSortName.text = newText
        }
    }


    /**
     * Updates the sort label, then scrolls so the list starts at the last floor index, or at
     * position 0 when there is none.
     */
    private fun scrollToSortedPosition() {
        updateSortIcon()

        (binding.recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPosition(viewModel.getPageStructure().floorIndexes.lastOrNull() ?: 0)
    }


    /**
     * When the view mode is not forced by the API, the chosen style is also sent to the view
     * model. The icon always shows the opposite mode: the grid icon in list view and the list icon
     * in grid view.
     */
    private fun updateViewStyle(isListView: Boolean, changeRecyclerView: Boolean) {
        if (!changeRecyclerView) {
            viewModel.onAction(CatalogAction.SetCatalogViewStyle(isListView))
        }

        if (isListView) {
            binding.filterOnFragment.ivViewMode.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.sort_grid_icon
                )
            )
        } else {
            binding.filterOnFragment.ivViewMode.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.sort_list_icon
                )
            )
        }
    }


    /**
     * On a seller catalog ("catalogseller") the title is the fixed seller string. Otherwise it is
     * the page format name when that name is not blank. Otherwise it is null, which clears the
     * title. An activity that is not a ProductsActivity keeps its title.
     */
    private fun updateTitle(productsCatalog : ProductsCatalog) {
        val pageType = arguments?.getString("PAGE_TYPE")

        val title = when {
            "catalogseller" == pageType -> getString(R.string.seller_detail)
            !productsCatalog.pageFormat?.name.isNullOrBlank() -> productsCatalog.pageFormat?.name
            else -> null
        }
        (activity as? ProductsActivity)?.supportActionBar?.title = title
    }

    /**
     * Opens the seller profile through the navigator's handleDeepLink. The bundle holds the
     * fragment type, the seller, and a tracking object mapped from the catalog's tracking info,
     * which may be built from null when no catalog is loaded.
     */
    override fun onSellerClicked(seller: Seller) {
        val navigator = deepLinkNavigator ?: return
        val productsCatalog = viewModel.getProductsCatalog()
        val values = productsCatalog?.pageFormat?.trackingInfo

        val bundle = Bundle()
        bundle.putString("com.mobile.view.FragmentType", FragmentType.SELLER_PROFILE.name)
        bundle.putParcelable("com.mobile.view.sellerpage", seller)
        bundle.putParcelable("tracking_object",
            TrackingIndexes.mapListToTrackingObject(values)
        )
        navigator.handleDeepLink(bundle)
    }

    /**
     * Only RESULT_OK results are handled. Code 10 turns the returned ContentValues into
     * UpdateCatalogWithFilters, and null data or a missing extra is ignored. Code 555 retries the
     * VelraZo request and 22666 resumes the catalog. These match the codes used by GoToFilter and
     * AuthenticationRequired.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10 -> {
                    if (data != null) {
                        data.getParcelableExtra<ContentValues>("filters_bundle_extra")
                            ?.let(CatalogAction::UpdateCatalogWithFilters)
                            ?.let(viewModel::onAction)
                    }
                }
                555 -> {
                    viewModel.dispatch(VelraZoContract.Intent2.Retry)
                }
                22666 -> {
                    viewModel.onAction(CatalogAction.Resume)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Lets the host context attach the deep-link and cart navigators through the two callbacks
     * above.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DeepLinkNavigator.NavigatorListener.Attacher.attach(this, context)
        CartNavigator.CartNavigationHost.CartNavigationHostInjector.inject(this, context)
    }

    /**
     * Scoping the provider to this fragment gives one ProdsCatalogViewModel per fragment instance,
     * kept across configuration changes. The factory is the shared one from
     * ProductsViewModelFactory.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = ProductsViewModelFactory.sharedFactory
        viewModel = ViewModelProvider(this, factory).get(ProdsCatalogViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding variables receive the view model as filterState, and as state only when it
        // implements DataState; otherwise state is null. viewLifecycleOwner makes LiveData in the
        // layout stop updating once the view is destroyed.
        _binding = DataBindingUtil.inflate<ProdsCatalogFragmentBinding>(
            inflater, R.layout.prods_catalog_fragment, container, false
        ).apply {
            filterState = this@ProdsCatalogFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            fragment = this@ProdsCatalogFragment
            state = this@ProdsCatalogFragment.viewModel as? DataState
        }

        return binding.root
    }

    /**
     * Releases the shared ad provider, clears the adapter's sort and ad references, and removes
     * the tabs with their listeners. Then it drops the binding and tells the view model to Reset.
     * The cleanup has to read binding before _binding becomes null, or the accessor would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AdsProvider.instance.release()

        (binding.recyclerView.adapter as? CatalogAdapter)?.let {
            it.sortCatalog = null
            it.ad = null
            it.adKeywords = null
            it.adTargeting = null
        }

        _binding?.seltaRiaOnFragment?.seltaRiaTabs?.let { tabLayout ->
            tabLayout.removeAllTabs()
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.setOnScrollChangeListener(null)
        }

        _binding = null
        viewModel.onAction(CatalogAction.Reset)
    }

    /**
     * Clears both navigators so that no navigation runs through a context the fragment has left.
     */
    override fun onDetach() {
        super.onDetach()
        attachNavigator(null)
        attachCartNavigator(null)
    }


    /**
     * The binding is read here, so onPause assumes the view still exists. The saved state is what
     * setupGridLayout restores later.
     */
    override fun onPause() {
        super.onPause()

        layoutState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        gamificationBarHandler?.cancelGamificationCountdown()
        throttleTrackingBus?.unsubscribe()
    }

    /**
     * Runs on every return to the screen. It sends Cancel, copies cart quantities from
     * CartProductsCache into the matching rows, sets up the go-to-top controls, handles the
     * gamification bar, and creates a new tracking bus before sending the listing track.
     */
    override fun onResume() {
        super.onResume()
        // Back from a product, the loaded catalog is shown again under its own title.
        viewModel.onAction(CatalogAction.Cancel)

        // Update cart quantities for all products in the adapter
        (binding.recyclerView.adapter as? CatalogAdapter)?.let { adapter ->
            CartProductsCache.products.forEach { cartProduct ->

                adapter.items.filter { items ->
                    items.product?.simples?.map { simpleInAdapter ->
                        simpleInAdapter.sku
                    }?.contains(cartProduct.sku) ?: false
                }.forEach { productSimple ->
                    productSimple.product?.sku?.let { sku ->
                        adapter.updateSimpleCartQuantity(
                            cartProduct.cart.quantity,
                            cartProduct.cart.hasMaxQuantity,
                            cartProduct.sku,
                            sku
                        )
                    }
                }
            }
        }

        val fab = binding.fabGoToTop
        val recyclerView = binding.recyclerView
        // Listeners are set again on each resume and replace the previous ones on the same views.
        recyclerView.onFlingListener = GoToTopFlingListener(recyclerView, fab)
        fab.setOnClickListener(GoToTopClickListener(0, fab, recyclerView))

        val arguments = arguments
        val teaserGroupType : TeaserGroupType? = (arguments?.getSerializable("bannerGroupType") as? TeaserGroupType)

        // True when the teaser group from the arguments is visible in the view model. Otherwise it
        // is true only when that type is GAMIFICATION. A missing type gives false, because null
        // never equals GAMIFICATION.
        val showGamification =
            if (teaserGroupType == null || !viewModel.isTeaserGroupVisible(teaserGroupType)) {
                (arguments?.getSerializable("bannerGroupType") as? TeaserGroupType) == TeaserGroupType.GAMIFICATION
            } else {
                true
            }

        if (showGamification) {
            // The countdown bar is shown only when no popup is pending and a positive load
            // timestamp exists. Otherwise the bar is hidden and the popup is tried, which marks it
            // pending again unless the back stack has exactly one entry.
            if (!gamificationTimeUpPending && viewModel.getLoadTimestamp() > 0L) {
                binding.gamificationCountdownBar.root.visibility = View.VISIBLE
                gamificationBarHandler?.configureGamificationBar(binding.gamificationCountdownBar, viewModel.getLoadTimestamp())
            } else {
                binding.gamificationCountdownBar.root.visibility = View.GONE
                showTimeUpPopUp()
            }
        }

        viewModel.dispatch(VelraZoContract.Intent2.Idle)

        // The bus replaces the one unsubscribed in onPause, so each resumed period has its own
        // subscription.
        throttleTrackingBus = ThrottleTrackingBus(
            androidx.core.view.inputmethod.a_2(this),
            m_2(this)
        )

        // The listing track is sent on every resume, not only on the first load.
        viewModel.onAction(CatalogAction.CatalogTrackAction.ListingTrack)
    }



    /**
     * The popup is shown only when the activity's back stack has exactly one entry. Otherwise the
     * pending flag makes onResume retry. Without an activity, nothing happens and no flag is set.
     */
    private fun showTimeUpPopUp() {
        activity?.let {
            val fragmentManager = it.supportFragmentManager
            if (fragmentManager.backStackEntryCount == 1) {
                val fragment = GamificationTimeUpPopUp()
                fragment.show(fragmentManager, "GamificationTimeUpPopUp")
            } else {
                gamificationTimeUpPending = true
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let{ arguments ->
            val values = buildContentValues(arguments)
            val trackingValues = buildContentValues(arguments)
            var searchString = arguments.getString("com.mobile.view.SearchStr") ?: ""

            try {
                // URLEncoder form-encodes the query; for example, "red shoes" becomes "red+shoes".
                // UTF-8 is a charset every Java runtime must support.
                searchString = URLEncoder.encode(searchString, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                Logger.logWarning("WARNING: ESCAPING STRING BUT UNSUPPORTED ENCODING")
            }
            mSearchQuery = searchString

            isRedirect = arguments.getBoolean("is_redirect")
            val searchTerm = arguments.getString("com.mobile.view.searchedTerm")

            val id: String? = arguments.getSerializable("arg_id")?.toString()

            // When arg_id is missing or does not contain "sort", the sort argument is used, or
            // POPULARITY when it is absent, and its path goes into values. An argument that is not
            // a CatalogSort gives null and adds no "sort". When arg_id contains "sort", sort is
            // null and values are left as built.
            val sort: CatalogSort? = if (id.isNullOrEmpty() || !id.contains("sort")) {
                val sortArgument = arguments.getSerializable("com.mobile.view.catalogSort")
                    ?: CatalogSort.POPULARITY

                (sortArgument as? CatalogSort)?.also {
                    values.put("sort", it.path)
                }
            } else {
                null
            }

            // Defaults are added only when the built values lack them, so a page or size that
            // comes with CONTENT_VALUES or arg_data wins.
            if (!values.containsKey("page")) {
                values.put("page", viewModel.getPageStructure().currentPage)
            }

            if (!values.containsKey("maxitems")) {
                values.put("maxitems", IntConstants.MAX_ITEMS_PER_PAGE)
            }

            // Tracking always receives the standard page size, even if the request values carry
            // another one.
            trackingValues.put("maxitems", IntConstants.MAX_ITEMS_PER_PAGE)
            searchTerm?.let { trackingValues.put("searched_term_for_tracking", it) }

            // The query is added only when it is non-empty after encoding, and in its encoded
            // form.
            if (StringUtils.isNotEmpty(mSearchQuery)) {
                values.put("q", mSearchQuery)
                trackingValues.put("q", mSearchQuery)
            }

            viewModel.onAction(CatalogAction.FetchCatalog(values, trackingValues, sort = sort))
        }

        // All observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again for a new view. The action and flow streams share one handler.
        viewModel.getActions().observe(viewLifecycleOwner, ::configureViewStateSingleLiveEvent)

        viewModel.getCatalogResult().observe(viewLifecycleOwner, ::configureViewStateEvent)

        viewModel.getCatalogFlow().observe(viewLifecycleOwner, ::configureViewStateSingleLiveEvent)

        viewModel.observeFollowEvents().observe(viewLifecycleOwner, ::configureVelraZoLiveEvent)

        viewLifecycleOwner.lifecycleScope.launch {
            // The flow is collected while this view lives, so a view created again after back
            // from a product handles each event once.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.getEvents().collect { configureViewStateSingleLiveEvent(it) }
            }
        }

        // The handler runs when the countdown ends: while resumed it shows the popup, otherwise it
        // marks it pending for onResume.
        gamificationBarHandler = GamificationBarHandler {
            // Uses isResumed at the moment the countdown ends, not at the moment the handler was
            // created.
            if (!isResumed) {
                gamificationTimeUpPending = true
                return@GamificationBarHandler
            }
            showTimeUpPopUp()
        }

        binding.fabGoToTop.visibilityState.observe(viewLifecycleOwner, FragmentStateObserver(this, 2))

        ViewUtils.setup(binding.filterOnFragment.root)

        binding.seltaRiaOnFragment.seltaRiaTabs.addOffScreenTransparency(
            binding.seltaRiaOnFragment.vStartSide,
            binding.seltaRiaOnFragment.vEndSide
        )

        binding.filterOnFragment.btFilter.setOnClickListener(FilterBarClickListener(this, 2))

        binding.filterOnFragment.btSort.setOnClickListener(FragmentActionClickListener(this, 1))

        binding.filterOnFragment.ivViewMode.setOnClickListener(FragmentClickHandler(this, 2))

        // Shows the current sort name as soon as the view exists, before any catalog arrives.
        updateSortIcon()
    }

    /**
     * Turns each page state into screen changes. Several branches call renderCatalog, which
     * replaces the adapter, so any adapter work has to come after that call or be repeated.
     */
    private fun configureViewStateEvent(state: CatalogPageState) {
        when (state) {
            is CatalogPageState.ShowAdvertisingSection -> {
                // Renders with scroll kept, then gives the new adapter the ad, its targeting and
                // keywords, and refreshes only the banner row. Sort or filter states then scroll
                // to the sorted position even without a catalog.
                val catalog = state.prodsCatalog
                if (catalog != null) {
                    renderCatalog(catalog, true)
                    val adapter = binding.recyclerView.adapter as? CatalogAdapter
                    if (adapter != null) {
                        val ad = state.adConfig
                        val adTargeting = catalog.pageFormat?.adTargeting
                        val adKeywords = state.nativeFormatID
                        adapter.ad = ad
                        adapter.adTargeting = adTargeting
                        adapter.adKeywords = adKeywords
                        adapter.notifyItemChanged(CatalogItem.Banner.position)
                    }
                }
                if (state.isSortCatalog == true || state.isFilter == true) {
                    scrollToSortedPosition()
                }
            }

            is CatalogPageState.Reset -> {
                // Shows a skeleton while loading: one Skeleton row per floor widget. For example,
                // 4 widgets give 4 placeholder rows. The skeleton adapter gets no listener and no
                // lifecycle, and the background is cleared.
                viewModel.onAction(CatalogAction.Pause)
                binding.recyclerView.layoutManager?.removeAllViews()
                setupGridLayout()
                val skeletonAdapter = CatalogAdapter(null, null, viewModel.getPageStructure())
                skeletonAdapter.skeletonList = viewModel.getFloorWidgets().map { CatalogItem.Skeleton }
                binding.recyclerView.adapter = skeletonAdapter
                binding.recyclerView.setBackgroundColor(0)
            }

            is CatalogPageState.LoadFailed -> {
                showState(
                    screenMode = false,
                    errorMode = true
                )
            }

            is CatalogPageState.EmptyState -> {
                renderPageFormat(state.pageFormat)
            }

            is CatalogPageState.LastViewed -> {
                // An empty list hides the recently viewed row. The divider is added only once,
                // guarded by the decoration count, so repeated states do not stack spacing. Layout
                // direction 1 switches the row to right-to-left.
                val products = state.lastViewed
                val recentlyViewed = binding.emptyState.emptyStateRecentlyViewed
                if (products.isEmpty()) {
                    recentlyViewed.root.visibility = View.GONE
                } else {
                    recentlyViewed.root.visibility = View.VISIBLE
                    recentlyViewed.tvTitle.text = requireContext().getString(R.string.recently_viewed)
                    if (recentlyViewed.hlvProducts.itemDecorationCount == 0) {
                        recentlyViewed.hlvProducts.addItemDecoration(HorizontalItemDecoration(requireContext()))
                    }
                    val context = requireContext()
                    recentlyViewed.hlvProducts.setLocaleDirection(LayoutDirectionHelper.getLayoutDirection(context) == 1)
                    val recentlyViewedAdapter = RecentlyViewedAdapter(products, this)
                    recentlyViewedAdapter.trackOrigin = "catalog_searchNoResults_lastViewed"
                    recentlyViewed.hlvProducts.adapter = recentlyViewedAdapter
                    recentlyViewed.button.visibility = View.VISIBLE
                    recentlyViewed.button.setOnClickListener { onViewAllClick() }
                }
            }

            is CatalogPageState.ErrorCatalogPage -> {
                (activity as? BaseActivityMVVM)?.setWarningMessage(state.res)
                // Shows the warning, then hides the loader and may move the list back from its
                // end.
                showCatalogLoading()
            }

            is CatalogPageState.RedirectRequired -> {
                // A page that was not itself reached by a redirect leaves this screen first. It
                // finishes the activity with RESULT_OK when the back stack has one entry and goes
                // back otherwise, then opens the target with fromRedirect true. A page already
                // opened by a redirect shows the generic empty state instead.
                if (!isRedirect) {
                    deepLinkNavigator?.let { navigator ->
                        if (navigator.activity.supportFragmentManager.backStackEntryCount == 1) {
                            navigator.activity.setResult(Activity.RESULT_OK, Intent())
                            navigator.activity.finish()
                        } else {
                            navigator.activity.onBackPressed()
                        }
                    }
                    deepLinkNavigator?.openDeepLink(state.redirect.targetLink, fromRedirect = true)
                } else {
                    renderPageFormat(null)
                }
            }

            is CatalogPageState.CatalogScreen -> {
                // Tracking runs only when isSponsoredCatalog is exactly false, so null skips it. A
                // sort with products, or a filter with products, renders and scrolls to the sorted
                // position. Any other case releases the ad provider first and renders normally.
                showState(
                    screenMode = true,
                    errorMode = false
                )
                updateSortIcon()
                if (state.isSponsoredCatalog == false) {
                    AppTracker.getInstance().trackCatalogPageContent(
                        state.catalog.catalogPage,
                        state.catalog.pageFormat,
                        mSearchQuery
                    )
                }
                updateTitle(state.catalog)
                // Scroll is kept only when the state asks for it (the catalog data has no header).
                val keepScroll = state.hasGAdToShow == true

                if (state.isSortCatalog == true) {
                    val catalogPage = state.catalog.catalogPage
                    if (catalogPage?.products != null) {
                        val products: Iterable<ProductMultiple?> = catalogPage.products ?: ArrayList()
                        val adapter = binding.recyclerView.adapter as? CatalogAdapter
                        if (adapter != null) {
                            val sort = viewModel.getPageStructure().sortCatalog
                            adapter.isLoading = false
                            adapter.sortCatalog = sort
                            // Drop the current products and append the new ones
                            val items = adapter.items.toMutableList()
                            val size = adapter.items.size
                            val productItems = adapter.items.filterIsInstance<CatalogItem.Product>()
                            for (item in productItems) {
                                items.remove(item)
                            }
                            adapter.notifyItemRangeRemoved(items.size, size - items.size)
                            val start = items.size
                            adapter.items = items
                            val newItems = items.toMutableList()
                            products.forEachIndexed { index, product ->
                                newItems.add(CatalogItem.Product(product, index))
                            }
                            adapter.items = newItems.toList()
                            adapter.notifyItemRangeInserted(start, adapter.items.size - start)
                            adapter.notifyItemChanged(start - 1)
                        }
                        // renderCatalog then swaps in a new adapter built from state.catalog.
                        renderCatalog(state.catalog, keepScroll)
                        scrollToSortedPosition()
                        return
                    }
                }
                if (state.isFilter == true) {
                    val catalog = state.catalog
                    if (catalog.catalogPage?.products != null) {
                        renderCatalog(catalog, keepScroll)
                        scrollToSortedPosition()
                        return
                    }
                }
                // Releasing ads before a plain render means the new adapter starts without the
                // previous ad.
                AdsProvider.instance.release()
                renderCatalog(state.catalog, keepScroll)
            }

            is CatalogPageState.CatalogPage -> {
                // Appends the next loaded page. isLastPage compares the current and total page
                // numbers, and two null values also compare equal.
                AppTracker.getInstance().trackCatalogPageContent(
                    state.catalog.catalogPage,
                    state.catalog.pageFormat,
                    mSearchQuery
                )
                binding.infiniteLoading.root.visibility = View.GONE
                val catalogPage = state.catalog.catalogPage ?: return
                val products = catalogPage.products ?: return
                val currentPage = catalogPage.pageInfo?.currentPage
                val totalPages = state.catalog.catalogPage?.pageInfo?.totalPages
                val isLastPage = currentPage == totalPages
                val adapter = binding.recyclerView.adapter as? CatalogAdapter ?: return
                adapter.isLoading = false
                val size = adapter.items.size
                val newCount = products.size
                val productCount = adapter.items.filterIsInstance<CatalogItem.Product>().size
                // Fill the last row of the grid on the last page
                if (isLastPage && (productCount + newCount) % 2 != 0) {
                    products.add(ProductMultiple())
                }
                // The rebuilt list keeps the non-product rows and then this page's products,
                // indexed from 0.
                val newItems = ArrayList(adapter.items.toMutableList().filter { it !is CatalogItem.Product })
                products.forEachIndexed { index, product ->
                    newItems.add(CatalogItem.Product(product, index))
                }
                adapter.items = newItems.toList()
                adapter.notifyItemRangeInserted(size, adapter.items.size - size)
            }

            is CatalogPageState.RestoreCatalog -> {
                // Restores a kept catalog: success panel, tracking, and title. Then it renders,
                // keeping the scroll only when an ad config came with the state, and hands that ad
                // to the new adapter and its banner row.
                showState(
                    screenMode = true,
                    errorMode = false
                )
                AppTracker.getInstance().trackCatalogPageContent(
                    state.catalog.catalogPage,
                    state.catalog.pageFormat,
                    mSearchQuery
                )
                updateTitle(state.catalog)
                val catalog = state.catalog
                // Scroll is kept when an ad came with the catalog.
                renderCatalog(catalog, state.adConfig != null)
                val ad = state.adConfig
                if (ad != null) {
                    val adapter = binding.recyclerView.adapter as? CatalogAdapter
                    if (adapter != null) {
                        val adTargeting = state.catalog.pageFormat?.adTargeting
                        val adKeywords = state.nativeFormatID
                        adapter.ad = ad
                        adapter.adTargeting = adTargeting
                        adapter.adKeywords = adKeywords
                        adapter.notifyItemChanged(CatalogItem.Banner.position)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Only the follow-state event is handled. It updates the adapter's seller header with the
     * follow flag and follower count and refreshes the SellerInfo row.
     */
    private fun configureVelraZoLiveEvent(event: VelraZoContract.VelraZoOutput.FollowEvent) {
        if (event is VelraZoContract.VelraZoOutput.FollowEvent.IsCalnoLor) {
            val adapter = binding.recyclerView.adapter as? CatalogAdapter ?: return
            val followInfo = event.velraZoView ?: return
            adapter.seller?.updateFollowing(followInfo.isFollowed)
            adapter.seller?.updateFollowersCount(followInfo.totalFollowers)
            adapter.notifyItemChanged(adapter.items.indexOf(CatalogItem.SellerInfo))
        }
    }

    /**
     * With the filter bar disabled, the bar stays hidden, and filterVisibility and the padding are
     * left unchanged. Otherwise the bar follows isVisible, the live data gets the resulting
     * visibility, and showing the bar also jumps the list to the top.
     */
    override fun setRefreshing(isVisible: Boolean) {
        if (!viewModel.getPageStructure().isFilterBarEnable) {
            binding.filterOnFragment.root.visibility = View.GONE
        } else {
            binding.filterOnFragment.root.visibility = if (isVisible) View.VISIBLE else View.GONE
            filterVisibleLiveData.value = binding.filterOnFragment.root.visibility == View.VISIBLE

            updateListPadding(isVisible)
            if (isVisible) {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Forwards the event name, product and element to the view model as they are.
     */
    override fun onProductAction(event: String?, product: ProductMultiple?, element: String) {
        viewModel.onAction(CatalogAction.OnValtaVioClick(event, product, element))
    }

    /**
     * Public entry for the same listing track that onResume sends.
     */
    fun trackCatalogPage() {
        viewModel.onAction(CatalogAction.CatalogTrackAction.ListingTrack)
    }

    /**
     * Opens the product preview instead of changing the cart. The click is tracked only when
     * addToQuantity is true; null or false only opens the preview.
     */
    override fun addToCart(product: ProductMultiple, productName: String?, quantity: Int?, addToQuantity: Boolean?) {
        if (product != null) {
            if (addToQuantity == true) {
                viewModel.onAction(CatalogAction.CatalogTrackAction.OnProductClickTrack(product))
            }

            deepLinkNavigator?.openProductPreview(ProductPreview.fromProductRegular(product))
        }
    }

    override fun onLinkClicked(title: String, message: String?) {
        // A null message is shown as an empty string.
        CloseFragmentDialog(title, message.orEmpty()).show(childFragmentManager, "CloseFragmentDialog")
    }

    /**
     * Forwards the tracking object as an impression track.
     */
    override fun trackAddToCart(product: TrackingObject) {
        if(product != null) {
            viewModel.onAction(CatalogAction.CatalogTrackAction.OnImpressionTrack(product))
        }
    }

    /**
     * Shows the SeltaRia container and shows the filter bar only when it is enabled. The padding
     * follows the same flag, and the list goes to the top.
     */
    override fun hideEmptyState() {
        binding.seltaRiaOnFragment.root.visibility = View.VISIBLE
        binding.filterOnFragment.root.visibility =
            if (viewModel.getPageStructure().isFilterBarEnable) View.VISIBLE else View.GONE
        updateListPadding(viewModel.getPageStructure().isFilterBarEnable)
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onDismiss2() {}

    override fun showRetry() {
        // The same panel change as LoadFailed.
        showState(screenMode = false, errorMode = true)
    }

    /** The see-all button of the recently viewed row opens the whole recently viewed list. */
    override fun onViewAllClick() {
        // The fully qualified DeepLinkNavigator here is a different class from the imported one
        // and only needs the attached navigator's activity. Without a navigator nothing opens.
        deepLinkNavigator?.let { com.mobile.deeplinks.DeepLinkNavigator.openLastViewedList(it.activity) }
    }

    /** The filter button of the filter bar: the view model answers with the filters screen. */
    fun onButtonClick() {
        viewModel.onAction(CatalogAction.Refresh)
    }

    /** The list was scrolled to its last loaded row with no page loading. */
    fun onListEndReached() {
        viewModel.onAction(CatalogAction.CatalogTrackAction.ListingEndTrack)
    }

    override fun onDismiss() {}

    companion object {

        @JvmStatic
        fun buildContentValues(
            arguments: Bundle
        ): ContentValues {
            // A copy of a full "CONTENT_VALUES" argument wins, so the arguments stay as given;
            // otherwise values are built from PAGE_TYPE and arg_id.
            return arguments.getParcelable<ContentValues>("CONTENT_VALUES")?.let(::ContentValues)
                ?: run {
                    val id: String? = arguments.getString("arg_id")
                    val values = ContentValues()
                    val pageType = arguments.getString("PAGE_TYPE")
                    if (pageType != null) {
                        when (pageType) {
                            "MLP AppLink", "mlp" -> {
                                values.put("mlp", id)
                            }
                            "catalogbrand" -> {
                                values.put("brand", id)
                            }
                            FragmentType.CATALOG_DEEP_LINK.name -> {
                                // The deep-link type returns a copy of "arg_data" directly. When
                                // that argument is missing, the result is the empty values.
                                arguments.getParcelable<ContentValues>("arg_data")?.let { return ContentValues(it) }
                            }
                            "catalogcategory" -> {
                                values.put("category", id)
                            }
                            "catalog" -> {
                                values.put("hash", id)
                            }
                            "catalogseller" -> {
                                values.put("seller", id)
                            }
                            "seltaria" -> {
                                values.put("seltaria", id)
                            }
                            else -> {
                                values.put("hash", id)
                            }
                        }
                    }
                    values
                }
        }
    }
}
