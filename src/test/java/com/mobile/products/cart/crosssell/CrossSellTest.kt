package com.mobile.products.cart.crosssell

import app.viewmodels.CartViewModelFactory
import com.mobile.cartmodule.crossell.CrossSellAction
import com.mobile.cartmodule.crossell.CrossSellResult
import com.mobile.cartmodule.crossell.CrossSellViewModel
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.products.details.PdvViewModel
import com.mobile.products.details.ProductDetailsAction
import com.mobile.products.details.ProductDetailsEvent
import com.mobile.products.variation.footerButton
import com.mobile.products.variation.openProductPage
import com.mobile.products.variation.shownSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P16: adding a product's first unit on the product page offers a cross-sell; the cross-sell sheet's
 * view model (built by the cart factory, as the sheet builds it) adds the offered product to the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CrossSellTest {

    @Test
    fun firstUnitAddedOffersACrossSellThatGoesIntoTheCart() {
        val pdv = ProductsViewModelFactory.sharedFactory.create(PdvViewModel::class.java)
        var added: ProductDetailsEvent.IncreaseQuantityCart? = null
        pdv.advertisingState.observeForever { (it as? ProductDetailsEvent.IncreaseQuantityCart)?.let { event -> added = event } }
        pdv.handleAction(ProductDetailsAction.IncreaseQuantityCart("PH100AA01-1", false))
        LocalShop.idleUntil { added != null }
        val offer = added!!.crossSell!!
        assertEquals(1, added!!.quantity)

        val crossSell = CartViewModelFactory().create(CrossSellViewModel::class.java)
        val results = mutableListOf<CrossSellResult>()
        crossSell.crossSellLiveData.observeForever { results.add(it) }
        val sku = offer.simples!!.first { !it.isOutOfStock() }.sku
        crossSell.setCrossSellListener(CrossSellAction.AddCrossSellToCart(sku))
        LocalShop.idleUntil { results.isNotEmpty() }
        val result = results.last() as CrossSellResult.CrossSellAddedWithSuccess
        assertEquals(sku, result.sku)
        assertEquals(2, result.resource.data!!.widgetValues!!.count)
    }

    /** The sheet after Add to cart on a product page names each option of the offered product and the price it sells at. */
    @Test
    fun theSheetReadsEachOptionWithItsPrice() {
        DeclaredProviders.install()
        val page = openProductPage("TB200AA01")
        footerButton(page).performClick()
        val sheet = shownSheet<CrossSellDialogFragment>(page, "128GB")
        assertTrue(LocalShop.shows(sheet, "64GB"))
        // the price it sells at (99,000), not the phone's old price (120,000)
        assertTrue(LocalShop.shows(sheet, "99") && !LocalShop.shows(sheet, "120"))
    }

    /** An offer that lists no options still opens its sheet with its title and button. */
    @Test
    fun anOfferWithoutOptionsOpensItsSheet() {
        DeclaredProviders.install()
        val page = openProductPage("TB200AA01")
        CrossSellDialogFragment.newInstance(CrossSell("Complete your look", "Skip and proceed"),
            CrossSellDialogFragment.GoToScreen.CART, CrossSellDialogFragment.ScreenRequester.PDV).show(page.supportFragmentManager, "cross_sell")
        assertTrue(LocalShop.shows(shownSheet<CrossSellDialogFragment>(page, "Complete your look"), "Skip and proceed"))
    }

    private lateinit var server: ShopServer

    // each test starts from the data file's empty cart
    @Before fun startServer() { server = LocalShop.start() }

    @After fun stopServer() = server.stop()
}
