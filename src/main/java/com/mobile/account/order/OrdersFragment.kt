/*
 * Shows the user's orders as a tabbed pager of open and closed orders, or a login view in its
 * place, depending on the state from OrdersViewModel. Once the view is created, it observes the
 * view model's state and the login result, then submits Refresh. A Loaded state or a successful
 * login calls refreshTabs, which builds the pager adapter when needed and picks the current tab.
 * savedPagerPosition, written in onPause, overrides that choice on later refreshes, and
 * needsTabRefresh makes refreshTabs ask the child list fragments to reload.
 */
package com.mobile.account.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.account.AccountViewModelFactory
import app.core.account.orders.OrdersContract
import app.core.account.orders.OrdersPagerAdapter
import app.core.account.orders.OrdersViewModel
import com.mobile.account.AccountActivity
import com.mobile.account.order.list.closedorders.ClosedOrdersFragment
import com.mobile.account.order.list.openorders.OpenOrdersFragment
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import kotlinx.android.synthetic.main.orders_fragment.*
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class OrdersFragment : Fragment() {

    /**
     * A value of -1 means no tab is saved; any larger value is restored by refreshTabs in place of
     * the default tab.
     */
    var savedPagerPosition = -1
    var needsTabRefresh = false

    val viewModel: OrdersContract.ViewModel by lazy {
        // The shared factory is created once, under a lock
        val factory = AccountViewModelFactory.instance
            ?: synchronized(AccountViewModelFactory::class.java) {
                // Read again inside the lock, so a thread that waited uses the factory another
                // thread has just stored instead of creating a second one.
                AccountViewModelFactory.instance
                    ?: AccountViewModelFactory().also { AccountViewModelFactory.instance = it }
            }
        ViewModelProvider(
            this,
            factory
        )[OrdersViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.orders_fragment, container, false)

    override fun onPause() {
        super.onPause()
        // Recorded so that coming back to this screen keeps the tab the user left on.
        savedPagerPosition = vp_my_orders.currentItem
        if (needsTabRefresh) {
            needsTabRefresh = false
        }
    }

    /**
     * The title and cart count are reset on every resume; a host activity of another type makes
     * the cast yield null and skips the call.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AccountActivity)?.supportActionBar
            ?.setTitle(R.string.my_orders_label)
        (activity as? BaseActivityMVVM)?.updateCartCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getViewState()
            .observe(viewLifecycleOwner) {
                updateViewState(it)

                // Loaded both updates visibility and builds the tabs.
                if (it is OrdersContract.ViewState.LiveEvents.Loaded) {
                    refreshTabs(false)
                }
            }

        viewModel.getViewEvent()
            .observe(viewLifecycleOwner) {
                // This event doesn't have any relevant action at the moment
            }

        authenticator_view_content?.loginResult(this)
            ?.observe(viewLifecycleOwner) { isLoginSuccess ->
                if (isLoginSuccess) {
                    // Passing true forces a new adapter even if one already exists.
                    refreshTabs(true)
                }
            }

        viewModel.submitAction(OrdersContract.Action.Refresh)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Activity results go only to the login view, and super is not called.
        authenticator_view_content?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Loaded shows only the pager, OrdersRefreshState shows only the login view, and any other
     * state hides both.
     */
    fun updateViewState(viewState: OrdersContract.ViewState.LiveEvents) {
        vp_my_orders.isVisible = viewState is OrdersContract.ViewState.LiveEvents.Loaded
        authenticator_view_content.isVisible = viewState is OrdersContract.ViewState.LiveEvents.OrdersRefreshState
    }

    fun refreshTabs(isFromLogin: Boolean) {
        // Forces the pager visible, so a call after login shows the tabs.
        updateViewState(OrdersContract.ViewState.LiveEvents.Loaded)
        if (vp_my_orders.adapter == null || isFromLogin) {
            vp_my_orders.adapter = OrdersPagerAdapter(childFragmentManager, context)
            tl_my_orders.setupWithViewPager(vp_my_orders)
        }
        // The default tab is 0 for left-to-right layouts and 1 for right-to-left layouts.
        var selectedTabPosition =
            if (context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                1
            } else {
                0
            }

        when (arguments?.getString("fragment_destiny")) {
            // xor 1 flips the default: 0 becomes 1 and 1 becomes 0. Open orders or a missing
            // argument keeps the default.
            ClosedOrdersFragment.toString() -> selectedTabPosition =
                selectedTabPosition xor 1
            OpenOrdersFragment.toString() -> {
                // Does nothing
            }
        }

        // A saved position wins over the destination argument. For example, a saved position of 1
        // restores tab 1.
        vp_my_orders.currentItem =
            if (savedPagerPosition > -1) savedPagerPosition else selectedTabPosition

        // Flags only the last attached instance of each list fragment. If none is attached, the
        // null-safe call skips it.
        if (needsTabRefresh) {
            (childFragmentManager.fragments
                .filterIsInstance<OpenOrdersFragment>()
                .lastOrNull())?.loadOnStart = true

            (childFragmentManager.fragments
                .filterIsInstance<ClosedOrdersFragment>()
                .lastOrNull())?.shouldReload = true
        }
    }

    companion object
}
