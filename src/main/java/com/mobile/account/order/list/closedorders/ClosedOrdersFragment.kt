/*
 * Shows a user's closed orders in a vertical list driven by a view model that is created lazily
 * through a shared factory. The fragment sends view events (Init, Resume, Load, OrderClick) to the
 * view model and observes two streams back: lasting view states that pick the content, error or
 * empty screen and fill the adapter, and one-off events for the loading spinner and navigation.
 * The parent can set shouldReload so that orders are loaded again on the next start.
 */
package com.mobile.account.order.list.closedorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.account.AccountActivity
import com.mobile.account.AccountViewModelFactory
import com.mobile.account.order.OrdersContract
import com.mobile.account.order.OrdersFragment
import com.mobile.account.order.list.adapter.ClosedOrdersAdapter
import com.mobile.account.order.list.adapter.ClosedOrdersListener
import com.mobile.account.order.list.closedorders.ClosedOrdersContract.ViewState.LiveEvents
import com.mobile.account.order.list.closedorders.ClosedOrdersContract.ViewState.SingleLiveEvents
import com.mobile.data.orders.model.OrderItem
import com.mobile.ui.databinding.ClosedOrdersFragmentBinding
import com.mobile.view.ErrorStateCallback
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import kotlinx.android.synthetic.main.closed_orders_fragment.*
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class ClosedOrdersFragment : Fragment(), ClosedOrdersListener {

    private val viewModelLazy = lazy {
        // The factory is shared and created once on first use
        val factory = AccountViewModelFactory.instance ?: synchronized(AccountViewModelFactory::class.java) {
            // The instance is checked again inside the lock, so a thread that waited does not
            // replace a factory another thread has just stored.
            AccountViewModelFactory.instance ?: AccountViewModelFactory().also { AccountViewModelFactory.instance = it }
        }
        // The provider is scoped to this fragment, so later reads of the lazy value return the
        // same view model instance.
        ViewModelProvider(this, factory).get(ClosedOrdersViewModel::class.java)
    }
    /** When set, the orders are loaded again on the next start */
    var shouldReload = false

    companion object

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ClosedOrdersFragmentBinding.inflate(inflater, container, false)
        // Reading viewModel here is what first creates it, before the layout binds to it.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.listener = this
        // This is null when the view model does not implement ErrorStateCallback.
        binding.errorCallback = viewModel as? ErrorStateCallback
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rv_closed_orders?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rv_closed_orders?.adapter = ClosedOrdersAdapter(this)
        rv_closed_orders?.addOnScrollListener(ClosedOrdersScrollListener(this))

        // Both observers use the view lifecycle, so they are dropped when the view is destroyed
        // and are not doubled when it is created again.
        viewModel.viewState.observe(viewLifecycleOwner, Observer(::configureViewStateLiveEvents))
        viewModel.singleLiveEvents.observe(viewLifecycleOwner, Observer(::configureViewStateSingleLiveEvents))

        // Init is sent on every view creation, and only after the observers are attached, so the
        // states it causes are received.
        viewModel.sendEvent(ClosedOrdersContract.ClosedOrdersViewEvent.Init)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun configureViewStateLiveEvents(viewState: LiveEvents) {
        when (viewState) {
            is LiveEvents.ShowOrders -> {
                applyViewState(viewState)
                (rv_closed_orders?.adapter as? ClosedOrdersAdapter)?.addOrders(viewState.orders, true)
            }
            is LiveEvents.ClearOrders -> {
                // A clear that comes from paging is ignored; only a full clear empties the
                // adapter, sets its reachedEnd flag and redraws the list.
                if (!viewState.isPaging) {
                    (rv_closed_orders?.adapter as? ClosedOrdersAdapter)?.let {
                        it.reachedEnd = true
                        it.orders.clear()
                        it.orders.addAll(emptyList())
                        it.notifyDataSetChanged()
                    }
                    applyViewState(viewState)
                }
            }
            is LiveEvents.Error -> {
                if (viewState.showWarning) {
                    // The list scrolls back four rows from the last fully visible one, so position
                    // 10 goes to 6 and position 2 goes to 0. A warning keeps the current screen
                    // and only shows a message.
                    rv_closed_orders?.smoothScrollToPosition(((rv_closed_orders?.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() - 4).coerceAtLeast(0))
                    (activity as? BaseActivityMVVM)?.setWarningMessage(viewState.message)
                } else {
                    applyViewState(viewState)
                }
            }
            is LiveEvents.Empty -> {
                empty_order_title.text = getString(R.string.order_empty_closed_title)
                // The title and click listener are set again each time Empty arrives.
                bt_start_shopping.setOnClickListener(StartShoppingClickListener(this))
                applyViewState(viewState)
            }
            is LiveEvents.RefreshOrders -> {
                (parentFragment as? OrdersFragment)?.updateViewState(OrdersContract.ViewState.OrdersRefreshState.Refresh)
            }
            else -> {
            }
        }
    }

    override fun onOrderClick(orderItem: OrderItem) {
        viewModel.sendEvent(ClosedOrdersContract.ClosedOrdersViewEvent.OrderClick(orderItem))
    }

    private fun configureViewStateSingleLiveEvents(singleLiveEvents: SingleLiveEvents) {
        when (singleLiveEvents) {
            is SingleLiveEvents.Loading -> {
                val isloading = singleLiveEvents.isLoading
                // The spinner is shown or removed from layout to match the loading flag.
                pb_closed_orders_infinite_loading.visibility = if (isloading) View.VISIBLE else View.GONE
            }
            is SingleLiveEvents.OpenOrderDetails -> {
                (activity as? AccountActivity)?.accountNavigation?.openOrderDetails(singleLiveEvents.orderUrl)
            }
            is SingleLiveEvents.NavigateHome -> {
                (activity as? AccountActivity)?.accountNavigation?.showHome()
            }
        }
    }

    /**
     * The view model is exposed through its contract type, and the first read creates it.
     */
    val viewModel: ClosedOrdersContract.ClosedOrdersViewModelBase
        get() = viewModelLazy.value

    /** Shows the content, error or empty screen that fits the given state */
    fun applyViewState(viewState: LiveEvents) {
        // ShowOrders, ClearOrders, Error and Empty each make one container visible; any other
        // state hides all three.
        lin_closed_orders_content_screen.visibility = if (viewState is LiveEvents.ShowOrders || viewState is LiveEvents.ClearOrders) View.VISIBLE else View.GONE

        frame_closed_orders_error_screen.visibility = if (viewState is LiveEvents.Error) View.VISIBLE else View.GONE

        container_closed_orders_empty_view.visibility = if (viewState is LiveEvents.Empty) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Resume is sent on every resume, not only the first.
        viewModel.sendEvent(ClosedOrdersContract.ClosedOrdersViewEvent.Resume)
    }

    override fun onStart() {
        super.onStart()
        // The flag is read only here, so setting it while the fragment is already started takes
        // effect on the next start, and clearing it after Load sends one reload per request.
        if (shouldReload) {
            viewModel.sendEvent(ClosedOrdersContract.ClosedOrdersViewEvent.Load)
            shouldReload = false
        }
    }
}
