package com.mobile.checkout

import com.mobile.jcheckout.CartCheckout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.LocalShop

/** C02: with the shop set to the old multi-step checkout, the cart's checkout button opens it at its delivery step. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CartToOldCheckoutTest {

    private val server = LocalShop.startWith { it.addProperty("checkout", "multistep") }

    @After fun stopServer() = server.stop()

    @Test
    fun cartCheckoutOpensTheOldCheckoutAtTheDeliveryStep() {
        val started = CartCheckout.tap()
        assertEquals(CheckoutActivity::class.java.name, started.component!!.className)
        assertEquals("delivery", started.getStringExtra("NextStep"))
    }
}
