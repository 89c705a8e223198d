package com.mobile.shop.categories.maincategories

import app.viewmodel2.ViewModelFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.LocalShop

/** P02: the categories tab's view model, as the app's view model factory builds it, over the app's shop client. */
@RunWith(RobolectricTestRunner::class)
class MainCategoriesViewModelTest {

    @Test
    fun mainCategoriesShowTheirChildrenAndALeafOpensItsCatalog() {
        val viewModel = ViewModelFactory().create(MainCategoriesViewModel::class.java)
        var shown: MainCategoriesState? = null
        var event: MainCategoriesEvent? = null
        viewModel.state.observeForever { shown = it }
        viewModel.events.observeForever { event = it }
        fun children() = (event as? MainCategoriesEvent.DisplayMainCategoryChildren)?.category?.childCategories?.map { it.label }

        viewModel.onAction(MainCategoriesAction.FetchMainCategoriesClick)
        LocalShop.idleUntil { shown is MainCategoriesState.SuccessState && children() != null }
        assertEquals(
            listOf("Phones & Tablets", "Computing", "Fashion", "Home & Kitchen"),
            (shown as MainCategoriesState.SuccessState).categories.map { it.label }
        )
        assertEquals(listOf("Smartphones", "Tablets"), children())

        viewModel.onAction(MainCategoriesAction.MainCategoryTitleClick(1))
        LocalShop.idleUntil { children() == listOf("Laptops", "Accessories") }
        val laptops = (event as MainCategoriesEvent.DisplayMainCategoryChildren).category.childCategories!!.first()

        viewModel.onAction(MainCategoriesAction.CategoryNavigationClick(laptops.targetLink!!, laptops.mainCategory!!))
        LocalShop.idleUntil { event is MainCategoriesEvent.GoToCategory }
        assertEquals(MainCategoriesEvent.GoToCategory("catalogcategory::laptops", "computing"), event)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
