/*
 * Shows the user's closed orders in a vertical list, passes each user action to
 * ClosedOrdersViewModel as a UserInteraction, and renders what the view model sends back. Two
 * observed streams drive the screen. Screen states switch between the content, error and empty
 * views and refill the adapter. One-shot effects open order details, toggle the infinite-loading
 * bar or restart the shop. onViewCreated sets the layout manager and adapter before it observes,
 * because the state handlers cast both of them. Pagination errors keep the list on screen and show
 * a warning, while other errors replace the list with the error view.
 */
package com.mobile.jalrotor.order.list.closedorders

import delegates.autoCleared
import listeners.AddressListActionListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.jalrotor.JalroTorActivity
import com.mobile.jaccount.order.OrdersContract
import com.mobile.jaccount.order.OrdersFragment
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersContract.UserInteraction
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersContract.UiState.ScreenState as LiveEvents
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersContract.UiState.Effect as SingleLiveEvents
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.shop.ShopActivity
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.binding.ErrorListBinding as ClosedOrdersFragmentBinding
import errorview.ErrorViewBinder
import orderlist.OrderItemAdapter
import orderlist.OrderItemClickListener
import app.ui.closedorders.ClosedOrdersClickListener
import viewmodel.factory.JalrotorViewModelFactory

class ClosedOrdersFragment : Fragment(), OrderItemClickListener, AddressListActionListener {

    companion object {

    }

    /**
     * While this flag is set, the next onStart sends Reset and then clears it, so each setting
     * causes exactly one reset.
     */
    var pendingLoad = false

    /**
     * Records whether PaginationScrollListener is attached to the current view's list.
     * onViewCreated clears it because a new view brings a new RecyclerView with no listeners.
     */
    private var scrollListenerAdded = false

    /**
     * Built lazily through the shared factory and scoped to this fragment rather than its view, so
     * it lives on when the view is recreated.
     */
    internal val viewModel: ClosedOrdersViewModel by lazy {
        val viewModelFactory = JalrotorViewModelFactory.factory
        ViewModelProvider(this, viewModelFactory)[ClosedOrdersViewModel::class.java]
    }

    private var binding: ClosedOrdersFragmentBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ClosedOrdersFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so each return to this fragment asks for screen tracking again.
        viewModel.onUserInteraction(UserInteraction.TrackScreen)
    }

    override fun onStart() {
        super.onStart()
        if (pendingLoad) {
            viewModel.onUserInteraction(UserInteraction.Reset)
            pendingLoad = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvClosedOrders.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvClosedOrders.adapter = OrderItemAdapter(this)
        // Lets the next SuccessScreen attach a listener to this view's list.
        scrollListenerAdded = false

        viewModel.events.observe(
            viewLifecycleOwner, Observer(this::configureViewStateLiveEvents)
        )

        viewModel.effects.observe(
            viewLifecycleOwner, Observer(this::configureViewStateSingleLiveEvents)
        )

        // Sent only after both observers are registered, so the state that answers this check is
        // rendered.
        viewModel.onUserInteraction(UserInteraction.LoginCheck)
    }

    override fun onSecondaryAction() {

    }

    override fun onOrderItemClick(orderItem: OrderItemModel) {
        viewModel.onUserInteraction(UserInteraction.NavigateToDetails(orderItem))
    }

    override fun onRetry() {
        viewModel.onUserInteraction(UserInteraction.Refresh)
    }

    /**
     * Content stays visible for both loading and success. The error view appears only for
     * non-pagination errors. LoginRequired never reaches this method, so it leaves visibility as
     * it was.
     */
    private fun renderState(uiState: LiveEvents) = with(binding) {
        linClosedOrdersContentScreen.isVisible = uiState is LiveEvents.SuccessScreen
                || uiState is LiveEvents.LoadingScreen
        errorView.isVisible = uiState is LiveEvents.ErrorScreen
                && !uiState.isPaginationError

        containerClosedOrdersEmptyView.root.isVisible = uiState is LiveEvents.EmptyState
    }

    private fun configureViewStateLiveEvents(
        uiState: LiveEvents
    ) {
        when (uiState) {
            is LiveEvents.LoginRequired -> {
                // If the parent is not an OrdersFragment, the cast gives null and nothing happens.
                val parent = (parentFragment as? OrdersFragment)
                parent?.renderViewState(OrdersContract.ViewState.LiveEvents.Unauthenticated)
            }
            is LiveEvents.EmptyState -> {
                renderState(uiState)

                binding.containerClosedOrdersEmptyView.emptyTitleText.text =
                    getString(R.string.order_empty_closed_title)

                binding.containerClosedOrdersEmptyView.startShoppingButton.setOnClickListener(
                    ClosedOrdersClickListener(this)
                )
            }
            is LiveEvents.ErrorScreen -> {
                // Example: if the last fully visible row is 10, the list scrolls to row 6, but
                // only when the adapter holds more than 6 items. If that row is 3, or -1 because
                // no row is fully visible, scrollPos stays 0 and the list does not scroll.
                if (uiState.isPaginationError) {
                    // Step back four rows from the last fully visible item
                    var scrollPos = 0
                    val layoutManager =
                        (binding.rvClosedOrders.layoutManager as? LinearLayoutManager)
                    val pos = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
                    if ((pos - 4) > 0) {
                        scrollPos = pos - 4
                    }
                    if (scrollPos > 0) {
                        val itemCount =
                            (binding.rvClosedOrders.adapter as? OrderItemAdapter)?.itemCount ?: 0
                        if (itemCount > scrollPos) {
                            binding.rvClosedOrders.smoothScrollToPosition(scrollPos)
                        }
                    }
                    (activity as? BaseActivityMVVM)?.setWarningMessage(uiState.resource)
                } else {
                    // A missing code is passed as 1. This fragment is given as the retry listener,
                    // so retrying calls onRetry, which sends Refresh.
                    ErrorViewBinder.bind(
                        binding.errorView,
                        uiState.resource.code ?: 1,
                        this.lifecycle,
                        this
                    )
                    // Called after binding so the error view is filled before it becomes visible.
                    renderState(uiState)
                }
            }
            is LiveEvents.LoadingScreen -> {
                // Pagination loads keep the current rows; their progress is shown through the
                // ShowPaginationLoading effect instead. A full load empties the adapter and flags
                // it as loading.
                if (!uiState.isPaginationRequest) {
                    renderState(uiState)
                    (binding.rvClosedOrders.adapter as? OrderItemAdapter)?.apply {
                        loading = true
                        val emptyOrders = emptyList<OrderItemModel>()
                        items.clear()
                        items.addAll(emptyOrders)
                        notifyDataSetChanged()
                    }
                }
            }
            is LiveEvents.SuccessScreen -> {
                renderState(uiState)
                // The listener is added once per view, since each call stacks another listener on
                // the list.
                if (!scrollListenerAdded) {
                    binding.rvClosedOrders.addOnScrollListener(PaginationScrollListener(this))
                    scrollListenerAdded = true
                }

                (binding.rvClosedOrders.adapter as? OrderItemAdapter)?.apply {
                    showExtras = true
                    // An empty result leaves the rows already shown, and the loading flag, as they
                    // were.
                    if (uiState.closedOrders.isNotEmpty()) {
                        loading = false
                        items.clear()
                        items.addAll(uiState.closedOrders)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun configureViewStateSingleLiveEvents(
        uiState: SingleLiveEvents
    ) {
        when (uiState) {
            is SingleLiveEvents.GoToDetails -> {
                (activity as? JalroTorActivity)?.getNavController()?.showOrderDetails(uiState.orderItem)
            }
            is SingleLiveEvents.ShowPaginationLoading -> {
                // Controls only the bottom progress bar for infinite loading; the list itself is
                // not changed.
                binding.pbClosedOrdersInfiniteLoading.isVisible = uiState.shouldShowPagination
            }
            is SingleLiveEvents.Finish -> {
                // Opens ShopActivity, then finishAffinity closes this activity and those below it
                // in the task, so Back cannot return here.
                activity?.apply {
                    startActivity(Intent(this, ShopActivity::class.java))
                    finishAffinity()
                }
            }
        }
    }
}
