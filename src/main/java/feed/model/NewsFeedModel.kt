/*
 * Converts a remote news-feed response into the app's model in one pass. Page tracking dimensions
 * become key/value TrackingModels, and each remote feed item becomes a FeedModel with its banners,
 * seller and timestamp, using defaults for missing fields. The tab list becomes TabModels. Missing
 * response sections turn into an empty tracking list or null feeds and tabs rather than failing.
 */
package feed.model

import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.newFramework.objects.newsfeed.NewsFeedRemoteResponse
import com.mobile.newFramework.objects.tracking.TrackingPageDimensions

/**
 * feeds and tabs stay null when fromRemote finds no such section; trackingModel is a non-null
 * list.
 */
data class NewsFeedModel(
    var trackingModel: List<TrackingModel> = emptyList(),
    var feeds: List<FeedModel>? = emptyList(),
    val tabs: List<TabModel>? = null,
)
{
    object Mapper{
        /**
         * tabId is copied onto every FeedModel built, tagging each item with the tab it was
         * requested for; id and dateFormatted are always left null here.
         */
        fun fromRemote(feedRemoteResponse: NewsFeedRemoteResponse, tabId: String) : NewsFeedModel{
            // A null page or tracking list yields an empty trackingModel, because the forEach is
            // skipped on null.
            val pageDimensions : List<TrackingPageDimensions>? = feedRemoteResponse.page?.tracking
            val trackingModels = ArrayList<TrackingModel>().apply {
                pageDimensions?.forEach {
                    val key = it.key
                    val value = it.value
                    add(TrackingModel(key = key, value = value))
                }
             }.toList()

            // A null feed array makes feeds null, not empty; an empty array gives an empty list.
            val feedModels = feedRemoteResponse.feed?.let {
                val feed = ArrayList<FeedModel>()
                // A non-null imageList, even an empty one, wins over banners; its plain URLs get
                // empty share text, target and share URL.
                it.forEach { feedRemote ->

                    val imageList = feedRemote.imageList?.let { imageListRemote ->
                        val banners = ArrayList<FeedBannerModel>()
                        imageListRemote.forEach { model ->
                            banners.add(FeedBannerModel(image = model, shareText = "", target = "", shareUrl = ""))
                        }
                        banners
                    } ?: feedRemote.banners?.let {
                        val banners = ArrayList<FeedBannerModel>()
                        it.forEach { banner ->
                            banners.add(FeedBannerModel(
                                image = banner.image ?: "",
                                target = banner.target ?: "",
                                shareUrl = banner.shareUrl?:"",
                                shareText = banner.shareText ?: ""
                            ))
                        }
                        banners
                    } ?: ArrayList()

                    // A missing seller entity gives id -1, an empty name and isFollowed false.
                    // dateTimestamp is date times 1000 (5 becomes 5000), or null without a date;
                    // NewsFeedRepository works out the relative date (dateFormatted).
                    feed.add(FeedModel(
                        imageList = imageList,
                        title = feedRemote.title ?: "",
                        label = feedRemote.label ?: "",
                        labelBackgroundColor = feedRemote.labelBackgroundColor ?: "",
                        message = feedRemote.message ?: "",
                        sellerName = feedRemote.sellerName ?: "",
                        sellerEntity = SellerEntityModel(
                            id = feedRemote.sellerEntity?.id ?: -1,
                            name = feedRemote.sellerEntity?.name ?: "",
                            isFollowed = feedRemote.sellerEntity?.isFollowed == true,
                        ),
                        target = feedRemote.target ?: "",
                        tracking = feedRemote.tracking?.id ?: "",
                        shareUrl = feedRemote.shareUrl ?: "",
                        shareText = feedRemote.shareText ?: "",
                        type = feedRemote.type ?: "",
                        id = null,
                        dateFormatted = null,
                        dateTimestamp = feedRemote.date?.let { r ->
                            r * 1000
                        },
                        tabId = tabId
                    ))
                }
               feed
            }
            val tabs = feedRemoteResponse.tabs
            // tabs is null when either the tabs section or its list is missing; an empty list
            // gives an empty tabs list.
            val feedTabModel = tabs?.let { it.list?.let { list ->
                val tabModels = ArrayList<TabModel>()
                list.forEach { tabItem->
                    val id = tabItem.id
                    val name = tabItem.name
                    val isDefault = tabItem.isDefault
                    // Tab id, name and isDefault are passed through unchanged, with no defaults
                    // applied.
                    tabModels.add(TabModel(id, name, isDefault))
                }
                tabModels
                }
            }
            return NewsFeedModel(
                trackingModel = trackingModels,
                feeds = feedModels,
                tabs = feedTabModel

            )
        }
    }
}
