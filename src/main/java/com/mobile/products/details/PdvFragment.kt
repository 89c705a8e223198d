/*
 * Runs the product detail page. Once the view is resumed it builds the list adapter, reads the
 * navigation arguments (product preview, app link flag, referrer extras), asks the view model to
 * fetch the product and subscribes to its LiveData streams. Two dispatchers turn what the view
 * model posts into adapter block refreshes, footer visibility changes and navigation:
 * configureViewStateEvent handles state events and configureViewStateSingleLiveEvent handles
 * one-shot actions. Taps from the adapter rows, footer and dialogs come back through listener
 * callbacks and are forwarded either to the view model as actions or to the DeepLinkNavigator and
 * host activity. The binding exists only between onCreateView and onDestroyView, while the
 * navigators are set in onAttach and cleared in onDetach, so every navigation call is skipped when
 * they are null.
 */
package com.mobile.products.details

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.livechat.LiveChatConfig
import com.mobile.ads.AdsProvider
import com.mobile.components.recycler.EdgeSpacingItemDecoration
import com.mobile.controllers.fragments.FragmentType
import app.cookies.DeepLinkHelper
import com.mobile.domain.model.productsmodule.delivery.overlay.DeliveryOverlay
import com.mobile.domain.model.seller.Seller
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.tallevik.TalleVikRepository
import com.mobile.jdomain.repository.tallevik.freeshipping.FreeShippingRepository
import com.mobile.jdomain.repository.tallevik.sponsoredcontent.SponsoredContentRepository
import com.mobile.newFramework.objects.product.RecommendedProdsValidated
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity
import com.mobile.newFramework.objects.product.Variation
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.products.ProductsActivity
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.products.catalog.dialog.CloseFragmentDialog
import com.mobile.products.details.children.delivery.RegionsCitiesDialogFragment.RegionsCitiesSearch
import com.mobile.products.details.children.delivery.details.DeliveryDetailsDialog
import com.mobile.products.velrazo.VelraZoContract
import com.mobile.remote.datasource.remote.CountryConfigsRemoteDataSource
import com.mobile.stockreminder.StockReminderActivity
import com.mobile.stockreminder.StockReminderSimpleProductView
import com.mobile.stockreminder.StockReminderView
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.AppTracker
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import currency.CurrencyFormatter
import app.databinding.ProductDetailsBinding2
import kotlinx.coroutines.flow.firstOrNull
import app.lastviewed.RecentlyViewedAdapter
import app.lastviewed.RecentlyViewedProductsListener
import util.LayoutDirectionUtils
import app.listeners.ItemType
import app.listeners.ProductListeners
import livechat.LiveChatLauncher
import pricing.DiscountTextHelper
import app.navigation.CartNavigator
import app.navigation.DeepLinkNavigator
import app.ui.state.DataState
import productdetails.OnAddCart
import productdetails.OnRemove
import app.productdetails.ProductDetailsAdapter
import app.analytics.StringUtils
import app.callbacks2.VariationDialogFragmentParameters
import productcache.ProductsViewModelFactory
import java.util.Locale
import javax.inject.Inject

/**
 * Implements the navigator host interfaces plus the product and recently viewed listener
 * interfaces that the list rows call back into, so one instance serves as the listener for every
 * block of the page.
 */
class PdvFragment : Hilt_PdvFragment(), DeepLinkNavigator.NavigatorListener,
    CartNavigator.CartNavigationHost,
    ProductListeners, RecentlyViewedProductsListener {
    /**
     * Set only when the preview argument arrives with isAppLink true; the fetch is then started
     * with its flag set to true.
     */
    internal var openedFromAppLink: Boolean = false
    /**
     * Assigned in onCreate from the shared factory, so it must not be read before onCreate has
     * run.
     */
    lateinit var viewModel: ProductDetailsView
    /**
     * Set through attachNavigator when the fragment attaches and set back to null on detach; every
     * navigation call goes through ?.let or ?. and does nothing while it is null.
     */
    var navigator: DeepLinkNavigator? = null
    private var dialogNavigator: CartNavigator? = null

    /**
     * Holds the sku of a non-app-link preview; trackSponsoredProduct reads it as the sku, and the
     * try-on click tracks it as an empty string when it is null.
     */
    internal var productId: String? = null
    private var lastViewedAdapter: RecentlyViewedAdapter? = null
    /**
     * Scroll position of the product list, saved in onPause and applied again when
     * configureRecyclerView rebuilds the list after the view is recreated.
     */
    private var recyclerState: Parcelable? = null

    @Inject
    lateinit var appTracker: AppTracker

    @Inject
    lateinit var liveChatSelector: LiveChatLauncher

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    private var _binding: ProductDetailsBinding2? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the !! throws if any callback touches
     * it outside that window.
     */
    internal val binding get() = _binding!!

    @Inject
    lateinit var adsProvider: AdsProvider
    /**
     * Filled by trackSponsoredProduct from the data store; an empty value blocks the sponsored
     * detail view event.
     */
    private var advertisingId = ""
    /**
     * Copied from the "store_hash_extra" argument when present; like referrerUrl it must be
     * non-empty for the sponsored detail view to be tracked.
     */
    internal var storeHash = ""
    internal var referrerUrl = ""
    /**
     * When empty, trackSponsoredProduct sends the product sku as the signal instead.
     */
    internal var referrerSignal = ""
    private var referrerPageType = ""
    /**
     * Read from the "isAppLink" argument, which defaults to false when absent.
     */
    internal var isAppLink = false

    /**
     * When a simple is selected, its stock alone decides the result. Otherwise the result is true
     * only if every simple is out of stock, so a null or empty list also counts as out of stock.
     * Example: simples A in stock and B out of stock with none selected gives false, and the
     * footer stays enabled.
     */
    private fun ProductComplete.hasOutOfStockSimples() =
        selectedSimple?.isOutOfStock() ?: let {
            simples?.all { it.isOutOfStock() } ?: true
        }


    /**
     * Rebuilds the footer for a loaded product. Out of stock shows either the back-in-stock
     * reminder button or a disabled out-of-stock button. In stock shows either the plain
     * add-to-cart button or the quantity stepper, chosen by the cart quantities of the simples.
     * Every branch ends by setting footerFrameView's visibility, and the function suspends on the
     * call-to-order repository lookup.
     */
    internal suspend fun configureFooterContainerState(productComplete: ProductComplete) {
        binding.footerButtons.setListeners(PdvActionHandler(this@PdvFragment))
        val isOutOfStock = productComplete.hasOutOfStockSimples()
        binding.footerButtons.setCtaVisibility(!isOutOfStock)
        binding.addToCartButton.isEnabled = !isOutOfStock

        if (isOutOfStock) {
            // The comparison with true treats a null answer the same as false, so the disabled
            // out-of-stock button is shown.
            val isStockReminderEnabled = productComplete.isBackStockReminderEnabled()
            if (isStockReminderEnabled == true) {
                binding.addToCartButton.visibility = View.GONE
                binding.backStockReminderButton.visibility = View.VISIBLE
                binding.backStockReminderButton.setOnClickListener {
                    onStockReminderClick(productComplete)
                }
                binding.footerFrameView.visibility = View.VISIBLE
                return
            }
            binding.addToCartButton.setText(R.string.product_outof_stock)
            binding.backStockReminderButton.visibility = View.GONE
            binding.footerFrameView.visibility = View.VISIBLE
            return
        } else {
            binding.backStockReminderButton.visibility = View.GONE
            val isFreeShopFirstEnabled =
                TalleVikRepository.create(
                    MallDatabase.getInstance().talleVikDao(),
                    CountryConfigsRemoteDataSource()
                ).hasCallToOrderFeature()
            binding.footerButtons.setCtaVisibility(isFreeShopFirstEnabled)

            // Only an exact true allows the stepper; false or a null value falls through to the
            // plain add-to-cart button.
            if (viewModel.lifecycleState.value == true) {
                var hasMaxQty = false
                var totalQty = 0

                // Sums the cart quantity over all simples, while hasMaxQty keeps the flag of the
                // last simple visited. Example: quantities 1 and 2 give totalQty 3, so the stepper
                // shows 3. A null simples list leaves 0.
                productComplete.simples?.forEach { simple ->
                    hasMaxQty = simple.cart.hasMaxQuantity
                    totalQty += simple.cart.quantity
                }

                if (totalQty == 0) {
                    binding.addCartView.visibility = View.GONE
                    binding.addToCartButton.visibility = View.VISIBLE
                    binding.footerFrameView.visibility = View.VISIBLE
                } else {
                    binding.addCartView.setQuantity(totalQty, hasMaxQty)
                    binding.addCartView.visibility = View.VISIBLE
                    binding.addToCartButton.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the frame's layout space while the stepper
                    // covers it.
                    binding.footerFrameView.visibility = View.INVISIBLE
                }

                // The stepper listeners are installed again on every footer rebuild; both wrap
                // this fragment, so their taps reach it through the cart callbacks.
                binding.addCartView.setOnAddCartListener(
                    OnAddCart(
                        this@PdvFragment
                    )
                )
                binding.addCartView.setOnRemoveFromCartListener(
                    OnRemove(
                        this@PdvFragment
                    )
                )

            } else {
                binding.addCartView.visibility = View.GONE
                binding.addToCartButton.visibility = View.VISIBLE
                binding.footerFrameView.visibility = View.VISIBLE
            }

            // Reads the product the view model holds at click time rather than the argument of
            // this call, and does nothing while none is loaded; with actionIncrease true
            // handleAddToCart either adds one unit or opens the variation dialog.
            binding.addToCartButton.setOnClickListener {
                viewModel.favoriteState.value?.resource?.data?.let { handleAddToCart(it, actionIncrease = true) }
            }
        }
    }

    /**
     * Creates a fresh ProductDetailsAdapter each time the view is built, because the adapter holds
     * the view's lifecycle. The free-shipping flag is read first, which makes this suspend. It
     * also installs the scroll listener that reports sponsored impressions.
     */
    private suspend fun configureRecyclerView() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val lifecycle = viewLifecycleOwner.lifecycle
        val isFreeShipFirstEnabled =
            FreeShippingRepository.getInstance(MallDatabase.getInstance().freeShippingDao())
                .isFreeShippingShopFirst()

        val adapter = ProductDetailsAdapter(
            this,
            lifecycle,
            isFreeShipFirstEnabled,
            currencyFormatter,
            adsProvider
        )
        // Gallery state lives in the view model, so the selected image survives adapter
        // recreation; onActivityResult code 6 writes into it.
        adapter.galleryState = viewModel.galleryState
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(SponsorImpressionScrollListener(this))

        // Restoring after the adapter is set lets the layout manager apply the saved position once
        // items are laid out; on a first open recyclerState is null and the list starts at the
        // top.
        if (recyclerState != null) binding.recyclerView.layoutManager?.onRestoreInstanceState(
            recyclerState
        )

    }

    /**
     * Dispatcher for the state streams observed in onViewCreated (cart, cart update, product
     * details, sponsored, advertising, favourite, last viewed and follow). Most branches change a
     * field of the adapter and redraw one block by its ItemType, rather than rebuilding the whole
     * list.
     */
    internal fun configureViewStateEvent(event: ProductDetailsEvent) {
        when (event) {
            // The product arrived: content shown; the block rebinds every block and the footer
            // with it, tracks the view and asks for the recently viewed products. It waits until
            // the fragment is resumed, because it touches binding and calls suspending repositories.
            is ProductDetailsEvent.ProductCompleteScreen -> {
                binding.pdvContentView.visibility = View.VISIBLE
                lifecycleScope.launchWhenResumed {
                    configureViewStateEventBlock(event, this@PdvFragment)
                }
            }

            // Loading (Dismiss is posted while a fetch runs), a redirect (Refreshing) and the
            // cart's loading step keep the current views.
            ProductDetailsEvent.Refreshing, ProductDetailsEvent.Dismiss, ProductDetailsEvent.Loading -> Unit

            // One more unit went into the cart: badge updated; the cross sell is offered for the
            // first unit only.
            is ProductDetailsEvent.IncreaseQuantityCart -> {
                (activity as? BaseActivityMVVM)?.updateCartCount()
                val crossSell = event.crossSell
                // A null quantity counts as 0. Example: quantity 2 skips the cross sell, while
                // quantity 1 or a missing quantity shows it when the event carries one.
                if (crossSell != null && (event.quantity ?: 0) <= 1) {
                    navigator?.showCrossSell(
                        crossSell,
                        CrossSellDialogFragment.GoToScreen.CONTINUE_SHOPPING,
                        CrossSellDialogFragment.ScreenRequester.PDV
                    )
                }
            }

            is ProductDetailsEvent.LastViewedPopulated, ProductDetailsEvent.LastViewedEmpty -> {
                // Both last-viewed events stand for a product that could not be shown, so the
                // empty page replaces the content and the skeleton footer.
                binding.emptyStateView.root.visibility = View.VISIBLE
                binding.pdvContentView.visibility = View.GONE
                binding.skeletonFooterContainer.root.visibility = View.GONE

                if (event is ProductDetailsEvent.LastViewedPopulated) {
                    with(event.recentlyViewProducts) {
                        binding.emptyStateView.recentlyViewPdvnf.root.visibility = View.VISIBLE
                        binding.emptyStateView.recentlyViewPdvnf.tvTitle.text =
                            requireContext().getString(R.string.recently_viewed)

                        // The same horizontal list is reused across events, so the spacing
                        // decoration is added only when none is present; adding it again would
                        // double the edge spacing.
                        if (binding.emptyStateView.recentlyViewPdvnf.hlvProducts.itemDecorationCount == 0) {
                            binding.emptyStateView.recentlyViewPdvnf.hlvProducts.addItemDecoration(
                                EdgeSpacingItemDecoration(requireContext())
                            )
                        }
                        binding.emptyStateView.recentlyViewPdvnf.hlvProducts.setLocaleDirection(
                            LayoutDirectionUtils.getLayoutDirection(requireContext()) == 1
                        )

                        // A new adapter is built for each populated event, with the receiver of
                        // the with block (the recently viewed products) as its data and this
                        // fragment as click listener; trackOrigin tags clicks from this page.
                        lastViewedAdapter = RecentlyViewedAdapter(this, this@PdvFragment).apply {
                            trackOrigin = "productNotAvailable_lastViewed"
                        }

                        binding.emptyStateView.recentlyViewPdvnf.hlvProducts.adapter = lastViewedAdapter


                        // The button leads to the full recently viewed page through
                        // onRecentlyViewedCleared.
                        binding.emptyStateView.recentlyViewPdvnf.button.visibility = View.VISIBLE
                        binding.emptyStateView.recentlyViewPdvnf.button.setOnClickListener {
                            onRecentlyViewedCleared()
                        }

                    }
                } else {
                    binding.emptyStateView.recentlyViewPdvnf.root.visibility = View.GONE
                }
            }

            is ProductDetailsEvent.Error -> {
                // Errors hide both the content and the skeleton footer, so only the error view
                // with its retry remains.
                binding.errorState.root.visibility = View.VISIBLE
                binding.pdvContentView.visibility = View.GONE
                binding.skeletonFooterContainer.root.visibility = View.GONE
            }

            is ProductDetailsEvent.IsFavoriteProduct -> {
                // A plain cast here, unlike the other branches, so it expects
                // configureRecyclerView to have installed the adapter before this event arrives.
                val adapter = binding.recyclerView.adapter as ProductDetailsAdapter
                adapter.productComplete?.isWishList = event.isFavoriteProduct
                adapter.refreshBlock(ItemType.ItemTypeOne)
            }

            is ProductDetailsEvent.IsCalnoLor -> {
                binding.recyclerView.adapter as ProductDetailsAdapter
            }

            is ProductDetailsEvent.ClearCart -> {
                (activity as? BaseActivityMVVM)?.updateCartCount()
            }

            is ProductDetailsEvent.UpdateCartCount -> {
                (activity as? BaseActivityMVVM)?.updateCartCount()
            }

            is ProductDetailsEvent.ShowSponsorProducts -> {
                (binding.recyclerView.adapter as? ProductDetailsAdapter)?.apply {
                    val sponsoredList = event.sponsoredList
                    isLoadingSponsored = false
                    // sponsoredProducts and the referrer URL are set before the redraw, so the
                    // sponsored block binds the new list; a null referrer URL becomes an empty
                    // string.
                    sponsoredProducts = sponsoredList.sponsoredProducts
                    sponsoredReferrerUrl = sponsoredList.referrerUrl ?: ""
                    refreshBlock(ItemType.ItemTypeSixteen)
                }
            }

            is ProductDetailsEvent.SponsorProductsEnabled -> {
                (binding.recyclerView.adapter as? ProductDetailsAdapter)?.apply {
                    // Clearing the loading flag without a list lets the sponsored block leave its
                    // loading look.
                    isLoadingSponsored = false
                    refreshBlock(ItemType.ItemTypeSixteen)
                }
            }

            is ProductDetailsEvent.LastViewedEvent.ClearLastViewed -> {
                (binding.recyclerView.adapter as? ProductDetailsAdapter)?.apply {
                    lastViewedProducts?.clear()
                    isLoading = false
                    refreshBlock(ItemType.ItemTypeZero)
                }
            }

            is ProductDetailsEvent.LastViewedEvent.InsertOrUpdateLastViewed -> {
                (binding.recyclerView.adapter as? ProductDetailsAdapter)?.apply {
                    // Replaces the list held by the adapter and clears its loading flag before
                    // redrawing the last-viewed block.
                    lastViewedProducts = event.lastViewed
                    isLoading = false
                    refreshBlock(ItemType.ItemTypeSeventeen)
                }
            }

            is ProductDetailsEvent.ShowAdvertisingSection -> {
                (binding.recyclerView.adapter as? ProductDetailsAdapter)?.apply {
                    // Both ad fields are set before the redraw of ItemTypeSix, which
                    // updateLifecycleState also redraws.
                    adConfig = event.adConfig
                    nativeFormatIds = event.nativeFormatIds
                    refreshBlock(ItemType.ItemTypeSix)
                }
            }
        }
    }

    /**
     * One-shot events of the product page view model (ProductDetailsAction2, a sealed class, so
     * every kind is handled here). Recommendation blocks: viewed together is the adapter's first
     * set (block SimilarProducts), bought together its second (block Recommendations); an empty
     * set hides a block instead of leaving it loading.
     */
    internal fun configureViewStateSingleLiveEvent(
        event: ProductDetailsAction2
    ) {
        // The adapter may be absent; branches that use it with ?. then do nothing.
        val adapter = binding.recyclerView.adapter as? ProductDetailsAdapter
        when (event) {
            is ProductDetailsAction2.Warning -> {
                (activity as? BaseActivityMVVM)?.setWarningMessage(event.resource)
            }

            ProductDetailsAction2.Empty -> Unit

            is ProductDetailsAction2.GoToCatalog -> {
                navigator?.openCatalog(event.target)
            }

            // A region's delivery options arrived: the delivery row and, with shipping, the
            // information block are rebound.
            is ProductDetailsAction2.DeliveryAction.DeliverInfo -> {
                // The second argument is true exactly when shipping details came with the event,
                // and those details are passed along with it.
                adapter?.updateDeliveryInfo(event.delivery, event.productShipping != null, event.productShipping)
            }

            ProductDetailsAction2.DeliveryAction.Reset -> {
                // A null delivery clears the delivery row.
                adapter?.updateDeliveryInfo(null)
            }

            is ProductDetailsAction2.DeliveryAction.Hide,
            ProductDetailsAction2.DeliveryAction.Close,
            ProductDetailsAction2.DeliveryAction.Cancel -> Unit

            // A region was picked: the delivery row shows it with an empty city, which asks for a city.
            is ProductDetailsAction2.DeliveryAction.RegionSelection -> {
                adapter?.updateDeliveryInfo(event.delivery)
            }

            // The fetch failed: the previous delivery info stays on screen, with a warning.
            is ProductDetailsAction2.DeliveryAction.Error -> {
                adapter?.updateDeliveryInfo(event.oldDelivery)
                (activity as? BaseActivityMVVM)?.setWarningMessage(event.res)
            }

            // (apply to footer, quantity, max reached): a quantity of 0 falls back to the plain
            // add-to-cart button.
            is ProductDetailsAction2.BundleAction.UpdateBundle -> {
                // bundleDetails is a triple. Example: (true, 2, false) with lifecycleState true
                // shows the stepper at 2; (true, 0, false) shows the plain button; when first is
                // false the footer is left alone and only the add-to-cart block is redrawn.
                val quantity = event.bundleDetails
                if (quantity.first) {
                    if (quantity.second > 0 && viewModel.lifecycleState.value == true) {
                        binding.addCartView.setQuantity(quantity.second, quantity.third)
                        binding.addToCartButton.visibility = View.GONE
                        binding.addCartView.visibility = View.VISIBLE
                        binding.footerFrameView.visibility = View.INVISIBLE
                    } else {
                        binding.addToCartButton.visibility = View.VISIBLE
                        binding.addCartView.visibility = View.GONE
                        binding.footerFrameView.visibility = View.VISIBLE
                    }
                }
                // Runs whatever the triple says, so the add-to-cart block always matches the
                // latest bundle quantity.
                adapter?.refreshBlock(ItemType.AddToCart)
            }

            is ProductDetailsAction2.IncreaseQuantityCartSuccess -> onCartChanged(event.res)
            is ProductDetailsAction2.DecreaseQuantityCartSuccess -> onCartChanged(event.res)
            is ProductDetailsAction2.IncreaseQuantityCartError -> onCartError(event.res)
            is ProductDetailsAction2.DecreaseQuantityCartError -> onCartError(event.res)

            is ProductDetailsAction2.RecommendationBinding.BindViewedTogetherSection -> adapter?.apply {
                isLoading = false
                // isLoading is cleared with each recommendation set, so the block draws products
                // instead of its placeholder.
                recommendedProdsFirst = event.recommendedProdsValidated
                refreshBlock(ItemType.SimilarProducts)
            }

            is ProductDetailsAction2.RecommendationBinding.BindBoughtTogetherSection -> adapter?.apply {
                isLoading = false
                recommendedProdsSecond = event.recommendedProdsValidated
                refreshBlock(ItemType.Recommendations)
            }

            // Posted when bought together has nothing to show.
            ProductDetailsAction2.RecommendationBinding.ClearRecommendations -> adapter?.apply {
                isLoading = false
                // An empty set (empty title, no products, false flag) is stored instead of null,
                // so the adapter still has a value and the block draws as empty.
                recommendedProdsSecond = RecommendedProdsValidated("", emptyList(), false)
                refreshBlock(ItemType.Recommendations)
            }

            // Posted when viewed together has nothing to show.
            ProductDetailsAction2.RecommendationBinding.RefreshRecommendations -> adapter?.apply {
                isLoading = false
                recommendedProdsFirst = RecommendedProdsValidated("", emptyList(), false)
                refreshBlock(ItemType.SimilarProducts)
            }

            // Sent while the list creates its bought-together row (onRefresh): redrawn once that
            // layout is done, as a list refuses changes during its layout.
            is ProductDetailsAction2.UpdateCartQuantity -> adapter?.apply {
                // The product is replaced right away; only the redraw waits for the posted
                // runnable.
                productComplete = event.productComplete
                binding.recyclerView.post { refreshBlock(ItemType.AddToCart) }
            }

            // Login is needed (favourite, follow seller); the result comes back to the activity
            // with this request code.
            is ProductDetailsAction2.AuthenticationAction.AuthenticationRequired -> {
                activity?.let {
                    // Started from the activity rather than the fragment, so the result arrives at
                    // the activity's onActivityResult with event.requestCode.
                    it.startActivityForResult(GaltetiaAccountActivity.getInstance(it), event.requestCode)
                }
            }
        }
    }

    /** A cart change went through: message, cart badge, footer loading cleared. */
    private fun onCartChanged(res: Resource<CartActionResponse>) {
        (activity as? BaseActivityMVVM)?.setWarningMessage(res)
        // The stepper's progress bar was left running by the cart request and is cleared on
        // success as well as on error.
        binding.addCartView.hideProgressBar()
        (activity as? BaseActivityMVVM)?.updateCartCount()
    }

    /** A cart change failed: message, footer loading cleared. */
    private fun onCartError(res: Resource<CartActionResponse>) {
        (activity as? BaseActivityMVVM)?.setWarningMessage(res)
        binding.addCartView.hideProgressBar()
    }

    override fun showDeliveryOverlay(deliveryOverLay: DeliveryOverlay) {
        activity?.supportFragmentManager?.let {
            // Shown on the activity's fragment manager under the tag "shipping_fee", not on this
            // fragment's child manager.
            DeliveryDetailsDialog(deliveryOverLay).show(it, "shipping_fee")
        }
    }

    override fun setDeliveryDays(regionId: Int?) {
        appTracker.clickOnCityOrRegionDropDown("city")
        // Int?.toString() yields the text "null" when regionId is null, and that text is what gets
        // passed on.
        navigator?.let { DeepLinkNavigator.showRegionsCities(it, RegionsCitiesSearch.CITIES_SEARCH, regionId.toString()) }
    }

    override fun onAdEvent(target: String) {
        // Ad targets open through the navigator's deep link handling with its flag set to false.
        navigator?.let { DeepLinkNavigator.openDeepLink(it, target, false) }
    }

    override fun onRecentlyViewedCleared() {
        // Opened on the navigator's activity; nothing happens while no navigator is attached.
        navigator?.let { DeepLinkHelper.openRecentlyViewed(it.activity) }
    }

    override fun onSponsoredProductClick(product: ProductSponsored, referrerUrl: String) {
        // The click is handled only once the fragment is resumed, because the handler block
        // suspends and touches the fragment.
        lifecycleScope.launchWhenResumed {
            onSponsorProductClickBlock(product, this@PdvFragment, referrerUrl)
        }
    }

    override fun onProductTracked(productComplete: ProductComplete?, position: Int, queuePosition: String?) {
        // A null product is ignored; queuePosition is passed on as the list name of the
        // impression.
        val product = productComplete ?: return
        val listName = queuePosition
        viewModel.handleAction(
            ProductDetailsAction.ProductTrackingEvent.OnImpressionBundleTrack(
                product,
                position,
                listName
            )
        )
    }

    override fun onProductClick(product: ProductRegular) {
        navigator?.reopenProductDetails(ProductPreview.fromProductRegular(product))
    }

    /**
     * Tracks the share by sku, then sends the product link with a fixed utm query appended as an
     * ACTION_SEND text/plain intent. The intent carries a localized subject and the body "share
     * text", a newline, then the link.
     */
    override fun onProductClicked(productComplete: ProductComplete) {
        lifecycleScope.launchWhenResumed {
            appTracker.trackItemShared(productComplete.sku)
            navigator?.let {
                val shareLink =
                    productComplete.shareUrl + "?utm_medium=social&utm_campaign=pdpshare-apps"
                if (shareLink.isEmpty()) {
                    Intent()
                } else {
                    val activity = it.activity
                    val subject = activity.getString(
                        R.string.ph_share_subject,
                        activity.getString(R.string.app_name_placeholder)
                    )
                    val text = it.activity.getString(R.string.share_checkout_this_product) + "\n"
                    val intent = Intent(Intent.ACTION_SEND)
                    // Opens the chooser or share target without a transition animation.
                    intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    intent.putExtra(Intent.EXTRA_TEXT, text + shareLink)
                    it.activity.startActivity(intent)
                }
            }
        }
    }

    override fun attachNavigator(navigator: DeepLinkNavigator?) {
        this.navigator = navigator
    }

    override fun attachCartNavigator(navigator: CartNavigator?) {
        dialogNavigator = navigator
    }

    fun onProductInfoClick(product: ProductComplete) {
        // Hands the product itself, its brand name and sku to the navigator's deep link handler
        // under fixed keys, which select the PRODUCT_INFO screen.
        navigator?.let {
            val bundle = Bundle()
            bundle.putParcelable("com.mobile.view.Product", product)
            bundle.putString("com.mobile.view.flag1", product.brandName)
            bundle.putString("com.mobile.view.ProductSku", product.sku)
            bundle.putString("com.mobile.view.FragmentType", FragmentType.PRODUCT_INFO.name)
            it.handleDeepLink(bundle)
        }
    }

    override fun onViewAllClick() {

    }

    fun onRecommendedProductClick(regular: ProductRegular?) {
        navigator?.openProductPreview(ProductPreview.fromProductRegular(regular))
    }

    override fun onPromotionTargetClick(target: String) {
        navigator?.let { DeepLinkNavigator.openDeepLink(it, target, false) }
    }

    override fun setDeliveryCount(cityId: Int) {
        // Lead times are fetched for the given city; onResume calls the same action without a
        // city.
        viewModel.handleAction(ProductDetailsAction.FetchLeadTimes(cityId = cityId))
    }

    override fun onProductPrimaryAction(productComplete: ProductComplete) {
        appTracker.trackProductRateView(productComplete)
        navigator?.showProductRating(productComplete)
    }

    override fun onLinkClicked(tryOnUrl: String) {
        // Opens the try-on URL with the platform's ACTION_VIEW intent after tracking the product
        // id.
        appTracker.modifaceTryOnClick(productId.orEmpty())
        // Opened outside the app (the try-on page is a web page).
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(tryOnUrl)))
    }

    /**
     * Copies the fragment's current lifecycle state into the adapter and redraws ItemTypeSix, the
     * same block the advertising event refreshes. onResume and onDestroyView both call it.
     */
    fun updateLifecycleState() {
        (binding.recyclerView.adapter as? ProductDetailsAdapter)?.apply {
            lifecycleState = this@PdvFragment.lifecycle.currentState
            refreshBlock(ItemType.ItemTypeSix)
        }
    }

    override fun onTermsClicked() {
        val adapter = binding.recyclerView.adapter as? ProductDetailsAdapter
        if (adapter != null) {
            val blockTypes = adapter.blockTypes
            // Picks the last block whose typeId is 8 and scrolls to its index; when no block
            // matches, indexOf(null) yields -1, which is what gets passed on.
            val index = blockTypes.indexOf(blockTypes.lastOrNull { it.typeId == 8 })
            binding.recyclerView.scrollToPosition(index)
        }
    }

    override fun onFollowChanged(sellerId: Long, isFollowed: Boolean) {
        // Follow and unfollow go to the follow contract of the view model, not to handleAction.
        viewModel.dispatch(VelraZoContract.Intent2.ToggleVelraZo(sellerId, isFollowed))
    }

    fun onProductRecommended(productRegular: ProductRegular) {
    }

    override fun onRefresh() {
        viewModel.handleAction(ProductDetailsAction.RefreshAction)
    }

    override fun onRetry() {
        viewModel.handleAction(ProductDetailsAction.RetryAction)
    }


    override fun onCarouselRefresh() {
        // A refresh of the carousel also reloads the page data through LoadAction.
        viewModel.handleAction(ProductDetailsAction.LoadAction)
        // The sponsored row was created: it reports itself inflated, and asks for the sponsored
        // products of a product that is already loaded (otherwise the load starts the query).
        viewModel.handleAction(ProductDetailsAction.UpdateSponsoredSectionInflated())
        // Does nothing until the view model holds a loaded product.
        viewModel.favoriteState.value?.resource?.data?.sku?.let {
            viewModel.handleAction(ProductDetailsAction.GetSponsorProducts(it))
        }
    }

    override fun onVariationSelected(variation: Variation) {
        // The grouping click is tracked by the variation's sku before the preview of that
        // variation opens.
        viewModel.handleAction(
            ProductDetailsAction.ProductTrackingEvent.OnProductGroupingClickTrack(
                variation.sku
            )
        )
        navigator?.openProductPreview(ProductPreview.fromProductRegular(variation))
    }

    override fun onSellerClicked(seller: Seller) {
        // A seller without a target is ignored.
        seller.target?.let { navigator?.openCatalogSeller(it) }
    }

    override fun onBadgeClicked(style: String?, target: String) {
        viewModel.handleAction(ProductDetailsAction.OnClickBadge(style, target))
    }

    override fun onEvent(liveChatConfig: LiveChatConfig?) {
        appTracker.startLiveChatClick()
        // Starts live chat with the given config (which may be null), a null second argument and
        // the current activity.
        liveChatSelector.startLiveChat(liveChatConfig, null, activity)
    }

    /**
     * Turns filter targets into a catalog search: brand and category values go into ContentValues,
     * which the navigator opens with the CATALOG screen type.
     */
    override fun onFilterSelected(targets: ArrayList<String>) {
        navigator?.let {
            val selectionalFiltersValues: MutableList<String> = arrayListOf()
            val selectionalFiltersTypes: MutableList<String> = arrayListOf()
            for (target in targets) {
                // each target is "<filter type>::<filter value>"
                val filterNameWithValues = StringUtils.splitNonEmpty(target, "::")
                // Index 0 must hold the type and index 1 the value, so each target needs both
                // non-empty parts around "::".
                selectionalFiltersTypes.add(filterNameWithValues[0])
                selectionalFiltersValues.add(filterNameWithValues[1])
            }

            val bundle = Bundle()
            bundle.putString("com.mobile.view.FragmentType", FragmentType.CATALOG.name)

            val contentValues = ContentValues()
            // Only brand and category types are kept, and others are dropped. A repeated type
            // overwrites the earlier value in ContentValues. Example: "catalogbrand::x" and
            // "catalogcategory::y" give brand=x and category=y.
            selectionalFiltersValues.forEachIndexed { index, filterName ->
                when (selectionalFiltersTypes.getOrNull(index)) {
                    "catalogbrand" -> contentValues.put("brand", filterName)

                    "catalogcategory" -> contentValues.put("category", filterName)

                    else -> {

                    }
                }
            }
            bundle.putParcelable("CONTENT_VALUES", contentValues)
            it.showCatalog(bundle)
        }
    }

    override fun onBackInStockReminderClick() {
        val productComplete = viewModel.favoriteState.value?.resource?.data

        if (productComplete != null) {
            // Acts only for products with variations and more than one simple, opening the
            // variation dialog through handleAddToCart without adding anything; any other product
            // leaves the click with no effect.
            if (!productComplete.variationsAvailable.isNullOrEmpty() && productComplete.simples.size > 1) {
                handleAddToCart(productComplete, false)
            }
        }
    }

    override fun onBrandClicked(target: String) {
        navigator?.openCatalog(target)
    }

    fun onRecentlyViewedProductClick(regular: ProductRegular?) {
        navigator?.openProductPreview(ProductPreview.fromProductRegular(regular))
    }

    fun onRegionDropDownClick() {
        appTracker.clickOnCityOrRegionDropDown("region")
        // Tracks the region drop-down tap, then opens the region list; its result comes back
        // through handleRegionsCitiesResult.
        navigator?.let { DeepLinkNavigator.showRegionsCities(it, RegionsCitiesSearch.REGIONS_SEARCH) }
    }

    /**
     * Routes the picker result by which list was searched. pair.first is the id parsed with toInt
     * (a missing id becomes -1, and a non-numeric one makes toInt throw), and pair.second is the
     * region name. A null search hides the delivery section with the given resource.
     */
    fun handleRegionsCitiesResult(
        pair: Pair<String?, String?>?,
        search: RegionsCitiesSearch?,
        resource: Resource<Any>?
    ) {
        when (search) {
            RegionsCitiesSearch.CITIES_SEARCH -> viewModel.handleAction(
                ProductDetailsAction.FetchLeadTimes(
                    cityId = pair?.first?.toInt() ?: -1
                )
            )

            RegionsCitiesSearch.REGIONS_SEARCH -> viewModel.handleAction(
                ProductDetailsAction.RegionSelectedShouldCleanDelivery(
                    pair?.second ?: "",
                    pair?.first?.toInt() ?: -1
                )
            )

            else -> viewModel.handleAction(ProductDetailsAction.HideDeliverySection(resource))
        }
    }

    override fun onFavoriteToggled(product: ProductComplete, isFavorite: Boolean) {
        viewModel.handleAction(ProductDetailsAction.ToggleFavoriteProduct(product, isFavorite))
    }

    suspend fun trackSponsoredProduct() {
        // Reads the first stored advertising id, defaulting to an empty string when the flow
        // yields nothing.
        val advertisingIdFlow = AigDataStore.getInstance(requireContext().applicationContext)
            .getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "")
        advertisingId = advertisingIdFlow.firstOrNull() ?: ""
        val sku = productId
        if (sku != null) {
            // Example: with an empty referrerSignal and sku "ABC", "ABC" is sent as the signal.
            val signal = if (StringUtils.isEmpty(referrerSignal)) sku else referrerSignal
            // The event goes out only when the sku is known and store hash, referrer URL and
            // advertising id are all non-empty; otherwise nothing is tracked.
            if (storeHash.isNotEmpty() && referrerUrl.isNotEmpty() && advertisingId.isNotEmpty()) {
                appTracker.sponsoredProductDetailView(
                    storeHash,
                    advertisingId,
                    sku,
                    signal,
                    referrerUrl,
                    referrerPageType
                )
            }
        }
    }

    override fun setDeliveryText(message: String) {
        DiscountTextHelper.showMessage(requireContext(), message)
    }

    override fun onReportLinkSelected(target: String) {
        // Report targets open through the navigator with its default deep link options.
        navigator?.let { DeepLinkNavigator.openDeepLink(it, target) }
    }

    fun onAddToCartClick(product: ProductComplete, position: Int, isIncrease: Boolean) {
        // The position is not used; these taps always pass true for actionRequiresLogin.
        handleAddToCart(product, isIncrease, true)
    }

    override fun onPositionSelected(position: Int) {
        val bundle = Bundle()
        bundle.putString(
            "com.mobile.view.FragmentType",
            FragmentType.PRODUCT_GALLERY.name
        )
        bundle.putInt("com.mobile.view.ProductPosition", position)
        val productComplete = viewModel.favoriteState.value?.resource?.data

        val imagesList = productComplete?.imageList
        // A missing image list is still written under the images key, as null.
        if (imagesList != null) {
            bundle.putParcelableArrayList("com.mobile.view.ProductImages", imagesList)
        } else {
            bundle.putParcelableArrayList(
                "com.mobile.view.ProductImages",
                null
            )
        }
        navigator?.handleDeepLink(bundle)
    }

    override fun onSimpleSelected(sizeGuideUrl: String) {
        val bundle = Bundle()
        bundle.putString(
            "com.mobile.view.FragmentType",
            FragmentType.SIZE_GUIDE_WEBVIEW.name
        )
        // The size guide opens as a web view screen on the given URL.
        bundle.putString("webview_url", sizeGuideUrl)
        navigator?.handleDeepLink(bundle)
    }

    override fun onProductComplete(product: ProductComplete) {
        navigator?.showAvailableSellers(product)
    }

    fun onStockReminderClick(product: ProductComplete) {
        // Only out-of-stock simples are offered for a reminder, each with its flag set to false; a
        // null simples list gives an empty list.
        val outOfStockSimples = product.simples
            ?.filter { it.isOutOfStock() }
            ?.map { StockReminderSimpleProductView(it.sku, it.variationValue, false) }
            ?: emptyList()
        val stockReminderView = StockReminderView(
            outOfStockSimples,
            product.variationName,
            product.variationsAvailable.isNotEmpty()
        )
        navigator?.let {
            val intent = Intent(it.activity, StockReminderActivity::class.java)
            intent.putExtra("com.mobile.view.stockReminderView", stockReminderView)
            // Started on the navigator's activity with request code 102, the code whose message
            // onActivityResult shows.
            it.activity.startActivityForResult(intent, 102)
        }
    }

    fun showCloseDialog(title: String, message: String) {
        val dialogFragment = CloseFragmentDialog(title, message)
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        dialogFragment.show(childFragmentManager, "CloseFragmentDialog")
    }

    override fun onProductSelected(product: ProductRegular, position: Int, source: String) {
        // Tracks the click as "product_seller" with its position and source before opening the
        // preview.
        appTracker.productClick(position, product, "product_seller", null, source)
        navigator?.openProductPreview(ProductPreview.fromProductRegular(product))
    }

    override fun onVisibleProductsChanged(products: List<ProductSponsored>) {
        viewModel.handleAction(
            ProductDetailsAction.ProductTrackingEvent.OnSponsoredProductImpressionTrack(
                products
            )
        )
    }


    override fun onProductLoaded(productComplete: ProductComplete) {
        appTracker.trackProductRateView(productComplete)
        navigator?.showProductRating(productComplete)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; cancelled results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // product gallery
                6 -> {
                    // A missing position falls back to -1, which is ignored; a valid one moves the
                    // gallery and redraws its block.
                    data?.extras
                        ?.getInt("com.mobile.view.ProductPosition", -1)
                        ?.let {
                            if (it != -1) {
                                viewModel.galleryState.absolutePosition = it

                                (binding.recyclerView.adapter as? ProductDetailsAdapter)
                                    ?.refreshBlock(ItemType.ItemTypeThree)
                            }
                        }
                }

                // stock reminder
                102 -> {
                    // A missing message becomes an empty string, and it is shown as a SUCCESS
                    // resource through the activity's warning display.
                    val msg =
                        data?.getStringExtra("com.mobile.view.stockReminderWarningMessage").orEmpty()
                    (activity as BaseActivityMVVM).setWarningMessage(
                        Resource(Resource.Status.SUCCESS, Unit, msg, null, null, null, null)
                    )
                }

                // Request code 222 sends BackAction to the view model.
                222 -> viewModel.handleAction(ProductDetailsAction.BackAction)

                // retry following the seller
                333 -> {
                    viewModel.dispatch(VelraZoContract.Intent2.Retry)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both navigators are taken from the attaching context before any callback can use them.
        DeepLinkNavigator.NavigatorListener.Attacher.attach(this, context)
        CartNavigator.CartNavigationHost.inject(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment (owner this) and built by the shared factory as a PdvViewModel.
        viewModel = ViewModelProvider(
            this,
            ProductsViewModelFactory.sharedFactory
        )[PdvViewModel::class.java]
        // The sponsored content lookup suspends, so it runs in the lifecycle scope; its answer is
        // given to the view model as a configuration flag.
        lifecycleScope.launchWhenCreated {
            viewModel.handleAction(
                ProductDetailsAction.UpdateIsSponsoredProductsConfigured(
                    SponsoredContentRepository.getInstance(MallDatabase.getInstance().sponsoredContentDao())
                        .isPdpEnabled()
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProductDetailsBinding2.inflate(inflater, container, false).apply {
            // The config variable is set only when the view model is a DataState, and null
            // otherwise.
            setConfig(viewModel as? DataState)
            // Binding expressions observe LiveData with the view's lifecycle, so they stop when
            // the view is destroyed.
            setLifecycleOwner(viewLifecycleOwner)
            setProductDetails(viewModel)
            fragment = this@PdvFragment
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Releases the shared ads instance before the view goes away.
        AdsProvider.instance.release()
        super.onDestroyView()
        updateLifecycleState()
        (binding.recyclerView.adapter as? ProductDetailsAdapter)?.apply {
            productPreview = null
            productComplete = null
            listener = null
            sponsoredProducts = null
            adConfig = null
            nativeFormatIds = null
            lifecycleState = null
            sponsoredReferrerUrl = ""
        }
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // No navigation can happen after detach, because every navigator call checks for null.
        attachNavigator(null)
        attachCartNavigator(null)
    }

    override fun onPause() {
        // Saved before super.onPause while the binding still exists; configureRecyclerView applies
        // it again.
        recyclerState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        (activity as? ProductsActivity)?.supportActionBar?.setTitle(R.string.details)
        (binding.recyclerView.adapter as? ProductDetailsAdapter)?.refreshBlock(ItemType.ItemTypeOne)
        // Reset runs before the refresh (which re-reads cart quantities of the loaded product),
        // then lead times are fetched for the default city.
        viewModel.handleAction(ProductDetailsAction.ResetAction)
        viewModel.handleAction(ProductDetailsAction.RefreshAction)
        viewModel.handleAction(ProductDetailsAction.FetchLeadTimes())
        viewModel.dispatch(VelraZoContract.Intent2.Idle)
        appTracker.trackPage(TrackingPage.PRODUCT_DETAIL)
        updateLifecycleState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup is deferred until the fragment is first resumed, and the block suspends again
        // whenever it pauses; the observers below are therefore registered only after the adapter
        // exists.
        lifecycleScope.launchWhenResumed {
            configureRecyclerView()

            // app link flag
            arguments?.let {
                isAppLink = it.getBoolean("isAppLink")
            }
            arguments?.let {
                val product: ProductPreview? = it.getParcelable<ProductPreview>("productPreview")
                if (product != null) {
                    // App links start the fetch with their flag true, and neither set productId
                    // nor give the preview to the adapter.
                    if (isAppLink) {
                        openedFromAppLink = true
                        viewModel.handleAction(
                            ProductDetailsAction.FetchProductDetails(
                                product.sku,
                                true
                            )
                        )
                    } else {
                        // The preview is shown at once through notifyDataSetChanged while the full
                        // product loads.
                        productId = product.sku
                        viewModel.handleAction(
                            ProductDetailsAction.FetchProductDetails(
                                product.sku,
                                false
                            )
                        )
                        (binding.recyclerView.adapter as? ProductDetailsAdapter)?.apply {
                            productPreview = product
                            notifyDataSetChanged()
                        }
                    }
                }
            }

            // sponsored product
            arguments?.let {
                it.getBoolean("sponsored_product")
            }

            // store hash
            arguments?.let {
                // Each referrer extra overwrites its field only when present, so an absent extra
                // leaves the empty default.
                it.getString("store_hash_extra")?.let { storeHash = it }
            }

            arguments?.let {
                it.getString("referrer_url_extra")?.let { referrerUrl = it }
            }

            arguments?.let {
                it.getString("referrer_signal_extra")?.let { referrerSignal = it }
            }

            arguments?.let {
                it.getString("referrer_page_type_extra")?.let {
                    referrerPageType = it
                }
            }

            // State streams go to configureViewStateEvent and one-shot streams to
            // configureViewStateSingleLiveEvent; all observers are bound to the view lifecycle and
            // stop with the view.
            viewModel
                .cartState
                .observe(viewLifecycleOwner) { configureViewStateEvent(it) }

            viewModel
                .singleEventsView
                .observe(viewLifecycleOwner) { configureViewStateSingleLiveEvent(it) }

            viewModel
                .observeFollowEvents()
                .observe(viewLifecycleOwner) { configureViewStateEvent(ProductDetailsEvent.IsCalnoLor()) }

            viewModel
                .cartUpdateState
                .observe(viewLifecycleOwner) { configureViewStateEvent(it) }

            viewModel
                .bundleEventsView
                .observe(viewLifecycleOwner) { configureViewStateSingleLiveEvent(it) }

            viewModel
                .productDetailsState
                .observe(viewLifecycleOwner) { configureViewStateEvent(it) }

            viewModel
                .sponsorProductsState
                .observe(viewLifecycleOwner) { configureViewStateEvent(it) }

            viewModel
                .velraZoState
                .observe(viewLifecycleOwner) { configureViewStateSingleLiveEvent(it) }

            viewModel
                .advertisingState
                .observe(viewLifecycleOwner) { configureViewStateEvent(it) }

            viewModel
                .favoriteProductState
                .observe(viewLifecycleOwner) { configureViewStateEvent(it) }

            viewModel
                .lastViewedState
                .observe(viewLifecycleOwner) { configureViewStateEvent(it) }

            // "Continue shopping" on the not-found page leaves the product screen.
            binding.emptyStateView.btContinueShopping.setOnClickListener { activity?.finish() }

        }
    }

    /**
     * Products with variations and more than one simple open the variation dialog instead of
     * changing the cart, and only while the fragment is added. Others change the cart by the
     * selected simple's sku, adding one unit when actionIncrease is true and removing one
     * otherwise. No selected simple or a null sku means nothing happens.
     */
    fun handleAddToCart(
        productComplete: ProductComplete,
        actionIncrease: Boolean = false,
        actionRequiresLogin: Boolean = false
    ) {

        if (!productComplete.variationsAvailable.isNullOrEmpty() && productComplete.simples.size > 1) {

            if (isAdded) {
                navigator?.let {
                    it.showVariations(
                        VariationDialogFragmentParameters(
                            productComplete,
                            viewModel.lifecycleState.value,
                            CrossSellDialogFragment.ScreenRequester.PDV,
                            productComplete.sku,
                            "Product".lowercase(Locale.getDefault()),
                            "Product".lowercase(Locale.getDefault()),
                            productComplete.isBackStockReminderEnabled(),
                            actionRequiresLogin
                        )
                    )
                }

                // No cart request is made on this path, so the stepper's progress bar is hidden
                // here rather than by onCartChanged or onCartError.
                binding.addCartView.hideProgressBar()
            }

        } else {

            productComplete.selectedSimple?.let {
                it.sku?.let { sku ->
                    if (actionIncrease) {
                        viewModel.handleAction(
                            ProductDetailsAction.IncreaseQuantityCart(sku, actionRequiresLogin)
                        )
                    } else {
                        viewModel.handleAction(
                            ProductDetailsAction.DecreaseQuantityCart(sku, actionRequiresLogin)
                        )
                    }
                }
            }
        }
    }

    /** The product information block was tapped (ProductClickListener): its description page. */
    override fun onProductClicked2(productComplete: ProductComplete) = onProductInfoClick(productComplete)

    /** A product details row asks to show its product's information page (PdvSimplesCallbacks). */
    override fun showProduct(product: ProductComplete) = onProductInfoClick(product)

    /** A recently viewed product was tapped (RecentlyViewedListener). */
    override fun onProductClicked(product: ProductRegular) = onRecentlyViewedProductClick(product)

    /** The delivery block's region row was tapped (ClickDispatcher kind 3): opens the region list. */
    override fun hideDeliveryOverlay() = onRegionDropDownClick()

    /**
     * A bundle item's cart controls (bundle ProductActionListener: its add button and quantity
     * stepper): added is true for one more in the cart, false for one less, as with the main
     * cart controls.
     */
    override fun onProductWishlistToggled(productComplete: ProductComplete?, position: Int, added: Boolean) {
        // A null product is ignored; added is passed as the increase flag, so false removes one
        // unit.
        productComplete?.let { onAddToCartClick(it, position, added) }
    }

    /** The seller block's "How is this measured?" (SellerActionListener): the score's explanation, as on the seller profile. */
    override fun onLinkClicked(title: String, message: String?) {
        // A null message is shown as an empty text.
        showCloseDialog(title, message.orEmpty())
    }

    /** Recently viewed items of the not-found page are not tracked on view. */
    override fun onProductImpression(product: ProductRegular) = Unit

    override fun onProductDetailsRequested(productComplete: ProductComplete?, position: Int) {
        val product = productComplete ?: return
        navigator?.openProductPreview(ProductPreview.fromProductRegular(product))
        // A null seller or id becomes the text "null", and that text is what gets tracked.
        val sellerCode = product.seller?.id.toString()
        viewModel.handleAction(
            ProductDetailsAction.ProductTrackingEvent.OnClickBundleTrack(
                product,
                position,
                sellerCode
            )
        )
    }
}
