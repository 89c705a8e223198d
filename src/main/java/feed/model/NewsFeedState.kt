package feed.model

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.newFramework.objects.newsfeed.NewsFeedRemoteResponse

/**
 * News feed screen states. Idle, Loading and Empty are singletons that carry no data.
 */
sealed class NewsFeedState {
    object Idle : NewsFeedState()
    object Loading : NewsFeedState()
    object Empty : NewsFeedState()
    /**
     * messageTabsUpdated defaults to an empty string but may also be null.
     */
    data class NewsFeedTabsResponse(
        val newsFeedTabs: MutableList<TabModel>?,
        val messageTabsUpdated: String? = ""
    ) : NewsFeedState()
    data class NewsFeedViewResponse(
        val newsFeedModel: NewsFeedModel,
        val isRefresh : Boolean,
        val trackingModel: MutableList<TrackingModel>?
    ) : NewsFeedState()
    data class ErrorScreenApi(val response: Resource<NewsFeedRemoteResponse>) : NewsFeedState()
}
