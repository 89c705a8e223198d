package com.mobile.tracking.gtm.interfaces

import com.mobile.newFramework.objects.search.SearchSuggestion
import com.mobile.tracking.gtm.modules.TrackingShop

/**
 * Interface for Shop Tracker
 */
interface IShop {

    /**
     * Track a search event
     *
     * @param query the searched query
     */
    fun searchHits(query: String, searchActions: TrackingShop.SearchActions)

    /**
     * Track a enter search results page
     *
     * @param search the selected search suggestion
     */
    fun searchHits(search: SearchSuggestion)

    /**
     * Track a clear search results click
     */
    fun onClearSearchQuery()
}
