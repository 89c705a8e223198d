package com.mobile.shop.search

import app.viewmodel2.ViewModelFactory
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.newFramework.objects.search.SearchSuggestions
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.LocalShop

/**
 * P03: the search screen's view model, as the app's view model factory builds it: typed words bring
 * the shop's suggestions, a chosen suggestion is saved and shows among the recent searches.
 */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    @Test
    fun typedWordsBringSuggestionsAndTheChosenOneIsSavedAsARecentSearch() {
        val viewModel = ViewModelFactory().create(SearchViewModel::class.java)
        var page: Resource<SearchSuggestions>? = null
        var chosen: SearchSuggestion? = null
        viewModel.searchPage.observeForever { page = it }
        viewModel.selectedSuggestionReadOnly.observeForever { chosen = it }
        fun suggestions() = page?.takeIf { it.isSuccess() }?.data?.suggestions.orEmpty()

        viewModel.query.postValue("tablet")
        LocalShop.idleUntil { suggestions().any { it.type == 2 } }
        val query = suggestions().first()
        assertEquals(1, query.type)
        assertEquals("2", query.totalProducts)
        assertEquals(setOf("Phones & Tablets", "Tablets"), suggestions().filter { it.type == 3 }.map { it.result }.toSet())
        assertEquals(
            setOf("Orbit Tab 10 Tablet", "Nova Kids Tablet 7\""),
            suggestions().filter { it.type == 2 }.map { it.result }.toSet()
        )

        viewModel.saveSearchSuggestion(query)
        LocalShop.idleUntil { chosen != null }
        assertEquals("catalogquery::tablet", chosen!!.target)

        viewModel.query.postValue("")
        LocalShop.idleUntil { suggestions().any { it.isRecentQuery } }
        val recent = suggestions().single()
        assertEquals("tablet", recent.query)
        assertTrue(recent.isRecentQuery)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
