/*
 * Changes one product's cart quantity first through the catalog view model, then through the
 * product page view model. Both are built by the shared products factory and talk to one local
 * shop server. The catalog part loads a category page, then adds, adds and removes the first
 * simple of AC400AA01, reading the cart's quantity from each success event: 1, 2, then 1. The
 * product page part then adds and removes the same simple, seeing 2 and then 1, which shows it
 * works on the cart the catalog left.
 */
package com.mobile.products.catalog

import android.content.ContentValues
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.products.details.PdvViewModel
import com.mobile.products.details.ProductDetailsAction
import com.mobile.products.details.ProductDetailsAction2
import com.mobile.utils.catalog.CatalogSort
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
 * P08: a product's quantity in the cart goes up and down from the catalog's product card, and on
 * from its product page, each answer carrying the cart's new quantity.
 */
@RunWith(RobolectricTestRunner::class)
class CartQuantityTest {

    @Test
    fun quantityChangesFromTheCatalogAndTheProductPage() {
        val catalog = ProductsViewModelFactory.sharedFactory.create(ProdsCatalogViewModel::class.java)
        val events = ArrayList<ProductAction2>()
        // The catalog result gets an empty observer, so it has an active observer while the test
        // reads the catalog through getProductsCatalog().
        catalog.getCatalogResult().observeForever { }
        catalog.getActions().observeForever { events.add(it) }
        val values = ContentValues().apply {
            put("category", "computer-accessories")
            put("sort", CatalogSort.POPULARITY.path)
            put("page", 1)
        }
        // A copy of the values is passed as the second argument, so the two maps are separate
        // objects.
        catalog.onAction(CatalogAction.FetchCatalog(values, ContentValues(values), sort = CatalogSort.POPULARITY))
        var mouse: ProductMultiple? = null
        // The lambda retries until the loaded page holds AC400AA01. The as? cast yields null if
        // that entry is not a ProductMultiple, which keeps the wait going.
        LocalShop.idleUntil {
            mouse = catalog.getProductsCatalog()?.catalogPage?.products.orEmpty()
                .firstOrNull { it !is ProductSponsored && it?.sku == "AC400AA01" } as? ProductMultiple
            mouse != null
        }
        // The simple's SKU, not the product's, is what the cart actions take.
        val black = mouse!!.simples[0].sku
        // Reads the cart's new quantity from either kind of success event; any other event or a
        // missing field gives null.
        fun quantity(event: ProductAction2?) = when (event) {
            is ProductAction2.IncreaseQuantityCartSuccess -> event.res.data?.productChanged?.simple?.quantity
            is ProductAction2.DecreaseQuantityCartSuccess -> event.res.data?.productChanged?.simple?.quantity
            else -> null
        }

        catalog.onAction(CatalogAction.IncreaseQuantityCart(mouse!!, black))
        LocalShop.idleUntil { quantity(events.lastOrNull()) == 1 }
        catalog.onAction(CatalogAction.IncreaseQuantityCart(mouse!!, black))
        LocalShop.idleUntil { quantity(events.lastOrNull()) == 2 }
        catalog.onAction(CatalogAction.DecreaseQuantityCart(mouse!!, black))
        // This waits on the event type rather than the quantity, so a wrong quantity fails the
        // assertion instead of running the wait out.
        LocalShop.idleUntil { events.lastOrNull() is ProductAction2.DecreaseQuantityCartSuccess }
        assertEquals(1, quantity(events.last()))

        // the product page of the same product adds to what the cart holds
        val page = ProductsViewModelFactory.sharedFactory.create(PdvViewModel::class.java)
        val pageEvents = ArrayList<ProductDetailsAction2>()
        // The page's one-off events are collected, so success events can be picked out by type.
        page.singleEventsView.observeForever { pageEvents.add(it) }
        page.handleAction(ProductDetailsAction.IncreaseQuantityCart(black, false))
        LocalShop.idleUntil { pageEvents.any { it is ProductDetailsAction2.IncreaseQuantityCartSuccess } }
        val added: CartActionResponse? = pageEvents.filterIsInstance<ProductDetailsAction2.IncreaseQuantityCartSuccess>().last().res.data
        // The cart held 1 after the catalog steps, so the page's add brings it to 2.
        assertEquals(2, added!!.productChanged!!.simple!!.quantity)
        page.handleAction(ProductDetailsAction.DecreaseQuantityCart(black, false))
        LocalShop.idleUntil { pageEvents.any { it is ProductDetailsAction2.DecreaseQuantityCartSuccess } }
        assertEquals(1, pageEvents.filterIsInstance<ProductDetailsAction2.DecreaseQuantityCartSuccess>().last().res.data!!.productChanged!!.simple!!.quantity)
    }

    /**
     * There is one server for the class, so the cart starts empty only for the first test that
     * runs.
     */
    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
