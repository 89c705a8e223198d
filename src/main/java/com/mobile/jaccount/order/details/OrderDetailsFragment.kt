/*
 * Shows one order's details in a RecyclerView and turns user actions into events for a view model.
 * It reacts to two LiveData streams: `state`, which sets which views are visible and fills the
 * adapter, and `effects`, which runs one-off navigation and messages through the navigator.
 * `onAttach` must build the view-model factory before `viewModel` is first read in
 * `onViewCreated`. Each load reads the order from the "arg_data" argument and sends its order
 * number, or 0 when the number is null. `needsArgumentsLoad` lets the next resume reload the order
 * once.
 */
package com.mobile.jaccount.order.details

import delegates.autoCleared
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.controllers.fragments.FragmentType
import app.binding.AuthErrorListBinding as OrderDetailsFragmentBinding
import com.mobile.jalrotor.navigation.JalroTorNavController
import com.mobile.jalrotor.navigation.JalroTorNavigator
import com.mobile.jaccount.order.cancellation.OrderCancellationFragment
import com.mobile.jalrotor.order.details.OrderDetailsContract.Idle
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent.IncreaseQuantityCart
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent.InitPage
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent.InitPageAfterLogin
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent.NavigateToOrderCancellation
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent.NavigateToOrderReturn
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent.NavigateToOrderStatus
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent.NavigateToPDV
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent.NavigateToReturnPolicyPage
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent.Refresh
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.ScreenState as LiveEvents
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.ScreenState.EmptyScreen
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.ScreenState.ErrorScreen
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.ScreenState.Loading
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.ScreenState.Processing
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.ScreenState.SuccessScreen
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.ScreenState.WrongAccountScreen
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect as SingleLiveEvents
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect.AddToCartMessage
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect.Close
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect.Dismiss
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect.GoToMap
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect.GoToOrderCancellation
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect.GoToOrderReturn
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect.GoToOrderStatus
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect.GoToPDV
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect.OpenOrderCancellationPopup
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect.OpenReturnPolicyPage
import com.mobile.jalrotor.order.returnweb.WebOrderReturnActivity
import com.mobile.jalrotor.order.returnweb.WebOrderReturnPolicyActivity
import com.mobile.jdomain.model.orders.OrderActionModel
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.jdomain.model.orders.OrderProductItemModel
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.ProductsActivity
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.mobile.products.catalog.dialog.CloseFragmentDialog
import com.mobile.products.details.ProductPreview
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import components.ComponentProvider
import currency.CurrencyFormatter
import app.cookies.DeepLinkHelper
import di.AppComponent
import di.DaggerViewModelFactory
import dagger.internal.Preconditions
import errorview.ErrorViewBinder
import java.util.Collections
import listeners.AddressListActionListener
import app.order.payment.OrderDetailsActions
import app.orders.details.LoginObserver
import app.orders.details.OrderDetailsClickListener
import app.orders.di.OrderDetailsComponent
import app.orders.details2.IndexComparator
import app.orders.details2.OrderDetailsAdapter
import app.orders.details2.OrderIndexComparator
import app.orders.details2.OrderListItem
import app.orders.details2.SalesItemIdComparator
import com.mobile.jalrotor.order.details.OrderDetailsContract
import com.mobile.jalrotor.order.details.OrderDetailsViewModel

class OrderDetailsFragment : Fragment(), AddressListActionListener, OrderDetailsActions,
    JalroTorNavigator.NavigatorHost {

    /**
     * Set in onAttach from the app component and handed to the adapter in onViewCreated, so it
     * must not be read before the fragment is attached.
     */
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Read lazily by the `viewModel` delegate, so it has to be assigned in onAttach before
     * `viewModel` is first touched.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; every other method that touches views reads it, so they may only
     * run while the view exists.
     */
    private var binding: OrderDetailsFragmentBinding by autoCleared()

    /**
     * The view model is created on first access through `viewModelFactory` and is typed by its
     * contract interface. The fragment only sends events to it and observes its `state` and
     * `effects`.
     */
    internal val viewModel: OrderDetailsContract.OrderDetailsViewModel2 by viewModels<OrderDetailsViewModel> { viewModelFactory }

    // Set when the order has to be reloaded on the next resume, e.g. after a login
    var needsArgumentsLoad = false

    /**
     * Replaced with a new instance in onViewCreated and cleared in onDetach. Every effect handler
     * checks it for null first and does nothing while it is unset.
     */
    private var navigator: JalroTorNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        JalroTorNavigator.NavigatorHost.NavigatorAttacher.attach(this, context)

        // The order-details component is built on top of the app component, and its view-model
        // provider becomes the only entry in the factory map below.
        val appComponent = ComponentProvider.provide(requireActivity().applicationContext, AppComponent::class.java)
        val orderDetailsComponent = OrderDetailsComponent(appComponent)
        // A null formatter from the component fails here, at attach time, rather than later inside
        // the adapter.
        currencyFormatter = Preconditions.checkNotNullFromComponent(appComponent.getComponent())
        viewModelFactory = DaggerViewModelFactory(
            Collections.singletonMap(OrderDetailsViewModel::class.java, orderDetailsComponent.viewModelProvider)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = OrderDetailsFragmentBinding.inflate(inflater, container, false).also {
        // The binding is stored before the root is returned, so onViewCreated can already use it.
        binding = it
    }.root

    override fun onDetach() {
        super.onDetach()
        // Dropping the navigator makes later effects no-ops once the fragment has left its
        // activity.
        setNavigator(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh navigator is tied to the current activity each time the view is created,
        // replacing any earlier one.
        navigator = JalroTorNavigator(requireActivity())

        // The adapter receives this fragment as its action listener, so taps in list rows come
        // back through the callbacks below.
        binding.rvOrderDetails.run {
            layoutManager = LinearLayoutManager(this@OrderDetailsFragment.context)
            adapter = OrderDetailsAdapter(
                this@OrderDetailsFragment,
                currencyFormatter
            )
        }

        // Both observers follow the view lifecycle and stop when the view is destroyed. `state`
        // drives the layout, while `effects` carries one-off actions.
        viewModel.state.observe(viewLifecycleOwner, ::configureViewStateLiveEvents)
        viewModel.effects.observe(viewLifecycleOwner, ::configureViewStateSingleLiveEvents)

        // When the authenticator view returns no LiveData, no login observer is registered.
        binding.authenticatorViewContent
            .getAuthenticatorLiveData(this)
            ?.observe(viewLifecycleOwner, LoginObserver(this))

        // The first load runs each time the view is created, including when it comes back from the
        // back stack. With no "arg_data" argument, nothing is sent.
        arguments?.getParcelable<OrderItemModel>("arg_data")?.let {
            viewModel.onEvent(InitPage(it.orderNumber ?: 0L))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results are passed to the authenticator view. Other result codes other
        // than cancel are ignored.
        if (resultCode == Activity.RESULT_OK) {
            binding.authenticatorViewContent.handleActivityResult(requestCode, resultCode, data)
        }

        // On a cancel, the list is shown again and the empty view is hidden directly, without
        // going through the view model.
        if (resultCode == Activity.RESULT_CANCELED) {
            binding.rvOrderDetails.visibility = View.VISIBLE
            binding.loadingState.visibility = View.GONE
        }
    }

    override fun setNavigator(navigator: JalroTorNavigator?) {
        this.navigator = navigator
    }

    override fun getNavigator() = navigator

    /**
     * The host activity is cast without a check here, so it must be an AppCompatActivity. The
     * cart-count refresh only runs for BaseActivityMVVM hosts.
     */
    override fun onResume() {
        super.onResume()
        ((activity as AppCompatActivity).supportActionBar)?.apply {
            setTitle(R.string.my_order_details_label)
        }
        (activity as? BaseActivityMVVM)?.updateCartCount()

        // The view model is put back to idle on every resume, before any reload is requested.
        viewModel.resetToIdle(Idle.IdleState)
        if (needsArgumentsLoad) {
            // The flag is cleared before the event is sent, so each request causes exactly one
            // reload. The reload uses InitPageAfterLogin instead of InitPage.
            needsArgumentsLoad = false
            arguments?.getParcelable<OrderItemModel>("arg_data")?.let {
                viewModel.onEvent(InitPageAfterLogin(it.orderNumber ?: 0L))
            }
        }
    }

    override fun onOrderIdClick(orderNumber: Long?) {
        // A null order number is dropped, and no status navigation is requested.
        orderNumber?.let { viewModel.onEvent(NavigateToOrderStatus(orderNumber)) }
    }

    override fun onTrackingNumberClick(trackingNumber: String?) {
        trackingNumber?.let { viewModel.onEvent(NavigateToPDV(it)) }
    }

    override fun onActionClick(action: OrderActionModel?, orderNr: String?) {
        // Unlike the other callbacks, this one forwards null action or order number values
        // unchanged.
        viewModel.onEvent(NavigateToOrderReturn(action, orderNr))
    }

    override fun onItemClick(item: OrderItemModel?) {
        item?.let {
            viewModel.onEvent(NavigateToOrderCancellation(item))
        }
    }

    /** The error view's retry loads the order again. */
    override fun onRetry() {
        // Re-sends InitPage with the same argument handling as the first load in onViewCreated.
        arguments?.getParcelable<OrderItemModel>("arg_data")?.let {
            viewModel.onEvent(InitPage(it.orderNumber ?: 0L))
        }
    }

    override fun onSecondaryAction() {}

    override fun onLinkClick(url: String?) {
        viewModel.onEvent(NavigateToReturnPolicyPage(url))
    }

    /**
     * A location tap only triggers a Refresh event; any map navigation comes back later as a
     * GoToMap effect.
     */
    override fun onLocationClick() {
        viewModel.onEvent(Refresh)
    }

    override fun onProductActionClick(product: OrderProductItemModel?, event: String?) {
        // A null or blank event means nothing is sent. A null product still sends the event, but
        // with a null ProductComplete.
        if (!event.isNullOrBlank()) {
            viewModel.onEvent(
                IncreaseQuantityCart(
                    product?.let {
                        // Only a minimal product is built. A null sku or name becomes "", the
                        // image URL is always "", and the variation is copied as is.
                        ProductComplete().apply {
                            sku = it.sku ?: ""
                            name = it.name ?: ""
                            imageUrl = ""
                            variationName = it.variationValue
                        }
                    },
                    event
                )
            )
        }
    }

    /**
     * Each of the five views is visible for exactly one state group and hidden otherwise. For
     * example, Processing shows only the list, ErrorScreen shows only the error view, and Loading
     * shows only the authenticator view.
     */
    private fun renderViewState(state: LiveEvents) {

        binding.errorView.visibility = if (state is ErrorScreen) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.rvOrderDetails.apply {
            // The list stays visible while Processing, so the placeholder rows set in
            // configureViewStateLiveEvents can be seen.
            visibility = if (state is SuccessScreen || state is Processing) View.VISIBLE else View.GONE
        }

        binding.authenticatorViewContent.visibility = if (state is Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.wrongAccountView.root.visibility =
            if (state is WrongAccountScreen) View.VISIBLE else View.GONE

        binding.loadingState.visibility =
            if (state is EmptyScreen) View.VISIBLE else View.GONE
    }

    /**
     * Sends the same InitPage event as the first load and onRetry. If there is no argument,
     * nothing is sent.
     */
    fun loadOrderFromArguments() {
        arguments?.getParcelable<OrderItemModel>("arg_data")?.let {
            viewModel.onEvent(InitPage(it.orderNumber ?: 0L))
        }
    }

    private fun configureViewStateSingleLiveEvents(effect: SingleLiveEvents) {
        when (effect) {
            is GoToOrderReturn -> {
                // Inside this `run`, `activity` is the navigator's activity. The return web page
                // is started with request code 222 and receives the URL under "webUrlOrderReturn".
                navigator?.run {
                    val url = effect.url
                    val intent = Intent(activity, WebOrderReturnActivity::class.java).apply {
                        putExtra("webUrlOrderReturn", url)
                    }
                    activity.startActivityForResult(intent, 222)
                }
            }

            is AddToCartMessage -> {
                (activity as? BaseActivityMVVM)?.setWarningMessage(effect.res)
                // The message is shown for every add-to-cart result. The cart count and the
                // cross-sell dialog are handled only when the result succeeded.
                if (effect.res.isSuccess) {
                    (activity as? BaseActivityMVVM)?.run {
                        updateCartCount()
                    }

                    // A cross-sell dialog opens only if the effect carries cross-sell data and a
                    // navigator exists. It is shown on the navigator's fragment manager without a
                    // tag.
                    effect.crossSell?.let { crossSell ->
                        navigator?.let { nav ->
                            CrossSellDialogFragment.newInstance(
                                crossSell,
                                CrossSellDialogFragment.GoToScreen.CONTINUE_SHOPPING,
                                CrossSellDialogFragment.ScreenRequester.ORDER
                            ).run {
                                show(nav.fragmentManager, null)
                            }
                        }
                    }
                }
            }

            is GoToOrderStatus -> {
                navigator?.let { nav ->
                    val orderNumber = effect.itemNumber
                    val navActivity = nav.activity
                    // When the activity provides a nav controller, that controller handles the
                    // order status even for a null number. Otherwise, a null number means no
                    // navigation.
                    if (navActivity is JalroTorNavController.NavControllerProvider) {
                        navActivity.getNavController()?.showOrderStatus(orderNumber)
                    } else if (orderNumber != null) {
                        val bundle = Bundle()
                        bundle.putSerializable("com.mobile.view.FragmentType", FragmentType.ORDER_TRACK)
                        bundle.putString("arg_data", orderNumber.toString())
                        // The fallback screen receives the order track fragment type and the
                        // number as a string. For example, number 123 is sent as "123" under
                        // "arg_data".
                        nav.startJalroTorActivity(bundle)
                    }
                }
            }

            is GoToOrderCancellation -> {
                navigator?.let { nav ->
                    effect.salesItem?.let { salesItem ->
                        val bundle = Bundle()
                        // The cancellation screen reads the sales item from "OrderSalesItem". A
                        // null sales item means no navigation.
                        bundle.putParcelable("OrderSalesItem", salesItem)
                        val cancellationFragment: Fragment = OrderCancellationFragment()
                        cancellationFragment.arguments = bundle
                        // The cancellation screen replaces the content of the navigator's
                        // container and is added to the back stack under its class name, so Back
                        // returns here. commitAllowingStateLoss lets the commit go through even
                        // after the activity state has been saved.
                        nav.fragmentManager.beginTransaction()
                            .replace(nav.containerId, cancellationFragment)
                            .addToBackStack(OrderCancellationFragment::class.java.name)
                            .commitAllowingStateLoss()
                    }
                }
            }

            is OpenOrderCancellationPopup -> {
                // The dialog tag "CloseFragmentDialog" identifies it in the navigator's fragment
                // manager.
                navigator?.let { nav ->
                    CloseFragmentDialog(
                        effect.title,
                        effect.message
                    ).show(nav.fragmentManager, "CloseFragmentDialog")
                }
            }

            is Dismiss -> {
                navigator?.navigateBack()
            }

            is GoToPDV -> {
                navigator?.let { nav ->
                    val sku = effect.sku
                    // Product details open only when the effect has a sku. The preview carries the
                    // sku, with its other fields left null or false.
                    if (sku != null) {
                        val intent = Intent(nav.activity, ProductsActivity::class.java)
                        intent.putExtra("com.mobile.view.FragmentType", FragmentType.PRODUCT_DETAILS.name)
                        intent.putExtra(
                            "productPreview",
                            ProductPreview(sku, null, false, null, null, null, null, null, null, null, null, false, 2)
                        )
                        nav.activity.startActivity(intent)
                    }
                }
            }
            is GoToMap -> {
                navigator?.let { nav ->
                    DeepLinkHelper.openDeepLink(nav.activity, effect.url)
                }
            }

            is OpenReturnPolicyPage -> {
                navigator?.let { nav ->
                    val intent = Intent(nav.activity, WebOrderReturnPolicyActivity::class.java)
                    // The policy page uses the same extra key as the return page, but opens in a
                    // different activity and not for a result.
                    intent.putExtra("webUrlOrderReturn", effect.url)
                    nav.activity.startActivity(intent)
                }
            }

            is Close -> {
                (activity as? BaseActivityMVVM)?.run {
                    // Close only shows a generic try-again error on BaseActivityMVVM hosts; it
                    // does not leave the screen.
                    setErrorMessage(this@OrderDetailsFragment.getString(R.string.error_please_try_again))
                }
            }

            else -> {
            }
        }
    }

    /**
     * Visibility is set first for every state; then the states that need content fill the adapter
     * or the bound views. The argument is read again on every update, so the Success branch can
     * sort products relative to the tapped sales item.
     */
    private fun configureViewStateLiveEvents(value: LiveEvents) {
        val orderData = arguments?.getParcelable<OrderItemModel>("arg_data")
        renderViewState(value)

        if (value is Processing) {
            // Placeholder sections while the order details are loading
            (binding.rvOrderDetails.adapter as? OrderDetailsAdapter)?.apply {
                // Four placeholder sections, one of each kind with null data, are shown with the
                // adapter in loading mode while the order is fetched. They are ordered by
                // IndexComparator.
                isLoading = true
                orderItem = orderData
                items.clear()
                items.addAll(
                    listOf(
                        OrderListItem.InfoItem(null),
                        OrderListItem.ProductItem(null),
                        OrderListItem.PaymentItem(null),
                        OrderListItem.DeliveryItem(null)
                    ).sortedWith(IndexComparator())
                )
                notifyDataSetChanged()
            }
        } else if (value is SuccessScreen) {

            (binding.rvOrderDetails.adapter as? OrderDetailsAdapter)?.apply {
                // Real data replaces the placeholders. Any section that is null in the response is
                // left out, so a partial order shows fewer rows.
                val data = value.orderDetails

                isLoading = false

                val items = mutableListOf<OrderListItem>()

                data.orderInfo?.run {
                    items.add(OrderListItem.InfoItem(this))
                }

                // Products are ordered by SalesItemIdComparator, keyed on the item number of the
                // argument's sales item. That key may be null when the argument has no sales item.
                data.orderItems?.sortedWith(
                    SalesItemIdComparator(orderData?.salesItem?.itemNumber)
                )?.forEach {
                    items.add(OrderListItem.ProductItem(it))
                }

                data.orderPayment?.run {
                    items.add(OrderListItem.PaymentItem(this))
                }

                data.orderDelivery?.run {
                    items.add(OrderListItem.DeliveryItem(this))
                }

                // The finished list is sorted by OrderIndexComparator and then copied into the
                // adapter's own `items`. `this@apply` is needed because the local `items` hides
                // the adapter's field.
                items.sortedWith(OrderIndexComparator()).run {
                    this@apply.items.clear()
                    this@apply.items.addAll(this)
                }
                notifyDataSetChanged()
            }
        } else if (value is WrongAccountScreen) {
            // The wrong-account title is filled with the first name from the state, and the button
            // gets a click listener bound to this fragment.
            binding.wrongAccountView.titleText.setFormattedText(
                R.string.wrong_account_view_title,
                value.firstName
            )
            binding.wrongAccountView.wrongAccountButton.setOnClickListener(
                OrderDetailsClickListener(this@OrderDetailsFragment)
            )
        } else if (value is Loading) {
            renderViewState(Loading)
        } else if (value is ErrorScreen) {
            binding.errorView.let {
                // The error view is bound to the error code and this fragment's lifecycle. This
                // fragment is the listener, so a retry comes back through onRetry.
                ErrorViewBinder.bind(
                    it,
                    value.errorCode,
                    lifecycle,
                    this@OrderDetailsFragment
                )
            }
        } else if (value is EmptyScreen) {
            renderViewState(EmptyScreen)
        }
    }

    companion object
}
