/*
 * Shows the user's recently viewed products and, when there are none, a recommendations carousel,
 * all driven by a view model. Clicks from the list adapter, error view and buttons reach this
 * fragment through its listener interfaces and are passed on as LastViewedAction values via
 * setLastViewedListener. The view model answers on two channels. lastViewedLiveData carries a
 * screen state that picks which section is visible. lastViewedFlow carries one-off events that
 * update cart messages or open the cross-sell dialog, variation sheet, product page, cart or shop.
 * Navigation goes through navigator, which is set on attach and view creation and cleared on
 * detach.
 */
package com.mobile.jaccount.lastviewed

import delegates.autoCleared
import listeners.AddressListActionListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.LayoutDirection
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listeners2.AccountListClickListener
import app.ui.listeners2.FragmentClickListener
import com.mobile.cartmodule.CartActivity
import com.mobile.components.customfontviews.TextView
import com.mobile.components.recycler.EdgeSpacingItemDecoration
import com.mobile.components.recycler.HorizontalListView
import com.mobile.controllers.fragments.FragmentType
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.jalrotor.JalroTorActivity
import com.mobile.jaccount.databinding.FragmentLastViewedBinding
import com.mobile.jalrotor.lastviewed.LastViewedEvent.CartEvent
import com.mobile.jalrotor.lastviewed.LastViewedEvent.ClearedEvent
import com.mobile.jalrotor.lastviewed.LastViewedEvent.GoToPDV as GoToPdv
import com.mobile.jalrotor.lastviewed.LastViewedEvent.GoToVariationBottomSheet
import com.mobile.jalrotor.lastviewed.LastViewedEvent.IncreaseQuantityCartError
import com.mobile.jalrotor.lastviewed.LastViewedEvent.IncreaseQuantityCartSuccess
import com.mobile.jalrotor.lastviewed.LastViewedEvent.RecommendedProducts
import com.mobile.jalrotor.lastviewed.LastViewedEvent.ResetEvent
import com.mobile.jalrotor.lastviewed.LastViewedState.LastViewedError
import com.mobile.jalrotor.lastviewed.LastViewedState.LastViewedIdle
import com.mobile.jalrotor.lastviewed.LastViewedState.LastViewedLoaded
import com.mobile.jalrotor.lastviewed.LastViewedState.LastViewedLoading
import com.mobile.jalrotor.lastviewed.LastViewedModel as LastViewedViewModel
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.products.cart.crosssell.CrossSellDialogFragment.GoToScreen.CONTINUE_SHOPPING
import com.mobile.products.cart.crosssell.CrossSellDialogFragment.ScreenRequester
import com.mobile.products.details.ProductPreview
import com.mobile.products.variation.VariationDialogFragment
import com.mobile.shop.ShopActivity
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import com.zando.android.app.R.id as ViewIds
import errorview.bind
import app.lastviewed3.LastViewedAdapter
import app.lastviewed3.LastViewedEventHandler
import com.mobile.utils.ui.WarningMessage
import app.analytics.Logger2.logCallerStack
import com.mobile.jalrotor.navigation.ActivityHolder as ActivityRouter
import com.mobile.jalrotor.navigation.ActivityHolder.ActivityHolderProvider as ActivityRouterProvider
import recommendations.RecommendedProductsAdapter
import recommendations.RecommendedProductsListener
import app.callbacks2.VariationDialogFragmentParameters
import viewmodel.factory.JalrotorViewModelFactory
import com.mobile.jalrotor.lastviewed.LastViewedAction

/**
 * Implements the list, error-view and recommendation listener interfaces, so every UI callback
 * comes back here and is turned into a view model action.
 */
class LastViewedFragment : Fragment(),
    ActivityRouterProvider,
    LastViewedEventHandler,
    AddressListActionListener,
    RecommendedProductsListener {
    companion object

    /**
     * Router to the host activity, also handed out through getActivityHolder. Navigation events
     * return early while it is null, for example after onDetach.
     */
    private var navigator: ActivityRouter? = null
    override fun getActivityHolder(): ActivityRouter? {
        return navigator
    }

    /**
     * Created once per fragment instance, so it outlives view re-creation; it is re-attached to
     * the RecyclerView on each Loaded state.
     */
    private val adapter = LastViewedAdapter(this)
    /**
     * Built on first access and scoped to this fragment through ViewModelProvider, so the same
     * instance is returned after configuration changes.
     */
    internal val viewModel: LastViewedViewModel by lazy {
        val factory = JalrotorViewModelFactory.factory
        ViewModelProvider(this, factory).get(LastViewedViewModel::class.java)
    }

    /**
     * Assigned in onCreateView; observers read it only through viewLifecycleOwner, which keeps
     * those reads within the view's lifetime.
     */
    internal var binding: FragmentLastViewedBinding by autoCleared()

    override fun onSecondaryAction() {
    }

    override fun onProductClicked(product: ProductRegular) {
        // The fragment does not navigate here; the product page is opened in the GoToPdv branch of
        // the event observer.
        viewModel.setLastViewedListener(LastViewedAction.NavigateToPdv(product))
    }

    override fun onProductClicked(
        position: Int,
        productRegular: ProductRegular
    ) {
        // The position is ignored, so both click overloads behave the same.
        onProductClicked(productRegular)
    }

    override fun onVariationClicked(
        product: ProductMultiple,
        sku: String,
    ) {
        // Uses the same parameters as the multi-variation path of onAddToCartClicked, with
        // LAST_VIEWED as the requester.
        viewModel.setLastViewedListener(
            LastViewedAction.NavigateToVariationBottomSheet(
                VariationDialogFragmentParameters(
                    product,
                    false,
                    ScreenRequester.LAST_VIEWED,
                    sku,
                    "",
                    ""
                )
            )
        )
    }

    override fun onAddToCartClicked(
        product: ProductMultiple,
        sku: String,
    ) {
        // A product with several simple variations needs a choice first, so the variation sheet
        // opens; otherwise the given sku is added to the cart directly.
        if (product.hasMultiSimpleVariations()) {
            viewModel.setLastViewedListener(
                LastViewedAction.NavigateToVariationBottomSheet(
                    VariationDialogFragmentParameters(
                        product,
                        false,
                        ScreenRequester.LAST_VIEWED,
                        sku,
                        "",
                        ""
                    )
                )
            )
        } else {
            viewModel.setLastViewedListener(LastViewedAction.AddToCart(product, sku))
        }
    }

    override fun onRetry() {
        // Sends the same ClearAll action that onResume sends, so a retry repeats the request made
        // on resume.
        viewModel.setLastViewedListener(LastViewedAction.ClearAll)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the host's router when the host provides one; otherwise it logs the caller stack
        // and navigator stays null until onViewCreated.
        if (context is ActivityRouterProvider) {
            navigator = context.getActivityHolder()
        } else {
            logCallerStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager adds the returned root itself.
        binding = FragmentLastViewedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the activity reference so that later navigation events return early.
        navigator = null
    }

    override fun onResume() {
        super.onResume()
        (activity as? JalroTorActivity)?.supportActionBar?.setTitle(R.string.recently_viewed)
        // Runs on every resume, including a return from the product page or the cart, so the state
        // is requested again each time.
        viewModel.setLastViewedListener(LastViewedAction.ClearAll)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.lastViewedLiveData.observe(viewLifecycleOwner) {
            with(binding) {
                // Each section is tied to one state type, so for these four states only the
                // matching section shows. The clear-all button appears only with a loaded list.
                errorView.isVisible = it is LastViewedError
                loadingState.isVisible = it is LastViewedLoading
                emptyState.root.isVisible = it is LastViewedIdle
                lastviewedSection.isVisible = it is LastViewedLoaded
                clearAllButton.isVisible = it is LastViewedLoaded
                // Hidden unless the state is Loaded. In the Idle branch below,
                // showRecommendedProducts makes it visible again, so the order of these steps
                // matters.
                emptyState.root.findViewById<View>(ViewIds.home_teaser_top_seller_section_title).isVisible =
                    it is LastViewedLoaded

                if (it is LastViewedLoaded) {
                    // A new layout manager is set on every Loaded emission.
                    rvLastViewed.layoutManager = LinearLayoutManager(
                        /* context = */ requireContext(),
                        /* orientation = */ androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                        /* reverseLayout = */ false,
                    )
                    // A null productMultiples becomes an empty list, so the adapter never receives
                    // null.
                    adapter.products = it.products.productMultiples ?: emptyList()
                    rvLastViewed.adapter = adapter
                } else if (it is LastViewedIdle) {
                    with(emptyState.startShoppingButton) {
                        // Routes the start-shopping button back to this fragment through
                        // AccountListClickListener.
                        setOnClickListener(
                            AccountListClickListener(
                                this@LastViewedFragment, 1
                            )
                        )
                    }
                    // Fills the carousel with five default-constructed ProductRegular objects. A
                    // later RecommendedProducts event replaces the adapter with real products.
                    showRecommendedProducts(List(5) { ProductRegular() })
                } else if (it is LastViewedError) {
                    // This fragment is passed as the listener, so the error view's retry reaches
                    // onRetry.
                    errorView.bind(it.errorCode, lifecycle, this@LastViewedFragment)
                }
            }

        }
        viewModel.lastViewedFlow.observe(viewLifecycleOwner) { event ->
            when (event) {
                is IncreaseQuantityCartError -> {
                    (activity as BaseActivityMVVM).setWarningMessage(event.resource)
                }
                is IncreaseQuantityCartSuccess -> {
                    (activity as BaseActivityMVVM).setWarningMessage(event.resource)
                    (activity as BaseActivityMVVM).updateCartCount()
                    // The cross-sell dialog appears only when the changed simple's quantity is
                    // exactly 1. A quantity of 2, or missing data, which compares as null, returns
                    // here after the message and cart count are updated.
                    if (event.resource.data?.productChanged?.simple?.quantity != 1) return@observe
                    val crossSell = event.crossSell
                    // Holds the router, not a dialog; nothing is shown if the fragment is
                    // detached.
                    val crossSellDialog = navigator ?: return@observe
                    crossSell?.let {
                        CrossSellDialogFragment.newInstance(
                            crossSell = it,
                            goToScreen = CONTINUE_SHOPPING,
                            screenRequester = ScreenRequester.LAST_VIEWED,
                        )
                            .show(crossSellDialog.activity.supportFragmentManager, null)
                    }
                }
                is CartEvent.UpdateCartItemsQuantity -> {
                    (activity as? BaseActivityMVVM)?.updateCartCount()
                    (activity as BaseActivityMVVM).setWarningMessage(null as WarningMessage?)
                }
                is CartEvent.EventError -> {
                    (activity as BaseActivityMVVM).setWarningMessage(null as WarningMessage?)
                }
                is ClearedEvent -> {
                    // Starts the shop screen, then finishAffinity finishes this activity and the
                    // ones below it with the same affinity in the task, so the shop screen is left
                    // in their place.
                    val fragmentActivity = activity
                    fragmentActivity?.startActivity(
                        Intent(fragmentActivity, ShopActivity::class.java)
                    )
                    fragmentActivity?.finishAffinity()
                }
                is ResetEvent -> {
                    val navigator = navigator ?: return@observe
                    val bundle = Bundle()
                    bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.SHOPPING_CART)
                    val hostActivity: Context = navigator.activity
                    val initialIntent = Intent().putExtras(bundle)
                    val applicationContext = hostActivity.applicationContext
                    val cartIntent = initialIntent
                        .putExtra("com.mobile.view.FragmentType", FragmentType.SHOPPING_CART.name)
                        .clone() as Intent
                    // Gives an explicit target of CartActivity. With FLAG_ACTIVITY_CLEAR_TOP, an
                    // existing CartActivity in the task is brought forward and the activities
                    // above it are closed.
                    cartIntent.setClass(applicationContext, CartActivity::class.java)
                    cartIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    hostActivity.startActivity(cartIntent)
                }
                is GoToVariationBottomSheet -> {
                    // The sheet is shown on the host activity's fragment manager, not this
                    // fragment's child manager.
                    val navigator = navigator ?: return@observe
                    VariationDialogFragment
                        .newInstance(event.variationDialogFragmentParameters)
                        .show(navigator.activity.supportFragmentManager, null)
                }
                is GoToPdv -> {
                    val navigator = navigator ?: return@observe
                    // Converts the regular product into the preview form that openProductDetails
                    // takes.
                    val product = ProductPreview.fromProductRegular(event.product)
                    DeepLinkNavigator.openProductDetails(navigator.activity, product, true)
                }
                is RecommendedProducts -> {
                    with(binding) {
                        emptyState.recommendedSection.isVisible =
                            event.products.isNotEmpty()
                        // With an empty list the section stays hidden and the carousel setup is
                        // skipped, but the start-shopping listener below is still set.
                        if (event.products.isNotEmpty()) {
                            emptyState.root.findViewById<TextView>(ViewIds.home_teaser_top_seller_section_title)
                                .setText(requireContext().getString(R.string.recommended_for_you))
                            val horizontalList =
                                emptyState.root.findViewById<HorizontalListView>(ViewIds.home_teaser_top_sellers_horizontal_list)

                            // Guards against stacking another spacing decoration each time this
                            // event repeats.
                            if (horizontalList.itemDecorationCount == 0) {
                                horizontalList.addItemDecoration(
                                    EdgeSpacingItemDecoration(requireContext())
                                )
                            }

                            // Sets the carousel direction from the current layout direction, true
                            // for right-to-left locales.
                            horizontalList.setLocaleDirection(
                                requireContext()?.resources?.configuration?.layoutDirection == LayoutDirection.RTL
                            )
                            showRecommendedProducts(event.products)
                            val seeAllButton =
                                emptyState.root.findViewById<View>(ViewIds.teaser_see_all_button)
                            // Must run after showRecommendedProducts, which makes this button
                            // visible.
                            seeAllButton.visibility = View.GONE
                        }
                        with(emptyState.startShoppingButton) {
                            setOnClickListener(
                                AccountListClickListener(
                                    this@LastViewedFragment, 1
                                )
                            )
                        }
                    }
                }
            }
        }

        // Replaces whatever onAttach found with a router on the current activity, so navigation
        // works even when the host is not a provider.
        navigator = ActivityRouter(requireActivity())

        // Clicks on clear-all come back to this fragment through FragmentClickListener.
        binding.clearAllButton.setOnClickListener(FragmentClickListener(this, 1))
    }

    /**
     * Finds the carousel views inside the empty-state layout and makes the title and see-all
     * button visible. It then sets a new tracked adapter on each call, so the latest list always
     * replaces the previous one. Callers that want see-all hidden must do so after this returns.
     */
    fun showRecommendedProducts(products: List<ProductRegular>) {
        val horizontalList = binding.emptyState.root.findViewById<HorizontalListView>(
            ViewIds.home_teaser_top_sellers_horizontal_list
        )
        val listTitle =
            binding.emptyState.root.findViewById<View>(ViewIds.home_teaser_top_seller_section_title)
        listTitle.visibility = View.VISIBLE

        val listAll =
            binding.emptyState.root.findViewById<View>(ViewIds.teaser_see_all_button)
        listAll.visibility = View.VISIBLE
        val recommendedProductsAdapter = RecommendedProductsAdapter(products, this, 0)
        recommendedProductsAdapter.trackOrigin =
            "Account_recently_viewed_reco_products_carousel_recommended-for-you"
        horizontalList.adapter = recommendedProductsAdapter
    }
}
