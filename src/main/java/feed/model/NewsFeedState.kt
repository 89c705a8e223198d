/*
 * Lists every state the news feed can be in as a sealed hierarchy, so an exhaustive when must
 * handle the idle, loading, empty, tabs, content, error and cached-tabs cases.
 */
package feed.model

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.newFramework.objects.newsfeed.NewsFeedRemoteResponse
import tabs.TabDTO

sealed class NewsFeedState {
    object Idle : NewsFeedState()
    object Loading : NewsFeedState()
    object Empty : NewsFeedState()
    /**
     * When omitted, messageTabsUpdated defaults to an empty string rather than null.
     */
    data class TabsResponse(
        val newsFeedTabs: MutableList<TabModel>?,
        val messageTabsUpdated: String? = ""
    ) : NewsFeedState()
    data class ViewResponse(
        val newsFeedModel: NewsFeedModel,
        val isRefresh : Boolean,
        val trackingModels: MutableList<TrackingModel>?
    ) : NewsFeedState()
    data class ErrorState(val response: Resource<NewsFeedRemoteResponse>) : NewsFeedState()
    /** The tabs stored in the database, emitted when the tabs request fails. */
    data class CachedTabs(val tabs: List<TabDTO>) : NewsFeedState()
}
