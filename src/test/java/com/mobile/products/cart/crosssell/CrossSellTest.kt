package com.mobile.products.cart.crosssell

import app.viewmodels.CartViewModelFactory
import com.mobile.cartmodule.crossell.CrossSellAction
import com.mobile.cartmodule.crossell.CrossSellResult
import com.mobile.cartmodule.crossell.CrossSellViewModel
import com.mobile.products.details.PdvViewModel
import com.mobile.products.details.ProductDetailsAction
import com.mobile.products.details.ProductDetailsEvent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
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

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
