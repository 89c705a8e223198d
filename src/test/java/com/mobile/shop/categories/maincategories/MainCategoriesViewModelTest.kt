/*
 * Exercises the categories tab twice against the shared local shop server. The first test uses
 * only the view model: it feeds actions through onAction and reads the state and events LiveData.
 * The second taps through ShopActivity's views. Both go from the main categories to a main
 * category's children and then open a catalog, checked as an event or as a started intent.
 */
package com.mobile.shop.categories.maincategories

import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.ViewModelFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.products.ProductsActivity
import com.mobile.shop.ShopActivity
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/** P02: the categories tab's view model, as the app's view model factory builds it, over the app's shop client. */
@RunWith(RobolectricTestRunner::class)
class MainCategoriesViewModelTest {

    @Test
    fun mainCategoriesShowTheirChildrenAndALeafOpensItsCatalog() {
        val viewModel = ViewModelFactory().create(MainCategoriesViewModel::class.java)
        var shown: MainCategoriesState? = null
        var event: MainCategoriesEvent? = null
        // observeForever needs no lifecycle owner, so the captured values follow each post; event
        // keeps only the latest one.
        viewModel.state.observeForever { shown = it }
        viewModel.events.observeForever { event = it }
        // Returns null unless the latest event displays children, so it also serves as a wait
        // condition.
        fun children() = (event as? MainCategoriesEvent.DisplayMainCategoryChildren)?.category?.childCategories?.map { it.label }

        viewModel.onAction(MainCategoriesAction.FetchMainCategoriesClick)
        // Fetching the main categories also emits the first one's children (Phones & Tablets:
        // Smartphones, Tablets), hence the wait on both.
        LocalShop.idleUntil { shown is MainCategoriesState.SuccessState && children() != null }
        assertEquals(
            listOf("Phones & Tablets", "Computing", "Fashion", "Home & Kitchen"),
            (shown as MainCategoriesState.SuccessState).categories.map { it.label }
        )
        assertEquals(listOf("Smartphones", "Tablets"), children())

        // Index 1 of the list above is Computing, whose children are Laptops and Accessories.
        viewModel.onAction(MainCategoriesAction.MainCategoryTitleClick(1))
        LocalShop.idleUntil { children() == listOf("Laptops", "Accessories") }
        val laptops = (event as MainCategoriesEvent.DisplayMainCategoryChildren).category.childCategories!!.first()

        // The first child, Laptops, carries its target link and its main category; the event below
        // echoes both as "catalogcategory::laptops" and "computing".
        viewModel.onAction(MainCategoriesAction.CategoryNavigationClick(laptops.targetLink!!, laptops.mainCategory!!))
        LocalShop.idleUntil { event is MainCategoriesEvent.GoToCategory }
        assertEquals(MainCategoriesEvent.GoToCategory("catalogcategory::laptops", "computing"), event)
    }

    /** P02 on the categories tab: a tapped main category lists each of its subcategories, and a subcategory's "See all" opens its catalog. */
    @Test
    fun tappedMainCategoryListsItsSubcategoriesWhichOpenTheirCatalog() {
        DeclaredProviders.install()
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        shop.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_categories
        // Waits until the titles list exists and shows Fashion; while the view is missing, the
        // ?.let yields null, which is not true.
        LocalShop.idleUntil { shop.findViewById<RecyclerView>(R.id.rv_main_categories_titles)?.let { LocalShop.shows(it, "Fashion") } == true }
        LocalShop.tap(shop.findViewById(R.id.rv_main_categories_titles), "Fashion")
        val children = shop.findViewById<RecyclerView>(R.id.rv_main_categories_children)
        LocalShop.idleUntil { LocalShop.shows(children, "Men's Fashion") && LocalShop.shows(children, "Women's Fashion") }

        // single fails on zero or several matching rows, so the "See all" tap goes only to the
        // Women's Fashion row.
        val row = (0 until children.childCount).map { children.getChildAt(it) }.single { LocalShop.shows(it, "Women's Fashion") }
        LocalShop.tap(row, "See all")
        val catalog = LocalShop.nextStarted(shop)
        assertEquals(ProductsActivity::class.java.name, catalog.component!!.className)
        // The catalog receives the subcategory's id as arg_id.
        assertEquals("womens-fashion", catalog.getStringExtra("arg_id"))
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        /**
         * Stops the server shared by both tests once the class is done.
         */
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
