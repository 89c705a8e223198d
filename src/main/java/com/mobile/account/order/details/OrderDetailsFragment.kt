/*
 * Shows the details of one order, whose OrderItem arrives as a fragment argument, by driving a
 * data-bound layout and a RecyclerView from a shared view model. User taps from the adapter and
 * binding are turned into OrderDetailsAction values and dispatched to the view model, which
 * answers on two streams: persistent LiveEvents that set which panel is visible and what the list
 * holds, and SingleLiveEvents that trigger navigation on the host activity. The view model must
 * exist before the binding is built, and both observers are tied to the view lifecycle. Loading
 * starts with an init action on view creation and repeats with a load action after a successful
 * login.
 */
package com.mobile.account.order.details

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.account.AccountActivity
import com.mobile.account.ViewModelFactory
import com.mobile.account.order.details.OrderDetailsContract.OrderDetailsAction
import com.mobile.account.order.details.OrderDetailsContract.OrderDetailsViewModel
import com.mobile.account.order.details.OrderDetailsContract.ViewState.LiveEvents
import com.mobile.account.order.details.OrderDetailsContract.ViewState.SingleLiveEvents
import com.mobile.account.order.details.adapter.OrderDetailsAdapter
import com.mobile.account.order.details.adapter.OrderDetailsGroupComparator
import com.mobile.account.order.details.adapter.OrderDetailsItem
import com.mobile.account.order.details.adapter.OrderDetailsItemComparator
import com.mobile.account.order.details.adapter.OrderItemsByNumberComparator
import com.mobile.account.order.details.adapter.listener.OrderDetailsActions
import com.mobile.databinding.OrderDetailsFragmentBinding
import com.mobile.errorstate.ErrorStateCallback
import com.mobile.orders.model.OrderItem
import com.mobile.orders.model.OrderReturnAction
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import kotlinx.android.synthetic.main.order_details_fragment.*
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

/**
 * Acts as the OrderDetailsActions listener for both the adapter and the binding, so every click
 * path goes through the overrides below.
 */
@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class OrderDetailsFragment : Fragment(), OrderDetailsActions {

    /**
     * Built lazily on first access, which happens in onCreateView, and scoped to this fragment
     * through ViewModelProvider, so the same instance survives configuration changes.
     */
    val viewModel: OrderDetailsViewModel by lazy {
        // The factory is a shared instance, created once under a lock
        val factory = ViewModelFactory.instance ?: synchronized(ViewModelFactory::class.java) {
            // The second null check inside the lock stops two threads that both saw a null
            // instance from each creating a factory.
            ViewModelFactory.instance ?: ViewModelFactory().also { ViewModelFactory.instance = it }
        }
        ViewModelProvider(this, factory).get(OrderDetailsViewModelImpl::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OrderDetailsFragmentBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel

        // Using the view lifecycle stops binding updates once the view is destroyed, even while
        // the fragment itself lives on in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.actions = this

        // Stays null when the view model does not implement ErrorStateCallback, leaving the error
        // view without a callback.
        binding.errorStateCallback = viewModel as? ErrorStateCallback

        return binding.root
    }

    var pendingArgsLoad = false

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.my_order_details_label)

        (activity as? BaseActivityMVVM)?.updateCartCount()

        when {
            pendingArgsLoad -> {
                pendingArgsLoad = false
                // A missing order number is sent as 0L rather than skipping the dispatch.
                arguments?.getParcelable<OrderItem>(ARG_DATA)
                    ?.let { viewModel.dispatch(OrderDetailsAction.LoadOrderDetails(it.orderNumber ?: 0L)) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rv_order_details.layoutManager = LinearLayoutManager(context)
        rv_order_details.adapter = OrderDetailsAdapter(this)

        // Both observers use viewLifecycleOwner, so each new view registers fresh observers and
        // old ones are dropped with the old view.
        this.viewModel.liveEvents.observe(viewLifecycleOwner, this::configureViewStateLiveEvents)
        this.viewModel.singleLiveEvents.observe(viewLifecycleOwner, this::configureViewStateSingleLiveEvents)

        // After a successful login the details are fetched again with LoadOrderDetails; the safe
        // call skips this when the layout has no authenticator view.
        authenticator_view_content?.onLoginSuccess(this)?.observe(viewLifecycleOwner, Observer {
            if (it) {
                arguments?.getParcelable<OrderItem>(ARG_DATA)
                    ?.let { viewModel.dispatch(OrderDetailsAction.LoadOrderDetails(it.orderNumber ?: 0L)) }
            }
        })

        // The first request uses InitOrderDetails, unlike the reload paths, which use
        // LoadOrderDetails.
        arguments?.getParcelable<OrderItem>(ARG_DATA)
            ?.let { viewModel.dispatch(OrderDetailsAction.InitOrderDetails(it.orderNumber ?: 0L)) }
    }

    /**
     * Each state shows its own panel and hides the others; the list is shown for both Loading and
     * Loaded. For example, Authenticate shows only the authenticator view, and WrongAccount shows
     * only the wrong-account view.
     */
    private fun configureViewStateLiveEvents(state: LiveEvents) {
        val orderItem: OrderItem? = arguments?.getParcelable(ARG_DATA)
        error_state.visibility =
            if (state is LiveEvents.Error) View.VISIBLE else View.GONE

        val recyclerView = rv_order_details
        recyclerView.visibility = if (state is LiveEvents.Loaded || state is LiveEvents.Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        authenticator_view_content.visibility = if (state is LiveEvents.Authenticate) {
            View.VISIBLE
        } else {
            View.GONE
        }

        wrong_account_view.visibility = if (state is LiveEvents.WrongAccount) {
            View.VISIBLE
        } else {
            View.GONE
        }

        when (state) {
            is LiveEvents.Loading -> {
                (recyclerView.adapter as? OrderDetailsAdapter)?.let { rvAdapter ->
                    rvAdapter.isLoading = true
                    // The argument order is handed to the adapter so the placeholder rows have
                    // data to show while isLoading is true.
                    rvAdapter.orderItem = orderItem

                    // Four empty placeholder rows, ordered by OrderDetailsItemComparator, fill the
                    // list during loading.
                    listOf(
                        OrderDetailsItem.Summary(),
                        OrderDetailsItem.Item(),
                        OrderDetailsItem.Payment(),
                        OrderDetailsItem.Address()
                    ).sortedWith(OrderDetailsItemComparator()).let {
                        // The whole list is replaced and fully redrawn, with no item-level diff.
                        rvAdapter.items.clear()
                        rvAdapter.items.addAll(it)
                        rvAdapter.notifyDataSetChanged()
                    }
                }
            }
            is LiveEvents.Loaded -> {
                (recyclerView.adapter as? OrderDetailsAdapter)?.let { rvAdapter ->
                    state.orderDetails.let { details ->
                        val orderNumbers: Long? = orderItem?.details?.number

                        rvAdapter.isLoading = false

                        mutableListOf<OrderDetailsItem>().apply {
                            details.summary?.let { add(OrderDetailsItem.Summary(it)) }

                            // Items are ordered with the number taken from the argument order; a
                            // null details list adds no item rows.
                            details.items?.sortedWith(OrderItemsByNumberComparator(orderNumbers))?.forEach {
                                add(OrderDetailsItem.Item(it))
                            }

                            details.payment?.let { add(OrderDetailsItem.Payment(it)) }

                            details.address?.let { add(OrderDetailsItem.Address(it)) }

                        }.sortedWith(OrderDetailsGroupComparator()).also {
                            rvAdapter.items.clear()
                            rvAdapter.items.addAll(it)
                            rvAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            is LiveEvents.WrongAccount -> {
                val email = state.email
                tv_wrong_account_title.setFormattedText(R.string.wrong_account_view_title, email)
                // Each WrongAccount state sets a new listener, replacing the one set before.
                bt_wrong_account_button.setOnClickListener(WrongAccountButtonListener(this))
            }
        }
    }

    /**
     * One-shot events, each forwarded to the AccountActivity navigation; if the host is not an
     * AccountActivity, the event is dropped.
     */
    private fun configureViewStateSingleLiveEvents(event: SingleLiveEvents) {
        when (event) {
            is SingleLiveEvents.NavigateToAccount -> {
                (activity as? AccountActivity)?.navigation?.openAccount(event.target)
            }
            is SingleLiveEvents.AddToCart -> {
                (activity as BaseActivityMVVM).setWarningMessage(event.result)

                // The cart count is refreshed only on success, and a follow-up cart step opens
                // only when the result carries one; a null message is passed as an empty string.
                if (event.result.isSuccess()) {
                    (activity as? BaseActivityMVVM)?.updateCartCount()
                    event.result.cartAction?.preCartStep?.let { step ->
                        (activity as? AccountActivity)?.navigation?.addToCart(step, event.result.message ?: "")
                    }
                }
            }
            is SingleLiveEvents.ShowOrderItem -> {
                (activity as? AccountActivity)?.navigation?.showOrderItem(event.item)
            }
            is SingleLiveEvents.ReturnOrder -> {
                (activity as? AccountActivity)?.navigation?.returnOrder(event.data)
            }
            is SingleLiveEvents.ShowPage -> {
                (activity as? AccountActivity)?.navigation?.showPage(event.title, event.url)
            }
            is SingleLiveEvents.Finish -> {
                (activity as? AccountActivity)?.navigation?.finish()
            }
            is SingleLiveEvents.OpenLink -> {
                (activity as? AccountActivity)?.navigation?.openLink(event.url)
            }
            is SingleLiveEvents.ShowDialog -> {
                (activity as? AccountActivity)?.navigation?.showDialog(event.data)
            }
        }
    }

    /**
     * Taps without a number are ignored.
     */
    override fun onTrackingNumberClick(itemNumber: Long?) {
        itemNumber?.let {
            viewModel.dispatch(OrderDetailsAction.NumberClicked(it))
        }
    }

    override fun onOrderItemClick(orderItemModel: OrderItem?) {
        orderItemModel?.let {
            viewModel.dispatch(OrderDetailsAction.ItemClicked(it))
        }
    }

    override fun onProductClick(sku: String?) {
        // Blank SKUs are filtered here, whereas onSkuClick passes any non-null SKU, blank ones
        // included.
        sku?.takeIf { it.isNotBlank() }?.let { viewModel.dispatch(OrderDetailsAction.ProductClicked(it)) }
    }

    override fun onSkuClick(sku: String?) {
        sku?.let {
            viewModel.dispatch(OrderDetailsAction.SkuClicked(it))
        }
    }

    override fun onRetryClick() {
        viewModel.dispatch(OrderDetailsAction.RetryClicked)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        authenticator_view_content?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Passes the action through even when it is null, unlike the other handlers.
     */
    override fun onReturnActionClick(orderReturnAction: OrderReturnAction?) =
        viewModel.dispatch(OrderDetailsAction.ReturnAction(orderReturnAction))

    companion object {
        // Bundle key under which the OrderItem for this screen is read.
        private const val ARG_DATA = "arg_data"
    }
}
