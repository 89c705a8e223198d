/*
 * Robolectric tests for a product page whose sizes include one sold out, run against a local shop
 * server that the companion starts once for the class. The first test polls the sizes list until
 * it has three chips, then checks their labels, that each is laid out and visible, and which ones
 * are enabled. The second checks that the footer button still offers Add to cart.
 */
package com.mobile.products.details

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.products.variation.footerButton
import com.mobile.products.variation.openProductPage
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/** The product page of a product with several sizes, one of them sold out (Classic Cotton Shirt: M, L, XL at 0). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PdvSimplesTest {

    @Test
    fun theSizesShowAsChipsUnderTheirName() {
        DeclaredProviders.install()
        val activity = openProductPage("MF500AA01")
        var chips: List<TextView> = emptyList()
        LocalShop.idleUntil {
            val list = activity.findViewById<RecyclerView>(R.id.sizes_recyclerview)
            // A list that is not laid out yet gives no rows, so the wait goes round again.
            chips = list?.let { LocalShop.rows(it) }.orEmpty().map { it.findViewById<TextView>(R.id.size_text) }
            chips.size == 3
        }
        assertEquals(listOf("M", "L", "XL"), chips.map { it.text.toString() })
        assertTrue(chips.all { it.isShown && it.height > 0 })
        // The order matches M, L, XL, so XL is the only disabled chip.
        assertEquals(listOf(true, true, false), chips.map { it.isEnabled })
    }

    @Test
    fun aSoldOutSizeLeavesAddToCartToTheOthers() {
        DeclaredProviders.install()
        val button = footerButton(openProductPage("MF500AA01"))
        assertEquals("Add to cart", button.text.toString())
        assertTrue(button.isEnabled)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
