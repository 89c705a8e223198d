/*
 * Shows the saved-items screen as one RecyclerView fed by a ConcatAdapter, with wishlist products
 * first and empty-state widget sections after them. Clicks from both adapters come back to this
 * fragment, which acts as their event handler, and each one becomes a WishListAction passed to the
 * view model through setWishlistListener. Two LiveData streams from the view model drive the
 * screen: state sets view visibility and list contents, and navigationLiveData opens other screens
 * through the ActivityHolder. onAttach must build the factory before the lazily created view model
 * is first read, and onViewCreated then attaches the adapter and both observers.
 */
package com.mobile.jalrotor.wishlist

import delegates.autoCleared
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ErrorRecyclerViewPairBinding
import com.mobile.cartmodule.CartActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.jalrotor.JalroTorActivity
import com.mobile.jalrotor.navigation.ActivityHolder
import com.mobile.jalrotor.navigation.JalroTorNavController
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.products.details.ProductPreview
import com.mobile.products.variation.VariationDialogFragment
import com.mobile.shop.ShopActivity
import com.mobile.view.error.ErrorView
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.jalrotor.R
import components.ComponentProvider
import di.AppComponent
import di.DaggerViewModelFactory
import errorview.ErrorViewBinder
import injection.ViewModelModule
import listeners.AddressListActionListener
import app.analytics.Logger2
import app.callbacks2.VariationDialogFragmentParameters
import app.wishlist.WishlistViewModel
import wishlist2.WishListAdapter
import wishlist2.WishListEventHandler
import wishlist2.WishListSectionAdapter
import wishlist2.WishListViewType
import java.util.Collections
import java.util.Objects

class WishListFragment : Fragment(), ActivityHolder.ActivityHolderProvider, AddressListActionListener,
        WishListEventHandler {

    internal var binding: ErrorRecyclerViewPairBinding by autoCleared()

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which happens in onViewCreated or onResume, so
     * viewModelFactory is already set by onAttach.
     */
    internal val viewModel: WishlistViewModel by viewModels<WishListViewModel> { viewModelFactory }

    /**
     * Passed to every cross-sell dialog opened from this screen.
     */
    private val screenRequester = CrossSellDialogFragment.ScreenRequester.WISHLIST
    internal val productAdapter = WishListAdapter(this)
    private val wishListWidgetsAdapter = WishListSectionAdapter(this)
    /**
     * Products are laid out before widget sections, so the empty-state widgets come after any
     * listed products.
     */
    private val concatAdapter = ConcatAdapter(productAdapter, wishListWidgetsAdapter)

    /**
     * Non-null once a success state has added it to the current view; cleared in onDestroyView so
     * a recreated view gets its own listener.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Filled from the host in onAttach, replaced in onViewCreated and cleared in onDetach;
     * navigation events are dropped while it is null.
     */
    private var navigator: ActivityHolder? = null

    override fun getActivityHolder(): ActivityHolder? {
        return navigator
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code SIGN_FOR_REMOVE_ITEM (111) triggers a ClearWishList action; every
        // other code is ignored.
        if (SIGN_FOR_REMOVE_ITEM == requestCode)
            viewModel.setWishlistListener(WishListAction.ClearWishList)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that provide an ActivityHolder supply the navigator; for any other host the caller
        // stack is logged and navigator stays null until onViewCreated.
        if (context is ActivityHolder.ActivityHolderProvider) {
            navigator = context.getActivityHolder()
        } else {
            Objects.toString(context)
            Logger2.logCallerStack()
        }

        val component = ComponentProvider.get(requireActivity().applicationContext, AppComponent::class.java)
        val module = ViewModelModule(component)
        // The factory maps only WishListViewModel to its provider, so it can create no other view
        // model type.
        viewModelFactory = DaggerViewModelFactory(
                Collections.singletonMap(WishListViewModel::class.java, module.wishListViewModelProvider))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.wishlist_fragment, container, false)
        // missingId always holds the id currently being looked up, so the exception names the
        // first required child that is absent. For example, if error_view is found but
        // loading_state is not, the message names loading_state.
        var missingId = R.id.error_view
        val errorView = ViewBindings.findChildViewById<ErrorView>(view, R.id.error_view)
        if (errorView != null) {
            missingId = R.id.loading_state
            val loadingState = ViewBindings.findChildViewById<View>(view, R.id.loading_state)
            if (loadingState != null) {
                missingId = R.id.rv_wishlist
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_wishlist)
                if (recyclerView != null) {
                    missingId = R.id.wishlist_loading_more
                    val loadingMore = ViewBindings.findChildViewById<View>(view, R.id.wishlist_loading_more)
                    if (loadingMore != null) {
                        // The root view is cast to ConstraintLayout, so the layout's root must be
                        // one.
                        this.binding = ErrorRecyclerViewPairBinding(
                                loadingState,
                                loadingMore,
                                view as ConstraintLayout,
                                recyclerView,
                                errorView)
                        return binding.rootView
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting here lets the first success state after view recreation attach a listener to
        // the new RecyclerView.
        scrollListener = null
    }

    override fun onDetach() {
        super.onDetach()
        navigator = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? JalroTorActivity)?.let { activity ->
            activity.supportActionBar?.let { actionBar ->
                actionBar.setTitle(com.zando.android.app.R.string.saved_items)
            }
        }
        // Sent on every resume, ClearWishList first and ShowEmptyState second.
        viewModel.setWishlistListener(WishListAction.ClearWishList)
        viewModel.setWishlistListener(WishListAction.ShowEmptyState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = concatAdapter
        viewModel.state.observe(viewLifecycleOwner, ViewStateObserver())
        viewModel.navigationLiveData.observe(viewLifecycleOwner, EventObserver())
        // Replaces whatever onAttach set with a holder wrapping the hosting activity, so
        // navigation works once the view exists even for hosts that are not providers.
        navigator = ActivityHolder(requireActivity())
    }

    override fun onAddToCartClicked(product: ProductMultiple) {
        // Products with several simple variations open the variation sheet, using the selected
        // simple's sku or the product sku when nothing is selected; others go straight to the
        // cart.
        if (product.hasMultiSimpleVariations()) {
            val parameters = VariationDialogFragmentParameters(product, false,
                    CrossSellDialogFragment.ScreenRequester.WISHLIST,
                    product.selectedSimple?.sku ?: product.sku,
                    "", "")

            viewModel.setWishlistListener(WishListAction.NavigateToVariationBottomSheet(parameters))
        } else {
            viewModel.setWishlistListener(WishListAction.AddItemToCart(product))
        }
    }

    override fun onRemoveClicked(product: ProductMultiple) {
        viewModel.setWishlistListener(WishListAction.RemoveFromWishList(product))
    }

    override fun onProductClicked(product: ProductMultiple) {
        viewModel.setWishlistListener(WishListAction.NavigateToPDV(ProductPreview.fromProductRegular(product)))
    }

    override fun onProductClicked(position: Int, product: ProductRegular) {
        viewModel.setWishlistListener(WishListAction.NavigateToPDV(ProductPreview.fromProductRegular(product)))
    }

    override fun onSecondaryAction() {
        // not implemented
    }

    override fun onRecommendedProductsRequested() {
        viewModel.setWishlistListener(WishListAction.Refresh)
    }

    override fun onRecentlyViewedRequested() {
        viewModel.setWishlistListener(WishListAction.Logout)
    }

    override fun onStartShoppingClicked() {
        viewModel.setWishlistListener(WishListAction.NavigateToHome)
    }

    override fun onProductClick(product: ProductRegular) {
        viewModel.setWishlistListener(WishListAction.NavigateToPDV(ProductPreview.fromProductRegular(product)))
    }

    override fun onProductImpression(product: ProductRegular) {
        // not implemented
    }

    override fun onViewAllClick() {
        viewModel.setWishlistListener(WishListAction.ContinueShopping)
    }

    override fun onRetry() {
        // Asks the view model to fetch the wishlist with the argument 0.
        viewModel.setWishlistListener(WishListAction.FetchWishList(0))
    }

    private inner class ViewStateObserver : Observer<WishListState> {
        /**
         * Each state sets visibility by a fixed table: Idle shows topDivider, Loading shows
         * bottomDivider and the list, Error shows only errorView, and Success or Empty shows the
         * list. For example, LoadingState shows bottomDivider and recyclerView and hides
         * topDivider and errorView.
         */
        override fun onChanged(state: WishListState) {
            binding.topDivider.visibility = if (state is WishListState.IdleState) View.VISIBLE else View.GONE
            binding.bottomDivider.visibility = if (state is WishListState.LoadingState) View.VISIBLE else View.GONE
            binding.errorView.visibility = if (state is WishListState.ErrorState) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (state is WishListState.SuccessState || state is WishListState.LoadingState ||
                    state is WishListState.EmptyState) View
                    .VISIBLE
            else View.GONE

            when (state) {
                is WishListState.ErrorState -> {
                    // The fragment is passed as the binder's callback target, so the error view's
                    // retry reaches onRetry.
                    ErrorViewBinder.bind(binding.errorView, state.errorCode, lifecycle, this@WishListFragment)
                }
                is WishListState.EmptyState -> {
                    // Products are cleared first so only the widget sections remain visible.
                    productAdapter.submitList(emptyList())
                    val emptyWidgets = mutableListOf<Pair<WidgetSection, WishListViewType>>()
                    // Sections map to view types by type and strategy. An empty_info section
                    // becomes the empty view, and a reco_products_carousel becomes last-viewed or
                    // recommended only for the strategies last_viewed and recommended-for-you. Any
                    // other type or strategy is dropped. For example, sections [empty_info,
                    // carousel with strategy "other"] yield one widget.
                    state.sections.forEach { section ->
                        when {
                            section.type == ("empty_info") -> {
                                emptyWidgets.add(Pair(section, WishListViewType.EmptyViewType))
                            }
                            section.type == "reco_products_carousel" -> {
                                when {
                                    section.strategy == "last_viewed" -> {
                                        emptyWidgets.add(Pair(section, WishListViewType.LastViewedViewType))
                                    }
                                    section.strategy == "recommended-for-you" -> {
                                        emptyWidgets.add(Pair(section, WishListViewType.RecommendedViewType))
                                    }
                                }
                            }
                        }

                    }
                    // When no section matches, nothing is submitted and the widget adapter keeps
                    // whatever list it showed before.
                    if (emptyWidgets.isNotEmpty()) {
                        wishListWidgetsAdapter.submitList(emptyWidgets)
                    }
                }
                is WishListState.SuccessState -> {
                    // The scroll listener is added only once per view, on the first success, so repeated
                    // successes do not stack listeners.
                    if (scrollListener == null) {
                        scrollListener = WishListScrollListener(this@WishListFragment)
                        binding.recyclerView.addOnScrollListener(scrollListener!!)
                    }
                    // Widgets from an earlier empty state are removed so they do not stay below
                    // the products.
                    if (wishListWidgetsAdapter.currentList.isNotEmpty()) {
                        wishListWidgetsAdapter.submitList(emptyList())
                    }
                    productAdapter.submitList(state.wishList)
                    // Translations are replaced only when the state carries them; a null keeps the
                    // previous ones.
                    state.translations?.let {
                        productAdapter.translations = it
                    }
                }
                else -> {}
            }
        }
    }

    private inner class EventObserver : Observer<WishListEvent> {
        override fun onChanged(event: WishListEvent) {
            when (event) {
                is WishListEvent.ShowWarning -> {
                    (activity as BaseActivityMVVM).also {
                        it.setWarningMessage(event.resource)
                        // The cart badge is refreshed only when the event asks for it.
                        if (event.updateCartCount) {
                            it.updateCartCount()
                        }
                    }
                }
                is WishListEvent.GoToPDV -> {
                    navigator?.let {
                        // Product details are opened from the host activity with the event's
                        // product and the flag true.
                        DeepLinkNavigator.openProductDetails(it.activity, event.product, true)
                    }
                }
                is WishListEvent.GoToLogin -> {
                    navigator?.let {
                        it.activity.startActivityForResult(GaltetiaAccountActivity.getInstance(it.activity), event
                                .requestCode)
                    }
                }
                is WishListEvent.GoToVariationBottomSheet -> {
                    navigator?.let {
                        // The sheet is shown on the activity's fragment manager, not this
                        // fragment's, so it is tied to the host activity rather than to this
                        // fragment.
                        com.mobile.products.variation.VariationDialogFragment.newInstance(event
                            .variationDialogFragmentParameters).show(it.activity.supportFragmentManager, null)
                    }
                }
                is WishListEvent.HideWarning -> {
                    navigator?.let { navigator ->
                        when (navigator.activity) {
                            is JalroTorNavController.NavControllerProvider -> {
                                val navController = (navigator.activity as JalroTorNavController.NavControllerProvider).getNavController()
                                navController?.showLastViewed()
                            }
                            else -> DeepLinkNavigator.openLastViewedList(navigator.activity)
                        }
                    }
                }
                is WishListEvent.GoBack -> {
                    navigator?.let {
                        val bundle = Bundle()
                        val fragmentType = FragmentType.SHOPPING_CART
                        bundle.putSerializable("com.mobile.view.FragmentType", fragmentType)
                        val hostActivity = it.activity
                        val initialIntent = Intent().putExtras(bundle)
                        val applicationContext = hostActivity.applicationContext
                        // the cart screen is opened on a copy of the intent, clearing the activities above it
                        val cartIntent = initialIntent.putExtra("com.mobile.view.FragmentType", fragmentType.name)
                                .clone() as Intent
                        cartIntent.setClass(applicationContext, CartActivity::class.java)
                        // Assigning flags replaces any flags already on the cloned intent, leaving
                        // only FLAG_ACTIVITY_CLEAR_TOP.
                        cartIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        hostActivity.startActivity(cartIntent)
                    }
                }
                is WishListEvent.GoToCrossSell -> {
                    // Does not depend on navigator, so it runs even when the fragment has no
                    // ActivityHolder, and it always targets the cart screen.
                    CrossSellDialogFragment.newInstance(event.crossSell, CrossSellDialogFragment.GoToScreen.CART,
                            screenRequester).show(parentFragmentManager, null)
                }
                is WishListEvent.GoToHome -> {
                    navigator?.let {
                        // ShopActivity is started first and finishAffinity then finishes this
                        // activity and the ones below it in the task, leaving the shop screen.
                        it.activity?.startActivity(Intent(it.activity, ShopActivity::class.java))
                        it.activity?.finishAffinity()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Request code compared in onActivityResult.
         */
        private const val SIGN_FOR_REMOVE_ITEM = 111
    }
}
