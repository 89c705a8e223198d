package com.mobile.products.details

import com.mobile.newFramework.objects.product.pojo.ProductComplete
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
 * P06: the product page's view model, as the products factory builds it, over the app's shop client:
 * the product's details load, and the product is recorded among the recently viewed.
 */
@RunWith(RobolectricTestRunner::class)
class PdvViewModelTest {

    @Test
    fun productDetailsLoadAndTheProductIsRecordedAsRecentlyViewed() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(PdvViewModel::class.java)
        var shown: ProductDetailsEvent? = null
        var lastViewed: List<String>? = null
        viewModel.cartState.observeForever { shown = it }
        viewModel.velraZoState.observeForever { }
        viewModel.lastViewedState.observeForever {
            lastViewed = (it as? ProductDetailsEvent.LastViewedEvent.InsertOrUpdateLastViewed)?.lastViewed?.map { product -> product.sku }
        }

        viewModel.handleAction(ProductDetailsAction.FetchProductDetails("PH100AA01", false))
        LocalShop.idleUntil { shown is ProductDetailsEvent.ProductCompleteScreen }
        val product: ProductComplete = (shown as ProductDetailsEvent.ProductCompleteScreen).productComplete
        assertEquals("Nova X1 Smartphone 6.5\"", product.name)
        assertEquals(120000.0, product.price, 0.0)
        assertEquals(99000.0, product.specialPrice, 0.0)
        assertEquals(3, product.imageList.size)
        assertEquals("Bright Gadgets", product.seller.name)

        var polls = 0
        LocalShop.idleUntil {
            // Recording runs in the background after the load: ask again every half second until it shows.
            if (polls++ % 25 == 0) viewModel.handleAction(ProductDetailsAction.FetchRecentlyView("PH100AA02"))
            lastViewed?.contains("PH100AA01") == true
        }
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
