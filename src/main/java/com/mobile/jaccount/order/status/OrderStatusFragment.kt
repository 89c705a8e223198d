/*
 * Shows the status of one order whose number arrives in the arguments under "order_number_status".
 * On view creation it builds a navigator, sets up the status list, and subscribes to the view
 * model's screen states, its navigation events and the authenticator view's login result. It then
 * sends InitPageEvent, and onRetry sends the same event again. Each screen state sets which of the
 * error, list, loading-authenticator and wrong-account views is visible and fills the visible one.
 * Navigation events either open the more-details address through DeepLinkHelper or go back.
 */
package com.mobile.jaccount.order.status

import delegates.autoCleared
import listeners.AddressListActionListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AuthenticatorScrollBinding as OrderStatusFragmentBinding
import com.mobile.jalrotor.navigation.JalroTorNavigator
import com.mobile.jalrotor.order.status.OrderStatusContract.UserInteraction.InitPageEvent
import com.mobile.jalrotor.order.status.OrderStatusContract.OrderStatusOutput.ScreenState as LiveEvents
import com.mobile.jalrotor.order.status.OrderStatusContract.OrderStatusOutput.NavigationEvent as SingleLiveEvents
import orderstatus.OrderStatusAdapter
import com.mobile.jdomain.model.orders.OrderStatusModel
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.cookies.DeepLinkHelper
import errorview.bind
import viewmodel.factory.JalrotorViewModelFactory
import app.orderstatus.listeners.CancelClickListener
import app.orderstatus.listeners.LoginSuccessObserver
import app.orderstatus.listeners.RetryClickListener
import com.mobile.jalrotor.order.status.OrderStatusContract
import com.mobile.jalrotor.order.status.OrderStatusViewModel

class OrderStatusFragment : Fragment(), AddressListActionListener, JalroTorNavigator.NavigatorHost {

    /**
     * Held through the autoCleared delegate; it is assigned in onCreateView and read by every view
     * handler below without a null check.
     */
    var binding by autoCleared<OrderStatusFragmentBinding>()

    private var navigator: JalroTorNavigator? = null

    override fun getNavigator() = navigator

    override fun setNavigator(navigator: JalroTorNavigator?) {
        this.navigator = navigator
    }

    /**
     * Created on first use, scoped to this fragment through the shared factory, and typed as the
     * contract API so only that interface is used here.
     */
    private val viewModel: OrderStatusContract.OrderStatusViewModelApi by lazy {
        ViewModelProvider(this@OrderStatusFragment, JalrotorViewModelFactory.factory)
            .get(OrderStatusViewModel::class.java)
    }

    override fun onRetry() {
        // Bundle.getLong gives 0 when the key is absent, so the let body runs whenever arguments
        // exist; it repeats the initial load from onViewCreated.
        arguments?.getLong("order_number_status")?.let { orderNumber ->
            viewModel.onUserInteraction(InitPageEvent(orderNumber))
        }
    }

    /**
     * The more-details link hands the loaded status's tracking address to the navigation events,
     * whose GoToMoreDetails opens it.
     */
    fun onMoreDetailsClick() {
        val shown = viewModel.screenStates.value as? LiveEvents.SuccessScreen
        // Writes straight into navigationEvents; with no SuccessScreen shown the URL is null and
        // configureViewStateSingleLiveEvents drops the event.
        viewModel.navigationEvents.value = SingleLiveEvents.GoToMoreDetails(shown?.orderStatus?.moreDetailsUrl)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded to the authenticator view without checking the request code.
        binding.authenticatorViewContent.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        JalroTorNavigator.NavigatorHost.NavigatorAttacher.attach(this, context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OrderStatusFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach; onViewCreated builds a fresh one for each new view.
        navigator = null
    }

    /**
     * The cast to AppCompatActivity requires such a host, while the cart count refresh runs only
     * when the host is a BaseActivityMVVM.
     */
    override fun onResume() {
        super.onResume()

        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.title_order_status_screen)
        (activity as? BaseActivityMVVM)?.updateCartCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigator = JalroTorNavigator(requireActivity())

        binding.rvOrderStatus.layoutManager = LinearLayoutManager(context)
        binding.rvOrderStatus.adapter = OrderStatusAdapter()
        binding.tvOrderStatusMoreDetails.setOnClickListener(RetryClickListener(this))

        // Observers are tied to viewLifecycleOwner and registered before InitPageEvent, so states
        // produced by the initial load reach this view.
        viewModel.screenStates.observe(
            viewLifecycleOwner,
            ::configureViewStateLiveEvents
        )

        viewModel.navigationEvents.observe(
            viewLifecycleOwner,
            ::configureViewStateSingleLiveEvents
        )
        // A login result from the authenticator view goes to LoginSuccessObserver; if the call
        // returns null, nothing is observed.
        binding.authenticatorViewContent.getAuthenticatorLiveData(this)
            ?.observe(viewLifecycleOwner, LoginSuccessObserver(this))

        arguments?.getLong("order_number_status")?.let { orderNumber ->
            viewModel.onUserInteraction(InitPageEvent(orderNumber))
        }
    }

    override fun onSecondaryAction() {}

    private fun configureViewStateLiveEvents(screenState: LiveEvents) {
        val isError = screenState is LiveEvents.ErrorScreen
        // Visibility is recomputed for every state, so at most one group shows: the error view for
        // ErrorScreen, the list for SuccessScreen or EmptyScreen, the authenticator for
        // LoadingScreen, and the wrong-account view for WrongAccountScreen.
        binding.errorView.isVisible = isError

        val isRecycler =
            screenState is LiveEvents.SuccessScreen || screenState is LiveEvents.EmptyScreen
        binding.rvOrderStatus.isVisible = isRecycler

        if (screenState is LiveEvents.SuccessScreen) {
            // The link shows only when a URL exists; its text falls back to the default label when
            // the server label is null or empty.
            binding.tvOrderStatusMoreDetails.isVisible = !screenState.orderStatus.moreDetailsUrl.isNullOrEmpty()
            binding.tvOrderStatusMoreDetails.text =
                if (screenState.orderStatus.moreDetailsLabel.isNullOrEmpty()) {
                    getString(R.string.label_more_details_button)
                } else {
                    screenState.orderStatus.moreDetailsLabel
                }
        } else {
            binding.tvOrderStatusMoreDetails.isVisible = false
        }

        val isLoading = screenState is LiveEvents.LoadingScreen
        binding.authenticatorViewContent.isVisible = isLoading

        val isWrongAccount = screenState is LiveEvents.WrongAccountScreen
        binding.wrongAccountView.root.isVisible = isWrongAccount

        if (screenState is LiveEvents.SuccessScreen) {
            val adapter = binding.rvOrderStatus.adapter as OrderStatusAdapter
            adapter.loading = false
            // A null status list shows an empty list.
            adapter.statuses = screenState.orderStatus.statuses ?: emptyList()
            adapter.notifyDataSetChanged()
        } else if (screenState is LiveEvents.EmptyScreen) {
            val adapter = binding.rvOrderStatus.adapter as OrderStatusAdapter
            adapter.loading = true
            // EmptyScreen fills the list with nine blank OrderStatusModel rows in loading mode
            // instead of real statuses.
            adapter.statuses = List(9) { OrderStatusModel() }
            adapter.notifyDataSetChanged()
        } else if (screenState is LiveEvents.WrongAccountScreen) {
            binding.wrongAccountView.titleText.setFormattedText(
                R.string.wrong_account_view_title,
                screenState.firstName
            )
            // The button listener is set again on each WrongAccountScreen, replacing the previous
            // one.
            binding.wrongAccountView.wrongAccountButton.setOnClickListener(
                CancelClickListener(this)
            )
        } else if (screenState is LiveEvents.ErrorScreen) {
            binding.errorView.bind(screenState.errorCode, lifecycle, this)
        }
    }

    private fun configureViewStateSingleLiveEvents(action: SingleLiveEvents) {
        // A local copy of the mutable property lets the null check below smart-cast it.
        val navigator = navigator
        if (action is SingleLiveEvents.GoToMoreDetails) {
            // Opens the address only when both the navigator and the URL are present; otherwise
            // the event is ignored.
            if (navigator != null && action.url != null) {
                DeepLinkHelper.open(navigator.activity, action.url)
            }
        } else if (action is SingleLiveEvents.CloseScreen) {
            navigator?.navigateBack()
        }
    }

    companion object
}
