/*
 * Robolectric tests that open a product page against a local shop server, press an add-to-cart
 * control, and wait until the cart holds the product. The companion starts one ShopServer before
 * the class and stops it after, so both tests share it. Each test installs the declared providers
 * before opening its page. The bundle test builds a bundle row by hand over the page's fragment
 * and binds it again after the first add, before pressing the add view's button.
 */
package com.mobile.products.details

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import app.databinding.BundleItemBinding
import app.productbundle.ProductViewHolder
import com.mobile.products.variation.cartLines
import com.mobile.products.variation.footerButton
import com.mobile.products.variation.openProductPage
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop
import java.time.Duration

/** P08: "Add to cart" on the page of a product with one size puts that size in the cart, with no sheet. */
@RunWith(RobolectricTestRunner::class)
class PdvAddToCartTest {

    @Test
    fun addToCartOnAOneSizeProductPutsItsOnlySimpleInTheCart() {
        DeclaredProviders.install()
        val activity = openProductPage("TB200AA01")
        footerButton(activity).performClick()
        // A null cart counts as not yet, so the wait keeps polling until the line appears.
        LocalShop.idleUntil { cartLines()?.any { it.sku == "TB200AA01" } == true }
        // single() fails if the product shows on more than one cart line or holds other than
        // exactly one simple, so this also checks that nothing was added twice.
        assertEquals("TB200AA01-1", cartLines()!!.single { it.sku == "TB200AA01" }.simples!!.single().sku)
    }

    /** P08: a bundle item's "Add to cart" and then its "+" put that item in the cart, one more each time. */
    @Test
    fun addAndPlusOnABundleItemPutItInTheCart() {
        DeclaredProviders.install()
        val activity = openProductPage("HA700AA01")
        footerButton(activity)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PdvFragment>().single()
        // Each !! fails the test at once if the page's product has not loaded.
        val item = page.viewModel.favoriteState.value!!.resource!!.data!!
        val row = ProductViewHolder(BundleItemBinding.inflate(LayoutInflater.from(activity), null, false), page)
        row.bind(item, "Price", "Bundle price", true, 0)
        row.binding.shoppingcartCheckout.performClick()
        // The wait reads the bound item's own simple, not the cart lines, for the first add.
        LocalShop.idleUntil { item.simples.single().cart.quantity == 1 }
        // The row is rebound so that it shows the item with one already in the cart before the
        // second press.
        row.bind(item, "Price", "Bundle price", true, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row.binding.addCartView.findViewById<View>(R.id.btn_add_to_cart).performClick()
        // A quantity of 2 on a single line means the second press added to the existing line
        // rather than creating another.
        LocalShop.idleUntil { cartLines()?.single { it.sku == "HA700AA01" }?.cart?.quantity == 2 }
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
