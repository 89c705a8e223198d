package com.mobile.jalrotor.order

import app.orders.di.OrderDetailsComponent
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersContract
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersViewModel
import com.mobile.jalrotor.order.list.openorders.OpenOrdersContract
import com.mobile.jalrotor.order.list.openorders.OpenOrdersViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop
import viewmodel.factory.JalrotorViewModelFactory

/**
 * A05 and A06: the signed-in customer's orders tabs, built by the account's view model factory, and
 * the details of a delivered order, built by the details screen's component, with "buy again".
 */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    @Test
    fun deliveredOrderShowsOnTheClosedTabWithItsDetailsAndCanBeBoughtAgain() {
        val component = AppSignIn.signIn()

        val open = JalrotorViewModelFactory.factory.create(OpenOrdersViewModel::class.java)
        var openShown: Any? = null
        open.screenEvents().observeForever { openShown = it }
        open.effectEvents().observeForever { }
        open.onUserInteraction(OpenOrdersContract.DeleteAddress.OnLoadInitial)
        LocalShop.idleUntil { openShown == OpenOrdersContract.FetchRecommendationsBoughtTogether.Screen.NoOrdersScreen }

        val closed = JalrotorViewModelFactory.factory.create(ClosedOrdersViewModel::class.java)
        var closedShown: Any? = null
        closed.events.observeForever { closedShown = it }
        closed.effects.observeForever { }
        closed.onUserInteraction(ClosedOrdersContract.UserInteraction.LoginCheck)
        LocalShop.idleUntil { closedShown is ClosedOrdersContract.UiState.ScreenState.SuccessScreen }
        val lines = (closedShown as ClosedOrdersContract.UiState.ScreenState.SuccessScreen).closedOrders
        assertEquals(setOf("HA700AA01", "MF500AA01"), lines.map { it.productItem?.sku }.toSet())

        val details = OrderDetailsComponent(component).viewModelProvider.get()
        var detailsShown: OrderDetailsState.ScreenState? = null
        val effects = mutableListOf<OrderDetailsState.OrderDetailsEffect>()
        details.state.observeForever { detailsShown = it }
        details.effects.observeForever { effects.add(it) }
        details.onEvent(OrderDetailsEvent.InitPage(lines.first().orderNumber!!))
        LocalShop.idleUntil { detailsShown is OrderDetailsState.ScreenState.SuccessScreen }
        val order = (detailsShown as OrderDetailsState.ScreenState.SuccessScreen).orderDetails
        assertEquals(setOf("HA700AA01", "MF500AA01"), order.orderItems!!.map { it.productItem?.sku }.toSet())

        details.onEvent(OrderDetailsEvent.IncreaseQuantityCart(null, "HA700AA01-1"))
        LocalShop.idleUntil {
            effects.any { it is OrderDetailsState.OrderDetailsEffect.AddToCartMessage && !it.res.isLoading }
        }
        val added = effects.filterIsInstance<OrderDetailsState.OrderDetailsEffect.AddToCartMessage>().last { !it.res.isLoading }
        assertTrue(added.res.isSuccess)
        assertEquals(1, added.res.data!!.widgetValues!!.count)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
