/*
 * Saves two queries through the recent searches view model built by JalrotorViewModelFactory,
 * checks that they read newest first, then clears them. After that it opens the recent searches
 * fragment to check that an empty history shows product cards. The searchSuggestions LiveData has
 * an empty observer, and shown() reads its current value directly. The screen part comes after the
 * clear, so it relies on the history being empty.
 */
package com.mobile.jalrotor.recentsearches

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.newFramework.objects.search.SearchSuggestion
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.LocalShop
import viewmodel.factory.JalrotorViewModelFactory

/**
 * A12: the recent searches screen's view model, as the account's factory builds it over mall.db:
 * saved queries show newest first until the customer clears them; then the screen recommends products.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class RecentSearchesViewModelTest {

    @Test
    fun savedQueriesShowNewestFirstUntilCleared() {
        val viewModel = JalrotorViewModelFactory.factory.create(RecentSearchesViewModel::class.java)
        // An empty observer makes the LiveData active; the checks read .value instead of this
        // callback.
        viewModel.searchSuggestions.observeForever { }
        // Null while there is no value or no data yet, so the waits compare against null until the
        // list loads.
        fun shown() = viewModel.searchSuggestions.value?.data?.suggestions?.map { it.query }

        viewModel.saveSearchSuggestion(SearchSuggestion(query = "nova phone", type = 1))
        // clearTrigger is set back to null on each check before the list is read.
        LocalShop.idleUntil { viewModel.clearTrigger.value = null; shown() == listOf("nova phone") }
        viewModel.saveSearchSuggestion(SearchSuggestion(query = "blender", type = 1))
        // blender comes first because it was saved after nova phone.
        LocalShop.idleUntil { viewModel.clearTrigger.value = null; shown() == listOf("blender", "nova phone") }

        viewModel.clearSearchSuggestions()
        // isNullOrEmpty accepts either an empty list or no list at all.
        LocalShop.idleUntil { shown().isNullOrEmpty() }

        // with no searches the screen shows product cards (name and price) under one "See all"
        val screen = LocalShop.openAccount("RECENT_SEARCHES_LIST", "No recent searches")
        val list = screen.findViewById<RecyclerView>(R.id.home_teaser_top_sellers_horizontal_list)
        // card() stays null until the first row exists and its name view is shown.
        fun card() = LocalShop.rows(list).firstOrNull()?.takeIf { it.findViewById<TextView>(R.id.name).isShown }
        LocalShop.idleUntil { card() != null }
        assertTrue(card()!!.findViewById<TextView>(R.id.name).text.isNotEmpty())
        assertTrue(card()!!.findViewById<TextView>(R.id.price).text.isNotEmpty())
        // Flag 1 is FIND_VIEWS_WITH_TEXT, which collects every view whose text contains "See all",
        // ignoring case; only the shown ones are counted.
        val seeAll = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "See all", 1) }
        assertEquals(1, seeAll.count { it.isShown })
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
