package com.mobile.products.catalog

import android.content.ContentValues
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.utils.catalog.CatalogSort
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
import testsupport.LocalShop

/**
 * P04: the catalog screen's view model, as the products factory builds it, over the app's shop client:
 * a category's first page, the next page added on scrolling, and a new sort order starting over.
 */
@RunWith(RobolectricTestRunner::class)
class ProdsCatalogViewModelTest {

    @Test
    fun categoryCatalogPagesOnAndReSortsFromTheFirstPage() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(ProdsCatalogViewModel::class.java)
        var shown: CatalogPageState? = null
        viewModel.getCatalogResult().observeForever { shown = it }
        viewModel.getActions().observeForever { }
        fun skus() = viewModel.getProductsCatalog()?.catalogPage?.products.orEmpty()
            .filter { it !is ProductSponsored }.mapNotNull { it?.sku?.takeIf(String::isNotEmpty) }

        val values = ContentValues().apply {
            put("category", "phones-tablets")
            put("sort", CatalogSort.POPULARITY.path)
            put("page", 1)
            put("maxitems", 2)
        }
        viewModel.onAction(CatalogAction.FetchCatalog(values, ContentValues(values), sort = CatalogSort.POPULARITY))
        LocalShop.idleUntil { skus().size == 2 }
        assertTrue(shown is CatalogPageState.CatalogScreen || shown is CatalogPageState.ShowAdvertisingSection)
        assertEquals(3, viewModel.getPageStructure().maxPages)
        val firstPage = skus()

        viewModel.onAction(CatalogAction.Retry)
        LocalShop.idleUntil { skus().size == 4 }
        assertTrue(shown is CatalogPageState.CatalogPage)
        assertEquals(firstPage, skus().take(2))
        assertEquals(2, viewModel.getPageStructure().currentPage)

        viewModel.onAction(CatalogAction.UpdateCatalogSortingOrder(CatalogSort.PRICE_UP))
        LocalShop.idleUntil { skus() == listOf("TB200AA02", "PH100AA02") }
        assertEquals(1, viewModel.getPageStructure().currentPage)
        assertEquals(CatalogSort.PRICE_UP, viewModel.getPageStructure().sortCatalog)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
