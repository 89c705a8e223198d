/*
 * Shows the status of one order. It reads the order number from the fragment arguments, sends
 * actions to a view model shared through a single factory, and draws the states that come back.
 * onCreateView binds the view model to the layout. onViewCreated sets up the list and the click
 * handler, registers the observers and the authenticator, and then asks for the order to load.
 * Live events decide which of the error, list, authenticator and wrong-account sections is visible
 * and fill the adapter. Single live events navigate or close through the account activity.
 */
package com.mobile.account.order.status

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
import androidx.recyclerview.widget.RecyclerView

import com.mobile.account.AccountActivity
import com.mobile.account.AccountViewModelFactory
import com.mobile.account.order.status.adapter.OrderStatusAdapter
import com.mobile.authenticator.AuthenticatorView
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.data.order.status.OrderStatusItem
import com.mobile.errorstate.ErrorStateCallback
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import com.zando.android.app.databinding.OrderStatusFragmentBinding

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class OrderStatusFragment : Fragment() {

    companion object

    /**
     * Built on first use. The factory is checked twice, once outside and once inside a lock on its
     * class, so concurrent first uses create only one factory and store it for every later
     * fragment. The provider is scoped to this fragment, so the same view model instance is
     * returned while the fragment lives.
     */
    private val viewModel by lazy {
        // Shared factory instance, created once under a lock
        val factory = AccountViewModelFactory.instance
            ?: synchronized(AccountViewModelFactory::class.java) {
                AccountViewModelFactory.instance
                    ?: AccountViewModelFactory().also { AccountViewModelFactory.instance = it }
            }
        ViewModelProvider(
            this,
            factory
        ).get(OrderStatusViewModel::class.java)
    }

    /**
     * Exposes the view model only through its contract type, which is what the layout binding
     * receives.
     */
    fun getViewModel(): OrderStatusContract.ViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OrderStatusFragmentBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            viewModel = getViewModel()
            // Tying binding updates to the view lifecycle stops LiveData-driven bindings once the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            fragment = this@OrderStatusFragment
            // Becomes null when the view model does not implement ErrorStateCallback.
            errorStateCallback = getViewModel() as? ErrorStateCallback
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observers below are registered, because
        // configureViewStateLiveEvents casts it to OrderStatusAdapter.
        requireView().findViewById<RecyclerView>(R.id.rv_order_status).apply {
            layoutManager = LinearLayoutManager(this@OrderStatusFragment.context)
            adapter = OrderStatusAdapter()
        }
        requireView().findViewById<TextView>(R.id.tv_order_status_more_details).setOnClickListener {
            viewModel.dispatch(OrderStatusContract.Action.ViewMoreDetails)
        }
        // Both observers stop with the view lifecycle, so a recreated view registers fresh ones.
        viewModel.liveEvents.observe(
            viewLifecycleOwner,
            ObserverAdapter(::configureViewStateLiveEvents)
        )
        viewModel.singleLiveEvents.observe(
            viewLifecycleOwner,
            ObserverAdapter(::configureViewStateSingleLiveEvents)
        )
        // observeAuthentication may return null, in which case no login observer is registered.
        // Each time login is reported as true, the order number is sent again as
        // AuthenticatorSuccess.
        requireView().findViewById<AuthenticatorView>(R.id.authenticator_view_content)?.apply {
            observeAuthentication(this@OrderStatusFragment)
                ?.observe(viewLifecycleOwner, Observer { isLogged ->
                    if (isLogged) {
                        arguments?.getLong("order_number_status")?.also {
                            viewModel.dispatch(OrderStatusContract.Action.AuthenticatorSuccess(it))
                        }
                    }
                })
        }
        // Sent last, once the list and observers are in place. If the key is absent,
        // Bundle.getLong returns 0 and that value is still dispatched whenever arguments exist.
        arguments?.getLong("order_number_status")?.also {
            viewModel.dispatch(OrderStatusContract.Action.LoadOrderStatus(it))
        }

    }

    @ExperimentalCoroutinesApi
    @ObsoleteCoroutinesApi
    private fun configureViewStateLiveEvents(viewState: OrderStatusContract.ViewState.LiveEvents) {
        // Every state sets the visibility of all sections again. For example, ShowLoading shows
        // only the list, and ShowError shows only the error view.
        requireView().findViewById<View>(R.id.error_state).apply {
            visibility =
                if (viewState is OrderStatusContract.ViewState.LiveEvents.ShowError) View.VISIBLE else View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.rv_order_status).apply {
            visibility =
                if (viewState is OrderStatusContract.ViewState.LiveEvents.ShowLoaded ||
                    viewState is OrderStatusContract.ViewState.LiveEvents.ShowLoading
                ) View.VISIBLE else View.GONE
        }
        if (viewState is OrderStatusContract.ViewState.LiveEvents.ShowLoaded) {
            requireView().findViewById<TextView>(R.id.tv_order_status_more_details).apply {
                // The more-details label is shown only when the details carry a non-empty link.
                // Its text falls back to the string resource when buttonText is null or empty.
                visibility = if (!viewState.details.link.isNullOrEmpty()) View.VISIBLE else View.GONE
                text = if (!viewState.details.buttonText.isNullOrEmpty()) {
                    viewState.details.buttonText
                } else {
                    getString(R.string.label_more_details_button)
                }
            }
        }
        requireView().findViewById<AuthenticatorView>(R.id.authenticator_view_content).apply {
            visibility =
                if (viewState is OrderStatusContract.ViewState.LiveEvents.ShowAuthenticator) View.VISIBLE else View.GONE
        }
        requireView().findViewById<View>(R.id.wrong_account_view).apply {
            visibility =
                if (viewState is OrderStatusContract.ViewState.LiveEvents.ShowWrongAccount) View.VISIBLE else View.GONE
        }
        requireView().findViewById<RecyclerView>(R.id.rv_order_status).apply {
            when (viewState) {
                is OrderStatusContract.ViewState.LiveEvents.ShowLoaded -> {
                    (adapter as OrderStatusAdapter).apply {
                        // Null items become an empty list, so a loaded order with no items clears
                        // the placeholders.
                        items = viewState.details.items ?: emptyList()
                        isLoading = false
                        notifyDataSetChanged()
                    }
                }
                is OrderStatusContract.ViewState.LiveEvents.ShowLoading -> {
                    (adapter as OrderStatusAdapter).apply {
                        // isLoading is set before the placeholders are assigned, so the adapter
                        // treats them as loading rows when it redraws.
                        isLoading = true
                        // Empty placeholder rows shown while the order status loads
                        items = listOf(
                            OrderStatusItem(),
                            OrderStatusItem(),
                            OrderStatusItem(),
                            OrderStatusItem(),
                            OrderStatusItem(),
                            OrderStatusItem(),
                            OrderStatusItem(),
                            OrderStatusItem(),
                            OrderStatusItem()
                        )
                        notifyDataSetChanged()
                    }
                }
                is OrderStatusContract.ViewState.LiveEvents.ShowWrongAccount -> {
                    requireView().findViewById<TextView>(R.id.tv_wrong_account_title).apply {
                        val accountName: String? = viewState.accountName
                        // The account name may be null and is passed straight to the formatter.
                        setFormattedText(R.string.wrong_account_view_title, accountName)
                    }
                    requireView().findViewById<Button>(R.id.bt_wrong_account_button).apply {
                        // A new listener replaces the previous one each time this state arrives.
                        setOnClickListener(
                            WrongAccountClickListener(
                                this@OrderStatusFragment
                            )
                        )
                    }
                }
            }
        }
    }

    private fun configureViewStateSingleLiveEvents(viewState: OrderStatusContract.ViewState.SingleLiveEvents) {
        viewState.run {
            // Nothing happens if the host is not an AccountActivity or it has no navigation
            // object.
            when (this) {
                is OrderStatusContract.ViewState.SingleLiveEvents.Navigate -> (activity as? AccountActivity)?.accountNavigation?.navigate(
                    destination
                )

                is OrderStatusContract.ViewState.SingleLiveEvents.Finish -> (activity as? AccountActivity)?.accountNavigation?.close()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view may already be gone, so the result is forwarded only while the authenticator
        // view exists.
        view?.findViewById<AuthenticatorView>(R.id.authenticator_view_content)?.apply {
            activityResultHandler(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        // The title is reapplied on every resume. The cast fails if the host is not an
        // AppCompatActivity, and the cart count is refreshed only for BaseActivityMVVM hosts.
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.title_order_status_screen)
        (activity as? BaseActivityMVVM)?.updateCartCount()
    }
}
