/*
 * Shows the order confirmation screen after checkout. The fragment turns user actions into
 * OpenOrdersContract messages for the view model through registerListener, and renders what comes
 * back on two LiveData streams. liveData carries view states: loading skeletons, an error, or the
 * order item list. events carries one-off effects such as warnings, navigation and an in-app
 * review prompt. onAttach must run before the view model is touched, because it builds the
 * factory, and binding is only usable between onCreateView and onDestroyView.
 */
package com.mobile.jcheckout.ordersuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.orders.success.OrderSuccessAdapter
import app.orders.success.OrderSuccessListener as OrderSuccessAdapterListener
import app.orders.success.OrderSuccessViewType

import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.mobile.ads.AdsProvider
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.jcheckout.JCheckoutActivity
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.newFramework.rest.cookies.AigCookieJar
import com.mobile.remote.common.AigHttpClient
import com.mobile.shop.ShopActivity
import com.mobile.tracking.gtm.AppTracker
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.jcheckout.R

import components.ComponentProvider
import checkout.orderreview.OrderSuccessCallbacks
import databinding.FragmentJcheckoutOrderSuccessBinding
import di.AppComponent
import di.DaggerViewModelFactory
import errorview.ErrorViewBinder
import ordersuccess.di.OrderSuccessComponent
import listeners.AddressListActionListener
import app.checkout.model.CheckoutItem
import app.navigation.ScreenHolder
import app.navigation.ScreenHolder.ScreenHost
import app.util.AppUtils
import app.checkout.skeleton.SkeletonAdapter
import app.analytics.CrashReporter
import app.analytics.Logger2.logError
import app.analytics.StringUtils.splitNonEmpty
import app.checkout.skeleton.Ordering

class OrderSuccessFragment : Fragment(), OrderSuccessAdapterListener, AddressListActionListener, ScreenHost {

    /**
     * Assigned in onAttach; the viewModels delegate reads it on first access, so the view model
     * must not be used before attach.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only between onCreateView and onDestroyView; the render methods dereference it with
     * !!, so they depend on being driven by observers bound to viewLifecycleOwner.
     */
    private var binding: FragmentJcheckoutOrderSuccessBinding? = null

    /**
     * Built as OrderSuccessViewModel but used only through the OrderSuccessCallbacks interface:
     * registerListener for input, liveData and events for output.
     */
    private val viewModel: OrderSuccessCallbacks by viewModels<OrderSuccessViewModel> { viewModelFactory }

    /**
     * Set by onScreenReady and cleared on detach; GoToTarget and GoToPdv events do nothing while
     * it is null.
     */
    private var navigationHost: ScreenHolder? = null

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Created lazily with this fragment as its listener and kept across view recreations;
     * bindOrderItems and the ResourceEvent branch attach it to the list.
     */
    private val orderSuccessAdapter: OrderSuccessAdapter by lazy { OrderSuccessAdapter(this) }


    /**
     * Forwards the ad target unchanged; no format check is done at this point.
     */
    override fun onAdEvent(target: String) {
        viewModel.registerListener(OpenOrdersContract.NavigateToTarget(target))
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScreenHolder.ScreenHost.inject(this@OrderSuccessFragment, context)
        val ctx = requireActivity().applicationContext
        // The component wraps the AppComponent looked up from the application context, and the
        // factory map gets a single entry, for OrderSuccessViewModel.
        val component = OrderSuccessComponent(ComponentProvider.find(ctx, AppComponent::class.java))
        viewModelFactory = DaggerViewModelFactory(mapOf(OrderSuccessViewModel::class.java to component.orderSuccessProvider))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared ad is released both on create and when the view is destroyed.
        AdsProvider.instance.release()


    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_jcheckout_order_success, container, false).also {
        binding = FragmentJcheckoutOrderSuccessBinding.bind(it)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Guarded because onResume may never have run, leaving the lateinit field unset; reading
        // it then would throw.
        if (::onBackPressedCallback.isInitialized) onBackPressedCallback.remove()
    }

    override fun onDestroyView() {
        // Dropped before super so the fragment keeps no views past their lifetime; the observers
        // bound to viewLifecycleOwner stop at the same point.
        binding = null
        AdsProvider.instance.release()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Clears navigationHost so later navigation events are ignored rather than sent to a
        // detached activity.
        onScreenReady(null)
    }

    override fun onResume() {
        super.onResume()

        // Back presses go to the view model as Dismiss instead of popping the fragment; the
        // callback is registered on each resume, replacing the previous one, and onDestroy
        // removes the one held here.
        if (::onBackPressedCallback.isInitialized) onBackPressedCallback.remove()
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback {
            viewModel.registerListener(OpenOrdersContract.Dismiss)
        }

        (activity as? JCheckoutActivity)?.supportActionBar?.setTitle(com.zando.android.app.R.string.checkout_label)
            // Reported as a page view on every resume, not only on first display.
            AppTracker.getInstance().trackCurrentPage("Checkout","Success","Success",false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers follow the view lifecycle, so each new view gets fresh observers and they
        // stop once the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner, ::renderViewState)
        viewModel.events.observe(viewLifecycleOwner, ::renderViewEvent)

        // Only on a fresh creation: after recreation with saved state no fetch is sent, and the
        // screen shows whatever the view model's LiveData redelivers.
        if (savedInstanceState == null) {
            arguments?.getString(DATA_KEY)?.let { order_number ->
                viewModel.registerListener(OpenOrdersContract.FetchOrder(order_number))
            }
            // Sent after FetchOrder, so the view model receives the two requests in that order.
            viewModel.registerListener(OpenOrdersContract.DeleteAddress)
        }
    }

    private fun renderViewState(state: OrderSuccessViewState) {
        with(binding!!) {
            when (state) {
                is OrderSuccessViewState.ErrorOrderSuccess -> {
                    orderSuccessErrorView.setVisibility(View.VISIBLE)
                    recycledViewOrderSuccess.setVisibility(View.GONE)
                    // The error view is bound only when an error code is present; otherwise it
                    // is shown with whatever it last held.
                    state.res.code?.let {
                        ErrorViewBinder.bind(orderSuccessErrorView, it, lifecycle, this@OrderSuccessFragment)
                    }
                }
                is OrderSuccessViewState.Loading -> {
                    // Loading leaves the visibility of the error view and list untouched and only
                    // swaps the rows; if listOfSkeletons is empty, bindOrderItems falls through
                    // and submits an empty order list.
                    bindOrderItems(placeholders = state.listOfSkeletons)
                }
                is OrderSuccessViewState.OrderSuccess -> {
                    orderSuccessErrorView.setVisibility(View.GONE)
                    recycledViewOrderSuccess.setVisibility(View.VISIBLE)
                    bindOrderItems(orderItems = state.items)
                    // Waits until the fragment is resumed, reads the session cookie from the
                    // shared HTTP client's cookie jar and asks for a wallet refresh with it; each
                    // OrderSuccess state delivered launches another such request.
                    lifecycleScope.launchWhenResumed {
                        val cookies = (AigHttpClient.aigHttpClient.cookieJar as AigCookieJar).galtetiaSessionCookie
                        viewModel.registerListener(OpenOrdersContract.ForceWalletUpdate(cookies))
                    }
                }
            }
        }
    }

    private fun renderViewEvent(event: AdsDataSource) {
        when (event) {
            is AdsDataSource.ResourceEvent -> {
                // The hosting activity must be a BaseActivityMVVM to show the warning; the order
                // adapter is then reattached, replacing any skeleton adapter.
                with(activity as BaseActivityMVVM) {setWarningMessage(event.resource)}
                binding!!.recycledViewOrderSuccess.adapter = orderSuccessAdapter
            }
            is AdsDataSource.FailureEffect -> {
                // Requests a review flow from the Play review API and launches it only if that
                // request succeeded; a failed request is ignored.
                var reviewManager: ReviewManager = ReviewManagerFactory.create(requireContext())
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewManager.launchReviewFlow(requireActivity(), task.result)
                    }
                }
            }
            is AdsDataSource.GoToTarget -> {
                navigationHost?.let { host ->
                    // A target is expected as "<fragment type>::<link>"
                    val targetSplit = splitNonEmpty(event.target, "::")
                    // A target such as "a::b::c" splits into three parts, fails this check and is
                    // only logged; with exactly two parts the first is used both as fragment type
                    // and as label, the second as the link.
                    if (targetSplit.size == 2) {
                        val destination = AppUtils.toFragmentType(targetSplit[0])
                        val url: String = targetSplit.getOrNull(1).orEmpty()
                        DeepLinkNavigator.navigateWithDefaults(host.activity, destination, url, targetSplit[0], "")
                    } else {
                        logError("Target link in a wrong format!")
                    }
                }
            }
            is AdsDataSource.GoToPdv -> {
                // Like GoToTarget, this is dropped while no navigation host is set.
                navigationHost?.let { host ->
                    DeepLinkNavigator.openProductDetails(host.activity, event.product, false)
                }
            }
            is AdsDataSource.GoBack -> {
                // Starts ShopActivity with FLAG_ACTIVITY_CLEAR_TOP, so if it is already in the
                // task the activities above it are cleared, then finishes the current activity.
                activity?.let { appCompatActivity ->
                    val shopActivityClass = try {
                        ShopActivity::class.java
                    } catch (e: Exception) {
                        CrashReporter.recordException(e)
                        null
                    }
                    Intent(activity, shopActivityClass).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }.run(appCompatActivity::startActivity)
                }
                activity?.finish()
            }
        }
    }

    override fun onProductClick(product: ProductRegular) {
        viewModel.registerListener(OpenOrdersContract.NavigateToPdv(product))
    }

    /**
     * The block string becomes the argument of a viewed-together recommendations request.
     */
    override fun onTextChanged(block: String) {
        viewModel.registerListener(OpenOrdersContract.FetchRecommendationsViewTogether(block))
    }

    override fun onScreenReady(screenHolder: ScreenHolder?) {
        this.navigationHost = screenHolder
    }

    /**
     * The clicked target is sent as a bought-together recommendations request, not as navigation.
     */
    override fun onLinkClick(target: String) {
        viewModel.registerListener(OpenOrdersContract.FetchRecommendationsBoughtTogether(target))

    }

    /**
     * The action string is forwarded as the order detail to open.
     */
    override fun onItemAction(action: String) {
        viewModel.registerListener(OpenOrdersContract.NavigateToOrderDetail(action))
    }

    /**
     * This dismiss requests user recommendations; back presses send Dismiss instead.
     */
    override fun onDismiss() {
        viewModel.registerListener(OpenOrdersContract.FetchRecommendationsForUser)
    }

    /**
     * Repeats the initial fetch with the same order number; nothing is sent if the arguments hold
     * none.
     */
    override fun onRetry() {
        arguments?.getString(DATA_KEY)?.let { order_number ->
            viewModel.registerListener(OpenOrdersContract.FetchOrder(order_number))
        }
    }

    // Shows skeleton placeholders when given, otherwise maps the order items to their view types.
    private fun bindOrderItems(orderItems: List<CheckoutItem>? = emptyList(),
                               placeholders: List<Ordering>? = null){
        // Skeletons take precedence whenever the list is non-empty, even if order items were also
        // passed.
        if (!placeholders.isNullOrEmpty()){
            binding!!.recycledViewOrderSuccess.adapter = SkeletonAdapter(placeholders)
        }else{
            // Reassigned only when another adapter is attached, so repeated submissions do not
            // make a fresh setAdapter call on the RecyclerView.
            if (binding!!.recycledViewOrderSuccess.adapter !=  orderSuccessAdapter) {
                binding!!.recycledViewOrderSuccess.adapter = orderSuccessAdapter
            }
                orderSuccessAdapter.submitList(
                    orderItems.orEmpty().mapNotNull {
                        val item = if (it.type == "success") {
                            OrderSuccessViewType.SuccessSummaryType
                        } else {
                            if (it.type == "action_more_details") {
                                OrderSuccessViewType.SuccessButtonType
                            } else if (it.type == "gads") {
                                OrderSuccessViewType.PersonalizedHeaderType
                            } else if (it.type == "reco_products_carousel") {
                                when (it.strategy) {
                                    "bought-together" -> {
                                        OrderSuccessViewType.BoughtTogetherType
                                    }
                                    "viewed-together" -> {
                                        OrderSuccessViewType.ViewTogetherType
                                    }
                                    else -> {
                                        OrderSuccessViewType.RecoPersonalizedType
                                    }
                                }
                            } else if (it.isStep) {
                                OrderSuccessViewType.SuccessStepsType
                            } else {
                                null
                            }
                        }
                        if (item != null){
                            Pair(it, item)
                        }else{
                            null
                        }
                    }
                )


        }
    }

    companion object {
        /**
         * Argument key for the order number read in onViewCreated and onRetry.
         */
        const val DATA_KEY: String = "data"
    }

}
