package com.mobile.products.details.children.availablesellers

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
 * P11: the other sellers' offers of a product, from the products factory's view model: each seller
 * with its price.
 */
@RunWith(RobolectricTestRunner::class)
class AvailableSellersViewModelTest {

    @Test
    fun otherSellersOffersListWithTheirPrices() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(AvailableSellersViewModel::class.java)
        val states = ArrayList<AvailableSellersState>()
        viewModel.getSellersState().observeForever { states.add(it) }

        viewModel.selectSeller(AvailableSellersAction.FetchAvailableSellers("HA700AA01"))
        LocalShop.idleUntil { states.lastOrNull() is AvailableSellersState.AvailableSellersPopulatedState }
        val shown = states.last() as AvailableSellersState.AvailableSellersPopulatedState
        val offers = shown.availableSellers!!.offers
        assertEquals(2, shown.totalSellers)
        assertEquals(listOf("Home Plus" to 19900.0, "Bright Gadgets" to 20500.0), offers.map { it.seller.name to it.finalPrice })
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
