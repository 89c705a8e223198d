package com.mobile.products.details

import com.mobile.products.variation.cartLines
import com.mobile.products.variation.footerButton
import com.mobile.products.variation.openProductPage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/** P08: "Add to cart" on the page of a product with one size puts that size in the cart, with no sheet. */
@RunWith(RobolectricTestRunner::class)
class PdvAddToCartTest {

    @Test
    fun addToCartOnAOneSizeProductPutsItsOnlySimpleInTheCart() {
        DeclaredProviders.install()
        val activity = openProductPage("TB200AA01")
        footerButton(activity).performClick()
        LocalShop.idleUntil { cartLines()?.any { it.sku == "TB200AA01" } == true }
        assertEquals("TB200AA01-1", cartLines()!!.single { it.sku == "TB200AA01" }.simples!!.single().sku)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
