package com.mobile.jalrotor.recentsearches

import com.mobile.newFramework.objects.search.SearchSuggestion
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.LocalShop
import viewmodel.factory.JalrotorViewModelFactory

/**
 * A12: the recent searches screen's view model, as the account's factory builds it over mall.db:
 * saved queries show newest first until the customer clears them.
 */
@RunWith(RobolectricTestRunner::class)
class RecentSearchesViewModelTest {

    @Test
    fun savedQueriesShowNewestFirstUntilCleared() {
        val viewModel = JalrotorViewModelFactory.factory.create(RecentSearchesViewModel::class.java)
        viewModel.searchSuggestions.observeForever { }
        fun shown() = viewModel.searchSuggestions.value?.data?.suggestions?.map { it.query }

        viewModel.saveSearchSuggestion(SearchSuggestion(query = "nova phone", type = 1))
        LocalShop.idleUntil { viewModel.clearTrigger.value = null; shown() == listOf("nova phone") }
        viewModel.saveSearchSuggestion(SearchSuggestion(query = "blender", type = 1))
        LocalShop.idleUntil { viewModel.clearTrigger.value = null; shown() == listOf("blender", "nova phone") }

        viewModel.clearSearchSuggestions()
        LocalShop.idleUntil { shown().isNullOrEmpty() }
    }
}
