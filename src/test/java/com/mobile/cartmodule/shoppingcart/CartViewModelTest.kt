package com.mobile.cartmodule.shoppingcart

import app.viewmodels.CartViewModelFactory
import com.mobile.newFramework.objects.common.WidgetProduct
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.LocalShop

/** C01: the cart screen's view model, as the cart fragment's factory builds it, over the app's shop client. */
@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {

    @Test
    fun cartShowsWhatWasAddedItsQuantityAndTotalUntilRemoved() {
        val viewModel = CartViewModelFactory().create(CartViewModel::class.java)
        var shown: CartState? = null
        viewModel.publicState.observeForever { shown = it }
        fun line(): WidgetProduct? = (shown as? CartState.SuccessState)?.widgetSections
            ?.firstOrNull { it.type == "products" }?.products?.firstOrNull { it.sku == "TB200AA01" }

        viewModel.handleAction(CartAction.AddProductToCart("TB200AA01-1"))
        LocalShop.idleUntil { line()?.cart?.quantity == 1 }
        assertEquals(135000.0, (shown as CartState.SuccessState).widgetValues!!.total, 0.0)

        viewModel.handleAction(CartAction.AddQuantityProduct("TB200AA01-1"))
        LocalShop.idleUntil { line()?.cart?.quantity == 2 }
        assertEquals(270000.0, (shown as CartState.SuccessState).widgetValues!!.total, 0.0)

        viewModel.handleAction(CartAction.RemoveProductFromCart("TB200AA01-1"))
        LocalShop.idleUntil { shown is CartState.SuccessState && line() == null }
        assertEquals(0, (shown as CartState.SuccessState).widgetValues!!.count)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
