/*
 * Drives what a signed-in customer does after buying, against a local shop server that is started
 * once for the class. Each view model is built as its fragment builds it and observed with
 * observeForever, and results are read from the latest emitted state or from effects collected
 * into lists. Order status and returns use the delivered order found through the closed orders
 * view model. Cancellation places a new order through the cart and checkout repositories, so its
 * item is still unshipped. The return and return-policy web screens run as Robolectric activities,
 * and their WebViews are driven through their shadows.
 */
package com.mobile.jalrotor.order

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.orders.di.OrderDetailsComponent
import com.mobile.jalrotor.order.cancellation.CancellationEvent
import com.mobile.jalrotor.order.cancellation.OrderCancellationAction
import com.mobile.jalrotor.order.cancellation.OrderCancellationViewModel
import com.mobile.jalrotor.order.cancellation.ScreenState
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.OrderDetailsEffect
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState.ScreenState as DetailsScreen
import com.mobile.jalrotor.order.details.OrderDetailsViewModel
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersContract
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersViewModel
import com.mobile.jalrotor.order.returnweb.WebOrderReturnActivity
import com.mobile.jalrotor.order.returnweb.WebOrderReturnPolicyActivity
import com.mobile.jalrotor.order.status.OrderStatusContract.OrderStatusOutput
import com.mobile.jalrotor.order.status.OrderStatusContract.UserInteraction
import com.mobile.jalrotor.order.status.OrderStatusViewModel
import com.mobile.jdomain.model.orders.OrderDetailsPresentationResponse
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.jdomain.repository.tallevik.TalleVikDependencies
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.createOrder.CheckoutCreateOrderRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.payment.CheckoutPaymentRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.createOrders.CheckoutCreateOrderRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.payment.SelectPaymentRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.shipping.CheckoutShippingSectionsRemoteDataSource
import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel
import com.mobile.webpages.error.WebViewErrorFragment
import com.zando.android.app.R
import di.AppComponent
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop
import viewmodel.factory.JalrotorViewModelFactory
import java.net.URL

/**
 * A07, A08, A09: what the signed-in customer does with an order after buying: follow its status,
 * cancel an item not yet shipped, and return a delivered item on the web (with the return policy).
 * Each screen's view model is built as its fragment builds it; the web screens run as activities.
 */
@RunWith(RobolectricTestRunner::class)
class OrderAfterSalesTest {

    @Test
    fun deliveredOrderStatusListsItsStepsAndTheWebTrackingLink() {
        AppSignIn.signIn()
        // Uses the delivered order from the closed orders tab, so the status has reached its last
        // step.
        val order = deliveredOrderItem().orderNumber!!

        val status = JalrotorViewModelFactory.factory.create(OrderStatusViewModel::class.java)
        var shown: OrderStatusOutput.ScreenState? = null
        status.screenStates.observeForever { shown = it }
        status.navigationEvents.observeForever { }
        // InitPageEvent starts the load; the success state carries the tracking data.
        status.onUserInteraction(UserInteraction.InitPageEvent(order))
        LocalShop.idleUntil { shown is OrderStatusOutput.ScreenState.SuccessScreen }
        val tracking = (shown as OrderStatusOutput.ScreenState.SuccessScreen).orderStatus
        // The step types are listed in order, ending at delivered.
        assertEquals(listOf("placed", "processing", "delivered"), tracking.statuses!!.map { it.type })
        assertTrue(tracking.moreDetailsUrl!!.endsWith("/pages/track.html?order=$order"))
    }

    @Test
    fun unshippedItemIsCancelledOnceAQuantityAndAReasonAreChosen() {
        val component = AppSignIn.signIn()
        // Places a new order, so its single item has not shipped yet and can be cancelled.
        val order = placeOrder(component)
        val details = OrderDetailsComponent(component).viewModelProvider.get()
        val effects = mutableListOf<OrderDetailsEffect>()
        // The placed order holds one line, so single() also checks that nothing else was added to
        // it.
        val item = details(details, order, effects).orderItems!!.single()

        details.onEvent(OrderDetailsEvent.NavigateToOrderCancellation(item))
        LocalShop.idleUntil { effects.any { it is OrderDetailsEffect.GoToOrderCancellation } }
        // The cancellation screen is keyed by the sales item carried on this effect, not by the
        // order item itself.
        val salesItem = effects.filterIsInstance<OrderDetailsEffect.GoToOrderCancellation>().single().salesItem!!

        val cancellation = JalrotorViewModelFactory.factory.create(OrderCancellationViewModel::class.java)
        val states = mutableListOf<ScreenState>()
        val events = mutableListOf<CancellationEvent>()
        cancellation.result.observeForever { states.add(it) }
        cancellation.events.observeForever { events.add(it) }
        // Loads the cancellation form for this item number; the test waits for FormScreen before
        // reading limits and reasons.
        cancellation.dispatch(OrderCancellationAction.InitPageAction(salesItem.itemNumber, false))
        LocalShop.idleUntil { states.lastOrNull() is ScreenState.FormScreen }
        val form = (states.last() as ScreenState.FormScreen).response!!.cancellation!!
        // Only one unit was bought, so at most one can be cancelled.
        assertEquals(1, form.maxQuantity)
        assertEquals("I changed my mind", form.reasons!!.first().label)

        cancellation.dispatch(OrderCancellationAction.SubmitCancellation)
        LocalShop.idleUntil { events.isNotEmpty() }
        // Submitting with neither a quantity nor a reason chosen flags both fields, and no request
        // is sent.
        assertEquals(CancellationEvent.ShowRequiredField(true, true), events.single())

        cancellation.dispatch(OrderCancellationAction.SelectQuantity(1))
        cancellation.dispatch(OrderCancellationAction.SelectReason(0))
        cancellation.dispatch(OrderCancellationAction.SubmitCancellation)
        // Ends on success or on the generic error, so a refused cancel fails the assertion below
        // instead of timing out.
        LocalShop.idleUntil { states.last() == ScreenState.Success || states.last() == ScreenState.GenericError }
        assertEquals(ScreenState.Success, states.last())

        // A new view model reloads the order from the server, so the status shown is the server's,
        // not cached state.
        val again = OrderDetailsComponent(component).viewModelProvider.get()
        assertEquals("Cancelled", details(again, order, mutableListOf()).orderItems!!.single().status!!.label)
    }

    @Test
    fun deliveredItemOpensItsWebReturnPageAndTheReturnPolicy() {
        val component = AppSignIn.signIn()
        val details = OrderDetailsComponent(component).viewModelProvider.get()
        val effects = mutableListOf<OrderDetailsEffect>()
        val order = deliveredOrderItem().orderNumber!!
        // Uses the delivered order's first line, which carries the return action and policy URL.
        val item = details(details, order, effects).orderItems!!.first()
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()

        details.onEvent(OrderDetailsEvent.NavigateToOrderReturn(item.returnAction, item.productItem?.sku))
        LocalShop.idleUntil { effects.any { it is OrderDetailsEffect.GoToOrderReturn } }
        val returnUrl = effects.filterIsInstance<OrderDetailsEffect.GoToOrderReturn>().single().url!!
        // The return page URL names both the order and the item's sales number.
        assertTrue(returnUrl.endsWith("/pages/return.html?order=$order&item=${item.salesItem!!.itemNumber}"))
        val returnScreen = Robolectric.buildActivity(WebOrderReturnActivity::class.java,
            Intent(application, WebOrderReturnActivity::class.java).putExtra("webUrlOrderReturn", returnUrl)).setup()
        val page = returnScreen.get().findViewById<WebView>(R.id.wv_web_order_return)
        assertEquals(returnUrl, shadowOf(page).lastLoadedUrl)
        // the return site ends on the orders page: the screen closes with the return done
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, returnUrl.substringBefore("/pages") + "/customer/order/index")
        LocalShop.idleUntil { returnScreen.get().isFinishing }
        // A finished return closes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(returnScreen.get()).resultCode)

        details.onEvent(OrderDetailsEvent.NavigateToReturnPolicyPage(item.returnablePolicyUrl))
        LocalShop.idleUntil { effects.any { it is OrderDetailsEffect.OpenReturnPolicyPage } }
        val policyUrl = effects.filterIsInstance<OrderDetailsEffect.OpenReturnPolicyPage>().single().url
        val policyScreen = Robolectric.buildActivity(WebOrderReturnPolicyActivity::class.java,
            Intent(application, WebOrderReturnPolicyActivity::class.java).putExtra("webUrlOrderReturn", policyUrl)).setup()
        assertEquals(policyUrl, shadowOf(policyScreen.get().findViewById<WebView>(R.id.wv_return_policy)).lastLoadedUrl)
        assertTrue(LocalShop.shows(policyScreen.get().window.decorView, "Return policy"))
        // Fetches the policy page from the local server over HTTP, so this checks the page's
        // content, not only the URL loaded into the WebView.
        assertTrue(URL(policyUrl).readText().contains("returned within 7 days"))
    }

    /** A09 when the return site fails: its error screen's chat button is disabled while a chat session connects. */
    @Test
    fun returnErrorScreensChatButtonIsDisabledWhileAChatConnects() {
        // Country configs are loaded first; the assertion requires the fetch to report success
        // before the error screen is opened.
        assertTrue(runBlocking { TalleVikDependencies.fetchCountryConfigsUseCase.fetchCountryConfigs() })
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        val returnUrl = server.baseUrl() + "/pages/return.html"
        val returnScreen = Robolectric.buildActivity(WebOrderReturnActivity::class.java,
            Intent(application, WebOrderReturnActivity::class.java).putExtra("webUrlOrderReturn", returnUrl)).setup().get()
        val page = returnScreen.findViewById<WebView>(R.id.wv_web_order_return)
        // the return site sends the customer to its error marker
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, server.baseUrl() + "/?e=0")
        fun chat() = returnScreen.findViewById<TextView>(R.id.tv_web_error_live_chat)
        LocalShop.idleUntil { chat()?.isShown == true }
        // Exactly one error fragment is expected; its chat callbacks are called directly below.
        val errorScreen = returnScreen.supportFragmentManager.fragments.filterIsInstance<WebViewErrorFragment>().single()
        assertTrue(chat().isEnabled)

        errorScreen.onConnecting()
        // Idling the main looper lets the button's state update before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(chat().isEnabled)
        // Once the chat session disconnects, the button is enabled again.
        errorScreen.onDisconnected()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat().isEnabled)
    }

    /** The first line of the sample customer's delivered order, from the closed orders tab. */
    private fun deliveredOrderItem(): OrderItemModel {
        // Loads closed orders after a login check and returns the first line whose status type is
        // delivered; first() throws if none is delivered.
        val closed = JalrotorViewModelFactory.factory.create(ClosedOrdersViewModel::class.java)
        var shown: Any? = null
        closed.events.observeForever { shown = it }
        closed.effects.observeForever { }
        closed.onUserInteraction(ClosedOrdersContract.UserInteraction.LoginCheck)
        LocalShop.idleUntil { shown is ClosedOrdersContract.UiState.ScreenState.SuccessScreen }
        return (shown as ClosedOrdersContract.UiState.ScreenState.SuccessScreen).closedOrders.first { it.status?.type == "delivered" }
    }

    /** Loads [order] in the details view model, collecting its effects into [effects]. */
    private fun details(viewModel: OrderDetailsViewModel, order: Long, effects: MutableList<OrderDetailsEffect>): OrderDetailsPresentationResponse {
        // Observers are added on every call, so calling this twice on one view model would add
        // each effect to the list twice.
        var shown: DetailsScreen? = null
        viewModel.state.observeForever { shown = it }
        viewModel.effects.observeForever { effects.add(it) }
        viewModel.onEvent(OrderDetailsEvent.InitPage(order))
        LocalShop.idleUntil { shown is DetailsScreen.SuccessScreen }
        return (shown as DetailsScreen.SuccessScreen).orderDetails
    }

    /** Buys a tablet through the app's cart and new checkout repositories; returns the order number. */
    private fun placeOrder(component: AppComponent): Long = runBlocking {
        val api = component.getApiService()
        assertTrue(CartRepositoryImpl(CartRemoteDataSource(api)).addToCart("TB200AA01-1").last().isSuccess())
        val shipping = CheckoutShippingRepository(CheckoutShippingSectionsRemoteDataSource(api, component.getDataStore()))
        assertTrue(shipping.setShippingOptions(SelectedShippingOptionsModel("standard", null, emptyMap())).last().isSuccess())
        val payment = CheckoutPaymentRepositoryImpl(SelectPaymentRemoteDataSource(api, component.getDataStore()))
        assertTrue(payment.setPaymentOption(SelectedCheckoutPaymentOptionModel(1)).last().isSuccess())
        CheckoutCreateOrderRepositoryImpl(CheckoutCreateOrderRemoteDataSource(api, component.getDataStore()))
            .createOrder("").last().data!!.orderId!!.toLong()
    }

    /**
     * One server serves every test in the class; orders placed in one test stay on it for the
     * rest.
     */
    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
