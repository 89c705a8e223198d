package com.mobile.filtersmodule

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.products.catalog.CatalogAction
import com.mobile.products.catalog.CatalogPageState
import com.mobile.products.catalog.ProdsCatalogViewModel
import com.mobile.utils.catalog.CatalogSort
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P05: the filters screen, opened from a category's catalog with the catalog's values, lists the
 * shop's filters for it; a brand ticked and saved goes back to the catalog, which then shows only
 * that brand's products. A chosen brand stays listed to be unticked, and filters that match nothing
 * show the no-result message.
 */
@RunWith(RobolectricTestRunner::class)
class FiltersActivityTest {

    @Test
    fun aSavedBrandFilterNarrowsTheCatalog() {
        DeclaredProviders.install()
        val catalog = ProductsViewModelFactory.sharedFactory.create(ProdsCatalogViewModel::class.java)
        catalog.getCatalogResult().observeForever { }
        catalog.getActions().observeForever { }
        fun skus() = catalog.getProductsCatalog()?.catalogPage?.products.orEmpty()
            .filter { it !is ProductSponsored }.mapNotNull { it?.sku?.takeIf(String::isNotEmpty) }
        val values = ContentValues().apply {
            put("category", "phones-tablets")
            put("sort", CatalogSort.POPULARITY.path)
            put("page", 1)
        }
        catalog.onAction(CatalogAction.FetchCatalog(values, ContentValues(values), sort = CatalogSort.POPULARITY))
        LocalShop.idleUntil { skus().size == 5 }

        // the catalog's filter button opens the filters screen with its values
        val extras = Bundle().apply {
            putParcelable("filterValues", ContentValues(values))
            putParcelable("initFilterValues", ContentValues(values))
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), FiltersActivity::class.java)
            .putExtra("com.mobile.view.catalogFilter", extras)
        val filters = Robolectric.buildActivity(FiltersActivity::class.java, intent).setup().get()
        LocalShop.idleUntil { LocalShop.tap(filters.window.decorView, "Orbit") }
        // Save counts the chosen filters, the category and the brand; the price, not chosen, does not count
        LocalShop.idleUntil { LocalShop.tap(filters.window.decorView, "Save (2)") }
        LocalShop.idleUntil { filters.isFinishing }
        val result = shadowOf(filters)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val chosen = result.resultIntent.getParcelableExtra<ContentValues>("filters_bundle_extra")!!
        assertEquals("orbit", chosen.getAsString("brand"))

        // the catalog takes the result as its fragment does
        catalog.onAction(CatalogAction.UpdateCatalogWithFilters(chosen))
        LocalShop.idleUntil { skus().toSet() == setOf("PH100AA03", "TB200AA01") }

        // with a price none of that brand's products has, Filter still lists the brands, the chosen one ticked,
        // and the catalog shows the no-result message
        chosen.put("price", "40000-50000")
        val again = Robolectric.buildActivity(FiltersActivity::class.java, Intent(intent).putExtra("com.mobile.view.catalogFilter",
            Bundle().apply { putParcelable("filterValues", ContentValues(chosen)); putParcelable("initFilterValues", ContentValues(values)) }))
            .setup().get()
        fun box(label: String) = again.findViewById<RecyclerView?>(R.id.rv_main_multi_option)?.let { LocalShop.rows(it) }.orEmpty()
            .filterIsInstance<CheckBox>().firstOrNull { it.text.toString() == label }
        LocalShop.idleUntil { box("Orbit") != null }
        assertEquals(listOf(false, true), listOf(box("Nova")!!.isChecked, box("Orbit")!!.isChecked))
        catalog.onAction(CatalogAction.UpdateCatalogWithFilters(chosen))
        LocalShop.idleUntil { (catalog.getCatalogResult().value as? CatalogPageState.EmptyState)?.pageFormat?.translation?.title == "No products found" }
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
