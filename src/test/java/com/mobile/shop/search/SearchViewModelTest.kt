/*
 * Checks the search flow against the shared local shop server, first through the view model alone
 * and then through SearchActivity's views. The view-model test posts a query, waits for the
 * suggestion page, saves a suggestion, and then posts an empty query to read the recent searches
 * back. The screen test types into the input, presses the search key, builds a second screen and
 * taps a category suggestion. The query saved by the first screen outlives it, so the second
 * SearchActivity lists it.
 */
package com.mobile.shop.search

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.viewmodel2.ViewModelFactory
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.newFramework.objects.search.SearchSuggestions
import com.mobile.products.ProductsActivity
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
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
        // Empty until a page has succeeded, so loading or failed pages read as having no
        // suggestions.
        fun suggestions() = page?.takeIf { it.isSuccess() }?.data?.suggestions.orEmpty()

        viewModel.query.postValue("tablet")
        // Type 1 is the typed query itself, listed first, and type 2 the matching categories and
        // products; the wait is on the type 2 entries.
        LocalShop.idleUntil { suggestions().any { it.type == 2 } }
        val query = suggestions().first()
        assertEquals(1, query.type)
        assertEquals("2", query.totalProducts)
        assertEquals(
            setOf("Phones & Tablets", "Tablets", "Orbit Tab 10 Tablet", "Nova Kids Tablet 7\""),
            suggestions().filter { it.type == 2 }.map { it.result }.toSet()
        )

        // Saving reports the chosen suggestion through selectedSuggestionReadOnly; its target is
        // the catalog query for the typed word.
        viewModel.saveSearchSuggestion(query)
        LocalShop.idleUntil { chosen != null }
        assertEquals("catalogquery::tablet", chosen!!.target)

        // An empty query makes the page list recent searches; single below shows that the query
        // saved above is the only one.
        viewModel.query.postValue("")
        LocalShop.idleUntil { suggestions().any { it.isRecentQuery } }
        val recent = suggestions().single()
        assertEquals("tablet", recent.query)
        assertTrue(recent.isRecentQuery)
    }

    /** P03, A12 on the search screen: typed words draw suggestion rows, the search key opens the catalog and saves the query, a tapped suggestion opens its catalog once. */
    @Test
    fun typedWordsDrawSuggestionsAndTheSearchKeyOpensTheCatalogAndSavesTheQuery() {
        DeclaredProviders.install()
        // The second screen below is built from this same intent, so both screens start with the
        // same extra.
        val start = Intent(ApplicationProvider.getApplicationContext(), SearchActivity::class.java).putExtra("PUT_EXTENDED_STATE", true)
        val search = Robolectric.buildActivity(SearchActivity::class.java, start).setup().get()
        val rows = search.findViewById<RecyclerView>(R.id.search_recycler_view)
        val input = search.binding.header.searchView.expandedSearchInput
        input.setText("tablet")
        LocalShop.idleUntil { LocalShop.shows(rows, "Orbit Tab 10 Tablet") }
        assertTrue(LocalShop.shows(rows, "Phones & Tablets"))

        // Fires IME_ACTION_SEARCH directly on the input, running its editor action as the
        // keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val catalog = LocalShop.nextStarted(search)
        assertEquals(ProductsActivity::class.java.name, catalog.component!!.className)
        assertEquals("tablet", catalog.getStringExtra("com.mobile.view.SearchStr"))

        // the next search lists the saved query among the recent searches
        val again = Robolectric.buildActivity(SearchActivity::class.java, start).setup().get()
        val recent = again.findViewById<RecyclerView>(R.id.search_recycler_view)
        // Nothing is typed yet, so the list shows recent searches; "tablet" is there because the
        // search key saved it.
        LocalShop.idleUntil { LocalShop.shows(recent, "tablet") }

        // a category among the suggestions opens that category's catalog, once (back leaves it)
        again.binding.header.searchView.expandedSearchInput.setText("phones")
        LocalShop.idleUntil { LocalShop.shows(recent, "Phones & Tablets") }
        LocalShop.tap(recent, "Phones & Tablets")
        assertEquals("phones-tablets", LocalShop.nextStarted(again).getStringExtra("arg_id"))
        // Idles about 2 s of wall-clock time so that a delayed second start would surface; a null
        // afterwards means the tap started the catalog only once.
        val settled = System.currentTimeMillis() + 2000
        LocalShop.idleUntil { System.currentTimeMillis() > settled }
        assertNull(shadowOf(again).nextStartedActivity)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        /**
         * Stops the server shared by both tests after the last one.
         */
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
