/*
 * Shows a list of open orders and switches between content, error and empty sections based on
 * screen states pushed by a view model. onCreateView builds the binding by looking up each
 * required child view. onViewCreated then sets up the RecyclerView, subscribes to two streams and
 * asks for the first load. Screen states drive what stays visible, while effects are one-shot
 * actions such as navigation or toggling the pagination spinner. Clicks from list items and the
 * error view are forwarded to the view model as events rather than handled here.
 */
package com.mobile.jalrotor.order.list.openorders

import delegates.autoCleared
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mobile.jalrotor.JalroTorActivity
import com.mobile.jaccount.order.OrdersContract
import com.mobile.jaccount.order.OrdersFragment
import com.mobile.jalrotor.order.list.openorders.OpenOrdersContract.DeleteAddress as ViewEvent
import com.mobile.jalrotor.order.list.openorders.OpenOrdersContract.FetchRecommendationsBoughtTogether.Screen as LiveEvents
import com.mobile.jalrotor.order.list.openorders.OpenOrdersContract.FetchRecommendationsBoughtTogether.Effect as SingleLiveEvents
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.shop.ShopActivity
import com.mobile.view.error.ErrorView
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.jalrotor.R
import app.binding.EmptyOrderBinding
import app.binding.ListContentBinding as OpenOrdersFragmentBinding
import errorview.ErrorViewBinder
import listeners.AddressListActionListener
import app.openorders.listeners.OpenOrdersFilterClickListener
import orderlist.OrderItemAdapter
import orderlist.OrderItemClickListener
import viewmodel.factory.JalrotorViewModelFactory

class OpenOrdersFragment : Fragment(), OrderItemClickListener, AddressListActionListener {

    /**
     * Consumed once in onStart: when true, a ClearAndReload event is sent and the flag is reset,
     * so later starts do not reload again.
     */
    var shouldReloadOnStart: Boolean = false

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this, ...), so
     * the same instance is returned across view recreations.
     */
    val viewModel: OpenOrdersContract.FetchOrder by lazy {
        val factory = JalrotorViewModelFactory.factory
        ViewModelProvider(this, factory)[OpenOrdersViewModel::class.java]
    }

    /**
     * Assigned only in onCreateView, so any method reading it must run after the view has been
     * created.
     */
    var binding: OpenOrdersFragmentBinding by autoCleared()

    // region OrderItemClickListener

    override fun onOrderItemClick(orderItem: OrderItemModel) {
        // Navigation does not happen here; the fragment opens details only when a GoToDetails
        // effect arrives in configureViewStateSingleLiveEvents.
        viewModel.onUserInteraction(ViewEvent.NavigateToDetails(orderItem))
    }

    // endregion

    // region AddressListActionListener

    override fun onSecondaryAction() {
    }

    override fun onRetry() {
        // Called from the error view bound in configureViewStateLiveEvents, which passes this
        // fragment as its listener.
        viewModel.onUserInteraction(ViewEvent.Retry)
    }

    // endregion

    // region Core Orders UI Rendering

    fun renderViewState(screen: LiveEvents) {
        // Loading and success both keep the content visible, and each state shows one section,
        // e.g. ErrorScreen shows only the error view. Pagination loading never reaches this
        // method, so the list stays on screen while more pages load.
        binding.linOpenOrdersContentScreen.isVisible = screen is LiveEvents.SuccessScreen || screen is LiveEvents.LoadingScreen
        binding.errorView.isVisible = screen is LiveEvents.ErrorScreen
        binding.containerOpenOrdersEmptyView.root.isVisible = screen is LiveEvents.NoOrdersScreen
    }

    // endregion

    // region Fragment Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes attachToRoot false because the fragment manager attaches the returned view
        // itself.
        val view = inflater.inflate(R.layout.open_orders_fragment, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.container_open_orders_empty_view
        val emptyView = ViewBindings.findChildViewById<View>(view, R.id.container_open_orders_empty_view)
        if (emptyView != null) {
            val emptyBinding = EmptyOrderBinding.bind(emptyView)
            missingId = R.id.error_view
            val errorView = ViewBindings.findChildViewById<ErrorView>(view, R.id.error_view)
            if (errorView != null) {
                // The root is cast to FrameLayout and passed twice to the binding, once as its
                // root and once as a second field.
                val rootLayout = view as FrameLayout
                missingId = R.id.lin_open_orders_content_screen
                val contentScreen = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lin_open_orders_content_screen)
                if (contentScreen != null) {
                    missingId = R.id.pb_open_orders_infinite_loading
                    val infiniteLoading = ViewBindings.findChildViewById<FrameLayout>(view, R.id.pb_open_orders_infinite_loading)
                    if (infiniteLoading != null) {
                        missingId = R.id.pb_open_orders_pagination_loading
                        // The pagination ProgressBar must exist, but it is not stored in the
                        // binding.
                        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_open_orders_pagination_loading) != null) {
                            missingId = R.id.rv_open_orders
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_open_orders)
                            if (recyclerView != null) {
                                binding = OpenOrdersFragmentBinding(
                                    rootLayout,
                                    emptyBinding,
                                    errorView,
                                    rootLayout,
                                    contentScreen,
                                    infiniteLoading,
                                    recyclerView
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. missingId then names that view, e.g. a
        // missing error_view leaves missingId at R.id.error_view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one, which follows the OnLoadInitial sent in
        // onViewCreated.
        viewModel.onUserInteraction(ViewEvent.OnResume)
    }

    override fun onStart() {
        super.onStart()
        if (shouldReloadOnStart) {
            viewModel.onUserInteraction(ViewEvent.ClearAndReload)
            shouldReloadOnStart = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets this fragment as its OrderItemClickListener, so item taps come back to
        // onOrderItemClick.
        binding.rvOpenOrders.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = OrderItemAdapter(this@OpenOrdersFragment)
        }

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // callbacks only run while binding holds the current view.
        viewModel.screenEvents().observe(viewLifecycleOwner, ::configureViewStateLiveEvents)
        viewModel.effectEvents().observe(viewLifecycleOwner, ::configureViewStateSingleLiveEvents)

        // Requested every time the view is created, not only on the first creation of the
        // fragment.
        viewModel.onUserInteraction(ViewEvent.OnLoadInitial)
    }

    // endregion

    // region Interpret Screen & Effect State Updates

    private fun configureViewStateLiveEvents(screen: LiveEvents) {
        when (screen) {
            is LiveEvents.SuccessScreen -> {
                renderViewState(screen)
                // An empty list in a success state leaves the adapter's current orders and loading
                // flag as they were.
                val items = screen.openOrders
                // Every success sets the one listener that asks for the next pages, so a recreated
                // view gets it too when a later page is shown again.
                binding.rvOpenOrders.clearOnScrollListeners()
                // The listener receives this fragment so it can request further pages.
                binding.rvOpenOrders.addOnScrollListener(PaginationScrollListener(this))
                (binding.rvOpenOrders.adapter as? OrderItemAdapter)?.apply {
                    showExtras = false
                    if (items.isNotEmpty()) {
                        loading = false
                        orders.clear()
                        orders.addAll(items)
                        notifyDataSetChanged()
                    }
                }
            }
            is LiveEvents.NoOrdersScreen -> {
                renderViewState(screen)
                binding.containerOpenOrdersEmptyView.apply {
                    emptyTitleText.text = getString(com.zando.android.app.R.string.order_empty_open_title)
                    startShoppingButton.setOnClickListener(OpenOrdersFilterClickListener(this@OpenOrdersFragment))
                }
            }
            is LiveEvents.LoadingScreen -> if (!screen.isPaginationRequest) {
                renderViewState(screen)
                (binding.rvOpenOrders.adapter as? OrderItemAdapter)?.apply {
                    // The loading flag is raised together with clearing the orders, so the adapter
                    // renders its loading state instead of stale items.
                    loading = true
                    orders.clear()
                    orders.addAll(emptyList())
                    notifyDataSetChanged()
                }
            }
            is LiveEvents.ErrorScreen -> if (screen.isPaginationError) {
                val layoutManager = binding.rvOpenOrders.layoutManager as? LinearLayoutManager
                val lastVisiblePosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                // Moves the list back a few rows after a failed page load. With last fully visible
                // position 10, desiredPosition is 6, and it scrolls only if the adapter has more
                // than 6 items. If no item is fully visible the position is -1, giving -5, so no
                // scroll happens.
                val desiredPosition = lastVisiblePosition - 4
                if (desiredPosition > 0
                    && (binding.rvOpenOrders.adapter as? OrderItemAdapter)?.getItemCount() ?: 0 > desiredPosition
                ) {
                    binding.rvOpenOrders.smoothScrollToPosition(desiredPosition)
                }
                (activity as? BaseActivityMVVM)?.setWarningMessage(screen.resource)
            } else {
                // A null error code is passed on as 1.
                ErrorViewBinder.bind(binding.errorView, screen.resource.code ?: 1, lifecycle, this)
                renderViewState(screen)
            }
            is LiveEvents.SessionExpiredScreen -> when (val parent = parentFragment) {
                is OrdersFragment -> parent.renderViewState(OrdersContract.ViewState.LiveEvents.Unauthenticated)
            }
        }
    }

    /**
     * One-shot effects are handled once each and do not repeat after the view is recreated, unlike
     * screen states.
     */
    private fun configureViewStateSingleLiveEvents(effect: SingleLiveEvents) {
        when (effect) {
            is SingleLiveEvents.GoToDetails -> (activity as? JalroTorActivity)?.getNavController()?.showOrderDetails(effect.orderItem)
            is SingleLiveEvents.ShowPaginationLoading -> binding.pbOpenOrdersInfiniteLoading.isVisible = effect.shouldShowPagination
            is SingleLiveEvents.HideLoading -> {
                // Opens ShopActivity, then finishAffinity closes this activity and those below it
                // in the task that share its affinity.
                activity?.let { it.startActivity(Intent(it, ShopActivity::class.java)) }
                activity?.finishAffinity()
            }
        }
    }

    // endregion

    companion object
}
