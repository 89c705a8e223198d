/*
 * Shows the home tab as one RecyclerView on a two-column grid, fed by a ConcatAdapter with the
 * widget list first and the recommended products after it. A HomeViewModel scoped to the activity
 * publishes home and recommendation states through LiveData. renderHomeState swaps between the
 * error view and the content, and showWidgets submits the widgets and then sends OnFirstLoad to
 * get recommendations. The scroll listener is only attached between onResume and onPause. It asks
 * for more at the bottom and drives the go-to-top button and the floating refresh button, which
 * appears only after scheduleRefreshButton's timer has elapsed. Widget, seller and product
 * callbacks are routed through handleUrl or DeepLinkNavigator.
 */
package com.mobile.shop.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ShopNavigator
import app.productlist.ProductListAdapter
import app.viewmodel2.ViewModelFactory
import com.mobile.controllers.fragments.FragmentType
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.domain.model.seller.Seller
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.shop.ShopActivity
import com.mobile.shop.search.SearchState
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import kotlinx.android.synthetic.main.home_fragment.error_content
import kotlinx.android.synthetic.main.home_fragment.fabGoToTop
import kotlinx.android.synthetic.main.home_fragment.floating_refresh_button
import kotlinx.android.synthetic.main.home_fragment.gamification_fab
import kotlinx.android.synthetic.main.home_fragment.homepage_container
import kotlinx.android.synthetic.main.home_fragment.homepage_content
import kotlinx.android.synthetic.main.home_fragment.infinite_loading
import kotlinx.coroutines.launch
import seltaria.ui.SeltaRiaView

/**
 * The home tab: the CMS widgets of the home page, followed by recommended products loaded page by
 * page while scrolling, with go-to-top, refresh and game buttons.
 */
class HomeFragment : Fragment(), SeltaRiaView, ShopNavigator.NavControllerConsumer {

    /**
     * Set through attachNavController; while it is null, the navigation calls in handleUrl are
     * skipped.
     */
    var navigator: ShopNavigator? = null

    /**
     * ViewModel logic and main data holder
     */
    private lateinit var homeViewModel: HomeViewModel

    /**
     * Created in onViewCreated and cleared in onDestroyView, so callbacks that arrive without a
     * view do nothing.
     */
    private var widgetsAdapter: HomeAdapter? = null
    private var recommendationsAdapter: ProductListAdapter? = null

    /** The home page's widgets on screen, whose items' titles name the pages their links open. */
    private var shownWidgets: List<com.mobile.newFramework.objects.cms.widgets.Widget> = emptyList()

    /**
     * Set once the refresh delay has elapsed; lets scrolling show the floating refresh button
     */
    private var refreshPending = false

    /**
     * One minute after scheduleRefreshButton before scrolling may reveal the refresh button.
     */
    private val refreshDelayMs: Long = 60000
    /**
     * Runs on the button's handler and does not show the button itself; it only allows the next
     * upward scroll to show it.
     */
    private val refreshRunnable = Runnable {
        floating_refresh_button?.clearAnimation()
        refreshPending = true
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Scrolling down (dy > 0) hides the button and scrolling up shows it. The visibility
            // checks start each animation only on a change, not on every scroll event.
            if (refreshPending) {
                if (dy > 0 && floating_refresh_button?.visibility == View.VISIBLE) {
                    floating_refresh_button?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
                    floating_refresh_button?.isVisible = false
                } else if (dy < 0 && floating_refresh_button?.visibility != View.VISIBLE) {
                    floating_refresh_button?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down))
                    floating_refresh_button?.isVisible = true
                }
            }

            // At the bottom the next page of recommendations is requested; at the top the
            // go-to-top button is hidden.
            if (!recyclerView.canScrollVertically(1)) {
                // Sent on every scroll callback while the list cannot move further down, so the
                // view model can receive it several times in a row.
                homeViewModel.handleAction(HomeEvent.OnFirstLoad)
            }
            // Shown only while scrolling up and not yet at the top: dy = -12 in mid-list shows it,
            // and any downward scroll or reaching the top hides it.
            fabGoToTop?.isVisible = recyclerView.canScrollVertically(-1) && dy < 0
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindNavController(context)
    }

    override fun attachNavController(navController: ShopNavigator?) {
        navigator = navController
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so the view model and its LiveData outlive this view; a
        // recreated view is handed the last state again when it re-observes.
        homeViewModel = ViewModelProvider(requireActivity(), ViewModelFactory.SharedFactoryHolder.getFactory())[HomeViewModel::class.java]
        return inflater.inflate(R.layout.home_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? ShopActivity)?.setSearchEnabled(true)

        val widgets = HomeAdapter(this, viewLifecycleOwner.lifecycle)
        val recommendations = ProductListAdapter(this)
        widgetsAdapter = widgets
        recommendationsAdapter = recommendations
        // Two columns: the floor's and the recommendations' product cards take one each, every other row the whole width.
        homepage_content?.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions are global to the ConcatAdapter. With 5 widget items, position 7
                    // is asked of the recommendations adapter as its position 2.
                    val type = if (position < widgets.itemCount) widgets.getItemViewType(position)
                    else recommendations.getItemViewType(position - widgets.itemCount)
                    // View types 4 and 101 take one of the two spans; every other type takes both.
                    return if (type == 4 || type == 101) 1 else 2
                }
            }
        }
        // Widgets first, then recommendations; getSpanSize's offset relies on this order.
        homepage_content?.adapter = ConcatAdapter(widgets, recommendations)

        // Bound to the view's lifecycle, so the observers are dropped in onDestroyView and added
        // again with the next view.
        homeViewModel.homeStateLiveData.observe(viewLifecycleOwner) { state -> renderHomeState(state) }
        homeViewModel.recommendationStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state is HomeState.RecommendationSuccessState) {
                // Other recommendation states leave the current list as it is; a null list empties
                // it.
                recommendations.submitList(state.recommendationsViewHolderWidgets.orEmpty())
            }
        }

        // A refresh reloads the page even when it is already shown.
        floating_refresh_button?.setOnClickListener {
            floating_refresh_button?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
            floating_refresh_button?.isVisible = false
            homeViewModel.handleAction(HomeEvent.OnRetry)
            // Restarts the full delay, so the button stays hidden for another minute after a
            // refresh.
            scheduleRefreshButton()
        }
        fabGoToTop?.setOnClickListener {
            homepage_content?.smoothScrollToPosition(0)
            fabGoToTop?.isVisible = false
        }
        gamification_fab?.setOnClickListener(GamingFabClickListener(this, false))
        // Runs in the view's lifecycle scope and is cancelled with the view. The button keeps its
        // layout visibility until getCanUserPlay returns.
        viewLifecycleOwner.lifecycleScope.launch {
            gamification_fab?.isVisible = homeViewModel.getCanUserPlay()
        }
    }

    /** The target the game button opens. */
    fun gameTarget() = homeViewModel.gameTarget()

    private fun renderHomeState(state: HomeState) {
        // Any state other than LoadingState hides the loading indicator.
        infinite_loading?.isVisible = state is HomeState.LoadingState
        when (state) {
            is HomeState.ErrorState -> {
                homepage_container?.isVisible = false
                error_content?.isVisible = true
                // Tapping the error view sends the same retry as the refresh button.
                error_content?.setOnClickListener { homeViewModel.handleAction(HomeEvent.OnRetry) }
            }
            is HomeState.SuccessState -> showWidgets(state.homeViewHolderWidgets, state.cmsBackgroundColor)
            is HomeState.RefreshSuccessState -> showWidgets(state.homeViewHolderWidgets, state.cmsBackgroundColor)
            else -> Unit
        }
    }

    private fun showWidgets(widgets: List<com.mobile.newFramework.objects.cms.widgets.Widget>?, backgroundColor: String?) {
        // Kept for handleUrl, which looks up link titles here.
        shownWidgets = widgets.orEmpty()
        error_content?.isVisible = false
        homepage_container?.isVisible = true
        // Color.parseColor throws on strings it cannot read; runCatching then keeps the previous
        // background, as a null colour does.
        backgroundColor?.let { color -> runCatching { homepage_content?.setBackgroundColor(Color.parseColor(color)) } }
        widgetsAdapter?.submitList(widgets.orEmpty().toViewHolders())
        // The first page of recommendations follows the widgets.
        homeViewModel.handleAction(HomeEvent.OnFirstLoad)
    }

    override fun onResume() {
        super.onResume()
        (activity as? ShopActivity)?.showTab(R.id.navigation_home, R.string.app_name)
        (activity as? BaseActivityMVVM)?.changeSearchViewState(SearchState.Idle)
        // Sent on every resume, not only on the first one. The tracking flag is false when there
        // are no arguments.
        homeViewModel.handleAction(HomeEvent.OnRefresh)
        homeViewModel.handleAction(
            HomeEvent.TrackingEvent2.OnResumeTracking(arguments?.getBoolean("deeplinkprocessed", false) == true)
        )
        // Removing before adding keeps the listener from being registered twice.
        homepage_content?.removeOnScrollListener(scrollListener)
        homepage_content?.addOnScrollListener(scrollListener)
        scheduleRefreshButton()
    }

    override fun onPause() {
        homepage_content?.removeOnScrollListener(scrollListener)
        // Pausing cancels the pending timer, so the next onResume restarts the full minute.
        floating_refresh_button?.isVisible = false
        floating_refresh_button?.removeCallbacks(refreshRunnable)
        super.onPause()
    }

    override fun onDestroyView() {
        floating_refresh_button?.removeCallbacks(refreshRunnable)
        // Detaching the adapter lets the RecyclerView release its view holders before the fields
        // are cleared.
        homepage_content?.adapter = null
        widgetsAdapter = null
        recommendationsAdapter = null
        super.onDestroyView()
    }

    private fun scheduleRefreshButton() {
        // Clearing the flag keeps scrolling from revealing the button until the new delay elapses.
        // With no button view, nothing is posted.
        refreshPending = false
        floating_refresh_button?.isVisible = false
        floating_refresh_button?.postDelayed(refreshRunnable, refreshDelayMs)
    }

    //region Widget callbacks
    override fun handleUrl(url: String) {
        // A CMS target ("catalogcategory::phones-tablets") opens its screen in the app, titled as the item
        // that links to it (by its key when none does); any other url opens as a link.
        val title = shownWidgets.flatMap { it.data.orEmpty() }.firstOrNull { it.target == url }?.title
        // The title comes from the first item, across all shown widgets, whose target equals the
        // url exactly; the key fallback is the text after the first "::".
        if (url.contains("::")) navigator?.navigateToCategoryDeepLink(url, title ?: url.substringAfter("::")) else navigator?.navigateToUrl(url)
    }

    override fun accept(value: String?) {
        // A null value opens nothing.
        value?.let { handleUrl(it) }
    }

    /**
     * The tag is not used.
     */
    override fun onLinkClicked(link: String, tag: String?) = handleUrl(link)

    override fun onSellerClicked(seller: Seller) {
        // A seller without a target opens nothing.
        seller.target?.let { handleUrl(it) }
    }

    /**
     * Follow changes are not handled on this screen.
     */
    override fun onFollowChanged(sellerId: Long, following: Boolean) = Unit

    override fun onProductAction(action: String?, product: ProductMultiple?, source: String) {
        // A product without a SKU opens nothing; the action argument is not used.
        val sku = product?.sku ?: return
        activity?.let { DeepLinkNavigator.navigate(it, FragmentType.PRODUCT_DETAILS, sku, source, product.name.orEmpty()) }
    }

    /**
     * Sends add-to-cart to the product details screen with its source; quantity and
     * showConfirmation are not used.
     */
    override fun addToCart(multiple: ProductMultiple, source: String?, quantity: Int?, showConfirmation: Boolean?) =
        onProductAction(null, multiple, source.orEmpty())

    /**
     * Opens the product details with an empty source.
     */
    override fun showProductAdded(product: ProductMultiple, animate: Boolean) = onProductAction(null, product, "")

    override fun showSponsoredProduct(product: ProductSponsored) = Unit

    override fun updateProductAt(position: Int, product: ProductMultiple, isFollowed: Boolean) {
        // Only redraws the item; the position is within the recommendations adapter, and the
        // ConcatAdapter shifts it past the widgets.
        recommendationsAdapter?.notifyItemChanged(position)
    }

    override fun trackProductView(result: TrackingObject) {
        // Impressions are forwarded to the view model for tracking.
        homeViewModel.handleAction(HomeEvent.TrackingEvent2.OnImpressionTrack(result))
    }

    override fun trackAddToCart(result: TrackingObject) {
        // Add-to-cart is tracked as a click event.
        homeViewModel.handleAction(HomeEvent.TrackingEvent2.OnClickTrack(result))
    }

    override fun onAdEvent(toString: String) = Unit

    override fun onDismiss2() = Unit

    override fun showProgress() {
        // Shares the loading view with renderHomeState, so whichever call runs last decides its
        // visibility.
        infinite_loading?.isVisible = true
    }

    override fun hideProgress() {
        infinite_loading?.isVisible = false
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        infinite_loading?.isVisible = isRefreshing
    }

    override fun showRetry() {
        // Unlike ErrorState, this leaves the content container visible.
        error_content?.isVisible = true
    }

    override fun showEmptyState() {
        // Hides the whole content area, including the recommendations.
        homepage_container?.isVisible = false
    }

    override fun hideEmptyState() {
        homepage_container?.isVisible = true
    }
    //endregion
}
