/*
 * Shows a two-tab orders pager once the user is authenticated, and otherwise an authenticator view
 * or a loading view. It observes both the view model's state and the authenticator's own state,
 * then sends Init, which makes the view model emit Authenticated or Unauthenticated. Authenticated
 * from either source runs setupPager, which picks the tab from layout direction, the
 * fragment_destiny argument and the position saved in onPause.
 */
package com.mobile.jaccount.order

import delegates.autoCleared
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.TabsPagerBinding as OrdersFragmentBinding
import com.mobile.jaccount.order.OrdersContract.ContractViewModel
import com.mobile.jaccount.order.OrdersContract.UserAction
import com.mobile.jaccount.order.OrdersContract.ViewState
import com.mobile.jaccount.order.OrdersContract.ViewState.LiveEvents.Authenticated
import com.mobile.jaccount.order.OrdersContract.ViewState.LiveEvents.Loading
import com.mobile.jaccount.order.OrdersContract.ViewState.LiveEvents.Unauthenticated
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersFragment
import com.mobile.jalrotor.order.list.openorders.OpenOrdersFragment
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.orders.OrdersPagerAdapter
import viewmodel.factory.JalrotorViewModelFactory

class OrdersFragment : Fragment() {

    /**
     * Created lazily on first use, scoped to this fragment so it survives configuration changes,
     * and exposed only through the contract interface.
     */
    private val viewModel: ContractViewModel by lazy {
        ViewModelProvider(
            this,
            JalrotorViewModelFactory.factory
        ).get(OrdersViewModel::class.java)
    }

    private var binding by autoCleared<OrdersFragmentBinding>()

    /**
     * -1 means no position has been saved yet.
     */
    private var savedPagerPosition = -1
    /**
     * While true, the next setupPager flags the open and closed order lists to reload; onPause
     * clears it.
     */
    internal var pendingRefresh = false

    /**
     * observe the live data
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)

            when (viewState) {
                // A repeated Authenticated emission keeps the existing adapter because refresh is
                // false.
                Authenticated -> setupPager()
                else ->{}
            }
        }
        // The empty observer gives liveEvents an active observer; the view model attaches its Init
        // handling as a source of liveEvents.
        viewModel.liveEvents.observe(viewLifecycleOwner) { }

        binding.authenticatorViewContent.getAuthenticationStateLiveData(this)
            ?.observe(viewLifecycleOwner) {
                when {
                    it.isSuccess -> {
                        // A successful authenticator result rebuilds the pager with refresh, which
                        // also ignores the saved tab, unless the view model already reports
                        // Authenticated.
                        if (viewModel.viewState.value != Authenticated) {
                            setupPager(true)
                        }
                    }

                    it.isLoading -> renderViewState(Loading)
                    else -> {}
                }
            }

        // Sent after the observers are attached, so the state it produces reaches them.
        viewModel.onUserAction(UserAction.Init)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrdersFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding.authenticatorViewContent.handleActivityResult(requestCode, resultCode, data)
    }

    private fun setupPager(refresh: Boolean = false) {
        renderViewState(Authenticated)

        // The adapter is kept across calls unless refresh forces a new one, which also re-links
        // the tab layout.
        if (binding.vpMyOrders.adapter == null || refresh) {
            binding.vpMyOrders.adapter =
                OrdersPagerAdapter(context, childFragmentManager)
            binding.tlMyOrders.setupWithViewPager(binding.vpMyOrders)
        }
        // These tabs should be in RTL position order (from right to left, Open Orders, Closed Orders). So, when the language
        // is RTL, we should show them in the reverse ViewPager position order (0, 1 -> 1, 0).
        // When deep linking the RTL cases, we should show the position in reverse order as well
        // 'fragmentDestiny' tells us which tab should be shown.
        // The default tab is Open Orders
        var positionToChoose =
            if (context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) 1 else 0
        val fragmentDestiny = arguments?.getString("fragment_destiny")
        if (fragmentDestiny.equals("closed", ignoreCase = true))
            // Flips the tab between 0 and 1: 0.inv() is -1, and -1 and 1 is 1; 1.inv() is -2, and
            // -2 and 1 is 0. So closed is tab 1 in LTR and tab 0 in RTL.
            positionToChoose = positionToChoose.inv() and 1
        else if (fragmentDestiny.equals("index", ignoreCase = true)) {
            // the index destination keeps the default tab
        }
        //if it is RTL we did the opposite because it is reversed
        binding.vpMyOrders.currentItem =
            if (savedPagerPosition > -1 && !refresh) savedPagerPosition else positionToChoose

        if (pendingRefresh) {
            // Only child fragments already held by the child manager get the flag, and only the
            // last instance of each type.
            childFragmentManager.fragments.filterIsInstance<OpenOrdersFragment>().lastOrNull()
                ?.shouldReloadOnStart = true
            childFragmentManager.fragments.filterIsInstance<ClosedOrdersFragment>().lastOrNull()
                ?.pendingLoad = true
        }
    }

    /**
     * handle view states changes
     */
    internal fun renderViewState(viewState: ViewState.LiveEvents){
        // Exactly one of the three views is visible for any state.
        binding.vpMyOrders.isVisible = viewState is Authenticated
        binding.authenticatorViewContent.isVisible = viewState is Unauthenticated
        binding.loadingView.isVisible = viewState is Loading
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.my_orders_label)
        (activity as? BaseActivityMVVM)?.updateCartCount()
    }

    override fun onPause() {
        super.onPause()
        // Lets the next setupPager without refresh return to this tab.
        savedPagerPosition = binding.vpMyOrders.currentItem
        if (pendingRefresh)
            pendingRefresh = false
    }

    companion object
}
