/*
 * Shows the account's open orders as a scrolling list, with separate panels for content, errors
 * and the empty case. The fragment binds its view model into the layout, then attaches an adapter
 * and a paging scroll listener to the list. It observes two streams from the view model:
 * persistent view states, which decide which panel is visible and how the adapter changes, and
 * one-off events for navigation and the loading indicator. User clicks and lifecycle steps go back
 * to the view model as dispatched actions: initial load once the view exists, resume on every
 * resume, and start only when flagged.
 */
package com.mobile.account.order.list.openorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.account.AccountActivity
import com.mobile.account.AccountViewModelFactory
import com.mobile.account.order.OrdersContract.ViewState.OrdersRefreshState
import com.mobile.account.order.OrdersFragment
import com.mobile.account.order.list.closedorders.ClosedOrdersAdapter
import com.mobile.account.order.list.closedorders.ClosedOrdersListener
import com.mobile.account.order.list.openorders.OpenOrdersContract.OpenOrdersAction
import com.mobile.account.order.list.openorders.OpenOrdersContract.ViewState.LiveEvents
import com.mobile.account.order.list.openorders.OpenOrdersContract.ViewState.SingleLiveEvents
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.data.model.order.OrderItem
import com.mobile.error.ErrorStateCallback
import com.mobile.view.databinding.OpenOrdersFragmentBinding
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

/**
 * Acts as its own order-click listener, so the adapter, the binding and the scroll listener all
 * call back into this fragment.
 */
@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class OpenOrdersFragment : Fragment(), ClosedOrdersListener {

    /**
     * Built on first access. It reuses the shared factory held in the factory's static instance,
     * and creates and stores one only if none exists. The null check is repeated inside the class
     * lock, so two threads that both see null do not each install a factory.
     */
    val viewModel: OpenOrdersContract.OpenOrdersViewModel by lazy {
        // Shared factory instance, created once with double-checked locking
        var factory: ViewModelProvider.NewInstanceFactory? = AccountViewModelFactory.instance
        if (factory == null) {
            synchronized(AccountViewModelFactory::class.java) {
                factory = AccountViewModelFactory.instance
                if (factory == null) {
                    factory = AccountViewModelFactory()
                    AccountViewModelFactory.instance = factory
                }
            }
        }
        // After the block above, the factory is non-null, so the non-null assertion cannot fail
        // here.
        ViewModelProvider(this, factory!!).get(OpenOrdersViewModelImpl::class.java)
    }

    /**
     * Public flag read in onStart. When set, the next start dispatches one ScreenStartedAction and
     * then clears the flag, so later starts skip it until it is set again.
     */
    var loadOnStart = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: OpenOrdersFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.open_orders_fragment,
            container,
            false
        )

        binding.apply {
            this.viewModel = this@OpenOrdersFragment.viewModel
            this.lifecycleOwner = viewLifecycleOwner
            this.listener = this@OpenOrdersFragment
            // The error callback is the view model only if it implements ErrorStateCallback;
            // otherwise the binding gets null.
            this.errorCallback = this@OpenOrdersFragment.viewModel as? ErrorStateCallback
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initializing the recyclerview and add the adapter to it.
        view.findViewById<RecyclerView>(R.id.rv_open_orders)?.layoutManager =
            LinearLayoutManager(requireContext())
        // The closed-orders adapter is reused for open orders, with this fragment receiving its
        // order clicks.
        view.findViewById<RecyclerView>(R.id.rv_open_orders)?.adapter =
            ClosedOrdersAdapter(this@OpenOrdersFragment)

        view.findViewById<RecyclerView>(R.id.rv_open_orders)?.addOnScrollListener(
            OpenOrdersScrollListener(
                this@OpenOrdersFragment
            )
        )

        // handling the live data between vm and ui
        viewModel.viewState().observe(viewLifecycleOwner, Observer { viewState ->
            when (viewState) {
                is LiveEvents.OrderSelected -> {
                    // Shows the content panel first, then refreshes the selected order's row in
                    // the adapter.
                    renderViewState(viewState)
                    (view.findViewById<RecyclerView>(R.id.rv_open_orders)?.adapter as? ClosedOrdersAdapter)?.updateItem(
                        viewState.orderItem,
                        false
                    )
                }
                is LiveEvents.OrdersLoaded -> {
                    // Only the no-orders case is handled here. The adapter is marked as having
                    // reached its end and emptied, so scrolling stops requesting pages. A load
                    // that has orders changes nothing in this branch.
                    if (viewState.hasOrders.not()) {
                        (view.findViewById<RecyclerView>(R.id.rv_open_orders)?.adapter as? ClosedOrdersAdapter)?.apply {
                            endReached = true
                            items.clear()
                            items.addAll(emptyList())
                            notifyDataSetChanged()
                        }
                        renderViewState(viewState)
                    }
                }
                is LiveEvents.ErrorState -> {
                    // A warning keeps the current panel. The list scrolls back four rows from the
                    // last fully visible one, clamped at zero: 10 gives 6, and 2 or no visible row
                    // (-1) gives 0. The message then goes to the host activity.
                    if (viewState.showWarning) {
                        view.findViewById<RecyclerView>(R.id.rv_open_orders)?.let {
                            it.smoothScrollToPosition(
                                (it.layoutManager as LinearLayoutManager)
                                    .findLastCompletelyVisibleItemPosition().minus(4).coerceAtLeast(0)
                            )
                        }
                        (activity as? BaseActivityMVVM)?.setWarningMessage(viewState.message)
                    } else {
                        // A non-warning error replaces the content with the error panel.
                        renderViewState(viewState)
                    }
                }
                is LiveEvents.ScreenState -> {
                    (parentFragment as? OrdersFragment)?.updateViewState(OrdersRefreshState.Refresh)
                }
                is LiveEvents.EmptyState -> {
                    // The empty panel gets the open-orders title and a start-shopping handler
                    // before it is shown.
                    view.findViewById<TextView>(R.id.empty_order_title).text =
                        getString(R.string.order_empty_open_title)
                    view.findViewById<Button>(R.id.bt_start_shopping)
                        .setOnClickListener(StartShoppingClickListener(fragment = this@OpenOrdersFragment))
                    renderViewState(viewState)
                }
                else -> {
                    //Empty Else Branch
                }
            }
        })

        // handling the live data between vm and ui
        viewModel.singleLiveEvents().observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is SingleLiveEvents.NavigateEvent -> {
                    (activity as? AccountActivity)?.accountNavigation?.navigate(event.destination)
                }
                is SingleLiveEvents.LoadingEvent -> {
                    // The infinite-loading overlay follows each loading event directly.
                    view.findViewById<FrameLayout>(R.id.pb_open_orders_infinite_loading).isVisible =
                        event.isLoading
                }
                is SingleLiveEvents.DismissEvent -> {
                    (activity as? AccountActivity)?.accountNavigation?.navigateBack()
                }
                else -> {
                    //Empty Else Branch
                }
            }
        })

        // call of vm for fetching data
        viewModel.dispatch(OpenOrdersAction.InitialLoadAction)
    }

    /**
     * Clicks are not handled locally; the view model decides the outcome, such as an OrderSelected
     * state or a navigation event.
     */
    override fun onOrderClick(orderItem: OrderItem) {
        // handling the order item click event
        viewModel.dispatch(OpenOrdersAction.OrderClickedAction(orderItem))
    }

    /**
     * Exactly one of the three panels is visible for each state. OrderSelected and OrdersLoaded
     * show content, ErrorState shows the error panel and EmptyState shows the empty view. This
     * needs the view to exist, because requireView throws otherwise.
     */
    fun renderViewState(viewState: LiveEvents) {
        requireView().findViewById<LinearLayout>(R.id.lin_open_orders_content_screen).isVisible =
            (viewState is LiveEvents.OrderSelected) || (viewState is LiveEvents.OrdersLoaded)
        requireView().findViewById<View>(R.id.frame_open_orders_error_screen).isVisible =
            (viewState is LiveEvents.ErrorState)
        requireView().findViewById<View>(R.id.container_open_orders_empty_view).isVisible =
            (viewState is LiveEvents.EmptyState)
    }

    override fun onResume() {
        super.onResume()
        // Dispatched on every resume, including the first, which follows the initial load
        // dispatched in onViewCreated.
        viewModel.dispatch(OpenOrdersAction.ScreenResumedAction)
    }

    override fun onStart() {
        super.onStart()
        if (loadOnStart) {
            viewModel.dispatch(OpenOrdersAction.ScreenStartedAction)
            loadOnStart = false
        }
    }

    companion object

}
