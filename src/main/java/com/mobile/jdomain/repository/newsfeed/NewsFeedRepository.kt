/*
 * Keeps the news feed's tabs and posts in a local database, refreshes them from the remote source
 * and exposes each as a flow of NewsFeedState. fetchTabs and fetchFeeds both read stored rows
 * first and then call the remote source through callNewsFeedTab. Fetched posts are written back
 * with their sellers, banners and a per-tab timestamp, and stored tabs are replaced when the
 * server's md5 differs from the stored one. Two pieces of in-memory state are shared:
 * feedFlowCache holds the last fetched state per tab and decides whether fetchFeeds calls the API,
 * and feeds holds the items last shown per tab so that a new first item can be flagged. stop and
 * start reset that state, clearNewsFeed wipes stored feeds in the background, and
 * handleNewsFeedCacheSize trims each tab's stored posts.
 */
package com.mobile.jdomain.repository.newsfeed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.newFramework.objects.newsfeed.NewsFeedTabs
import com.mobile.remote.datasource.remote.newsfeed.NewsFeedRemoteDataSource
import app.feed.db.TabsFeedDao
import feed.data.FeedEntity
import feed.data.FeedBannerEntity
import feed.data.FeedSellerEntity
import feed.data.FeedWithSellerAndBanners
import tabs.TabDTO
import tabs.TabsInfoDTO
import feed.model.FeedBannerModel
import feed.model.FeedModel
import feed.model.NewsFeedModel
import feed.model.NewsFeedState
import feed.model.SellerEntityModel
import feed.model.TabModel
import newsfeed.NewsFeedStore
import newsfeed.NewsFeedStoreImpl
import timeago.TimeAgo
import timeago.TimeAgo.TimeAgoState
import app.flows.OrderStatusSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext

/**
 * Repository behind OrderStatusSource; it is its own CoroutineScope by delegating to a scope built
 * on the injected dispatcher, so launches and shared flows run there.
 */
class NewsFeedRepository constructor(
    dispatcher: CoroutineDispatcher,
    val remoteDataSource: NewsFeedRemoteDataSource,
    private val newsFeedDao: TabsFeedDao,
    private val timeStampDao: NewsFeedStore,
    private val feedTimeUtil: TimeAgo
) : OrderStatusSource, CoroutineScope {

    /**
     * The CoroutineScope factory gives this scope its own Job, which lets stop cancel its children
     * while the scope stays usable for later fetches.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcher)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Tracked items last emitted, across all tabs; every read and write of this list is done
     * inside synchronized(feeds) because fetches for different tabs may run at the same time.
     */
    val feeds: ArrayList<FeedEntity> = ArrayList()
    /**
     * Holds the md5 of the stored tabs, read in fetchTabs and compared against the md5 of the
     * fetched tabs.
     */
    var currentTabId: String = ""

    /**
     * Keyed by tab id; a tab that has an entry is not fetched again by fetchFeeds until the entry
     * is removed or the map is cleared by start or stop.
     */
    val feedFlowCache: MutableMap<String, NewsFeedState> =
        ConcurrentHashMap()

    companion object {
        private var sharedInstance: OrderStatusSource? = null

        // Double-checked creation: the second null check inside synchronized stops two threads
        // that both saw null from building two repositories.
        fun getInstance(database: MallDatabase): OrderStatusSource =
            sharedInstance ?: synchronized(this) {
                sharedInstance ?: NewsFeedRepository(
                    Dispatchers.IO,
                    NewsFeedRemoteDataSource,
                    database.tabsFeedDao(),
                    NewsFeedStoreImpl.getInstance(database.newsFeedTimestampDao()),
                    TimeAgo()
                )
                    .also { sharedInstance = it }
            }
    }

    /**
     * Keeps at most 25 stored posts per tab, in the order the DAO returns them; with 30 posts,
     * takeLast(5) picks the last five and deletes them one by one.
     */
    override suspend fun handleNewsFeedCacheSize() {
        // Returns at once when no tabs info is stored, so nothing is trimmed.
        val tabList : List<TabDTO> = newsFeedDao.getTabsInfo()?.tabs ?: return
        tabList.map {
            val tabFeedList = newsFeedDao.getFeedsByTab(it.tabId).map { feedWithBanners ->  feedWithBanners.feed }
            if (tabFeedList.size > 25) {
                val tabSubList = tabFeedList.takeLast(tabFeedList.size - 25)
                tabSubList.forEach { feed ->
                    newsFeedDao.deleteFeed(feed.id)
                }
            }
        }
    }

    override fun fetchTabs(tabId: String, anchor: Long?): Flow<NewsFeedState> =
        flow {
            /* get tabs from db */
            val tabsInfoWithTabs = newsFeedDao.getTabsInfo()
            // Stored tabs are read before the network call so that they can still be emitted as
            // CachedTabs if the request fails.
            val tabList: List<TabDTO> = tabsInfoWithTabs?.tabs?: emptyList()

            currentTabId = tabsInfoWithTabs?.tabsInfo?.md5 ?: ""

            /* get new tabs from api */
            callNewsFeedTab(tabId, anchor).collect { resource ->
                val tabs = resource.data?.tabs
                if (tabs != null) {
                    // stored tabs are only rewritten when their md5 changed
                    if (tabs.md5 != currentTabId) {
                        updateNewsFeedTabs(tabs)
                    }
                    // Fetched tabs are emitted whether or not they differ from the stored ones;
                    // only the database write depends on the md5.
                    emit(NewsFeedState.TabsResponse(tabs.list.map { TabModel(it.id, it.name, it.isDefault) }.toMutableList(), tabs.messageTabsUpdated))
                } else if (resource.isError) {
                    emit(NewsFeedState.CachedTabs(tabList))
                }
            }

        }


    /**
     * Fire-and-forget on the repository scope; sellers, feeds and timestamps are deleted in that
     * order, and the in-memory list is cleared only after the database work.
     */
    override fun clearNewsFeed() {
        scope.launch {
            newsFeedDao.deleteAllFeedSellers()
            newsFeedDao.deleteAllFeeds()
            timeStampDao.clear()
            synchronized(feeds) { feeds.clear() }
        }

    }

    /** Stops the running fetches and forgets the feeds shown (the shop or its domain changed). */
    override fun stop() {
        // Cancels every launch and every shareIn coroutine started by fetchFeeds, without
        // cancelling the scope itself.
        scope.coroutineContext.cancelChildren()
        feedFlowCache.clear()
        synchronized(feeds) { feeds.clear() }
    }

    override fun start() {
        // Dropping the cached states makes the next fetchFeeds call for each tab go to the API.
        feedFlowCache.clear()
    }

    /**
     * Each call builds a new shared flow that starts when collected, stops when the last collector
     * leaves and replays the most recent state to new collectors.
     */
    override fun fetchFeeds(tabId: String, anchor: Long?): SharedFlow<NewsFeedState?> =
        flow<NewsFeedState?> {
            val newsFeedModel = feedsFromDatabase(tabId) ?: NewsFeedModel()

            if (!newsFeedModel.feeds.isNullOrEmpty()) {
                // Stored posts are emitted first. The cache is left untouched in this case, so an
                // existing cache entry still blocks the fetch below.
                emit(emitResponse(tabId, newsFeedModel))
            }
            //when the db has no feeds, a cached non-empty response or error is dropped and any other cached state is emitted
            else if (feedFlowCache.containsKey(tabId).not()) { /* caching the first state */
            } else if (feedFlowCache[tabId] is NewsFeedState.ViewResponse && (feedFlowCache[tabId] as NewsFeedState.ViewResponse).newsFeedModel?.feeds.isNullOrEmpty()
                    .not()
            ) { /* updating cache with fetched model  if it is not empty */
                // Removing the entry lets the fetch below replace a non-empty cached response; for
                // example, with an empty database and a cached ViewResponse holding 3 posts, the
                // entry is removed and the API is called.
                feedFlowCache.remove(tabId)
            } else if (feedFlowCache[tabId] is NewsFeedState.ErrorState) {
                feedFlowCache.remove(tabId)
            } else {
                // Reached only for a cached state that is neither a non-empty ViewResponse nor an
                // ErrorState, and that state keeps the fetch below from running.
                emit(feedFlowCache[tabId])
            }

            /* fetch from the api only when no state is cached for the tab */
            if (feedFlowCache.containsKey(tabId).not()) {
                callNewsFeedTab(tabId, anchor).collect { resource ->
                    // fetched posts get their time ago as the stored ones do in feedsFromDatabase
                    val fetchedModel = resource.data?.let { NewsFeedModel.Mapper.fromRemote(it, tabId) }
                        ?.apply { feeds = feeds?.map { it.copy(dateFormatted = calculateTimeAgo(Date(), it.dateTimestamp ?: System.currentTimeMillis())) } }
                    val state: NewsFeedState? = when {
                        fetchedModel != null -> {
                            // Stored before emitting so that a later feedsFromDatabase call sees
                            // these posts; the timestamp records the fetch time for the tab.
                            insertNewsFeedItems(fetchedModel)
                            updateTimeStamp(System.currentTimeMillis(), tabId)
                            emitResponse(tabId, fetchedModel)
                        }
                        // A signed-out customer (code 231) is reported as loading, not as an error
                        // and not cached, as FetchFeedsCollector does: the tab shows its logged-out screen.
                        resource.isError && resource.code == 231 -> {
                            emit(NewsFeedState.Loading)
                            null
                        }
                        // An error becomes a cached ErrorState only when no stored posts were
                        // shown; otherwise the stored posts stay on screen and nothing is emitted.
                        resource.isError && newsFeedModel.feeds.isNullOrEmpty() ->
                            NewsFeedState.ErrorState(resource)
                        else -> null
                    }
                    if (state != null) {
                        // Caching a state here means later calls for this tab skip the API until
                        // the entry is removed.
                        feedFlowCache[tabId] = state
                        emit(state)
                    }
                }
            }
        }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Builds a NewsFeedModel from a tab's stored rows, or returns null when the tab has no stored
     * posts.
     */
    private suspend fun feedsFromDatabase(tabId: String): NewsFeedModel? {
        val feedWithSellerAndBannersListEntity: List<FeedWithSellerAndBanners> =
            newsFeedDao.getFeedsByTab(tabId)
        val feedEntity: List<FeedEntity> =
            feedWithSellerAndBannersListEntity.map { it.feed }

        if (feedEntity.isNotEmpty()) {

            val gson = Gson()
            // Tracking is read only from the first row's screenTrack; JSON that fails to parse, or
            // that parses to null, gives an empty list.
            val type = object : TypeToken<List<TrackingModel?>?>() {}.type
            val trackingModel: List<TrackingModel> =
                try {
                    gson.fromJson<List<TrackingModel>>(
                        feedEntity[0].screenTrack,
                        type
                    ) ?: emptyList<TrackingModel>()
                } catch (ex: Exception) {
                    emptyList<TrackingModel>()
                }

            val currentTime = Date(System.currentTimeMillis())
            val feedList: List<FeedModel> =
                feedWithSellerAndBannersListEntity.map { feedWithSellerAndBannersEntity ->
                    val feedTab = feedWithSellerAndBannersEntity.feed
                    val feedSeller = feedWithSellerAndBannersEntity.seller
                    val feedBanners = feedWithSellerAndBannersEntity.banners
                    // A row with no seller gets seller id -1, an empty name and not-followed.
                    val sellerEntityModel = SellerEntityModel(
                        id = feedSeller?.sellerId ?: -1,
                        name = feedSeller?.sellerName ?: "",
                        isFollowed = feedSeller?.isFollowed ?: false
                    )

                    FeedModel(
                        imageList = feedBanners.map {
                            FeedBannerModel(
                                image = it.image,
                                target = it.target,
                                shareUrl = it.shareUrl,
                                shareText = it.shareText
                            )

                        }.toMutableList(),
                        title = feedTab.title,
                        label = feedTab.label,
                        labelBackgroundColor = feedTab.labelBackgroundColor,
                        message = feedTab.message,
                        sellerName = feedSeller?.sellerName ?: "",
                        sellerEntity = sellerEntityModel,
                        target = feedTab.target,
                        tracking = feedTab.tracking,
                        type = feedTab.type,
                        shareUrl = feedTab.shareUrl,
                        shareText = feedTab.shareText,
                        id = feedTab.id,
                        dateFormatted = calculateTimeAgo(currentTime, feedTab.timeStamp),
                        dateTimestamp = feedTab.timeStamp,
                        tabId = feedTab.tabId ?: ""
                    )
                }
            return NewsFeedModel(
                trackingModel = trackingModel,
                feeds = feedList
            )
        } else {
            return null
        }
    }

    /**
     * Takes the elapsed milliseconds and truncates them to whole seconds, minutes, hours and days.
     * For example, a 3-hour difference gives hour 3 and day 0, so HoursAgo(3); a 90-minute
     * difference gives hour 1, which fails hour > 1, so MinutesAgo(90).
     */
    private fun calculateTimeAgo(time: Date, timeStamp: Long): TimeAgoState {
        val diff: Long = time.time - timeStamp
        val second = diff / 1000
        val minute = second / 60
        val hour: Long = minute / 60
        val day = hour / 24
        val startDate = Date(timeStamp)
        val endDate = Date(time.time)
        // Get Date (day) from start & endDate
        val startCalendar: Calendar = Calendar.getInstance()
        startCalendar.time = startDate
        val endCalendar: Calendar = Calendar.getInstance()
        endCalendar.time = endDate
        val diffDay: Int =
            endCalendar.get(Calendar.DAY_OF_MONTH) - startCalendar.get(
                Calendar.DAY_OF_MONTH
            )
        val diffMonth =
            if (diffDay < 0) {
                val totalMonthDays: Int =
                    endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                val monthRemainingDays =
                    endCalendar.get(Calendar.DAY_OF_MONTH) + totalMonthDays - startCalendar.get(
                        Calendar.DAY_OF_MONTH
                    )
                if (monthRemainingDays > 0) 0 else -1
            } else 1
        // Calendar month distance: start Jan 10 and end Aug 15 give diffDay 5, diffMonth 1 and
        // month 7+1 = 8. Start Jan 20 and end Aug 15 give diffDay -5, remaining days 15+31-20 =
        // 26, diffMonth 0 and month 7. Both are over 6, so both give LongTimeAgo.
        val month = ((endCalendar.get(Calendar.MONTH) - startCalendar.get(
            Calendar.MONTH
        ) + diffMonth) + (endCalendar.get(Calendar.YEAR) - startCalendar.get(
            Calendar.YEAR
        )) * 12).toLong()


        return if (month > 6) TimeAgoState.LongTimeAgo(startDate)
        else if (day >= 8) TimeAgoState.ShortTimeAgo(startDate)
        else if (day >= 1) TimeAgoState.DaysAgo(day.toInt())
        else if (hour > 1) TimeAgoState.HoursAgo(hour.toInt())
        else TimeAgoState.MinutesAgo(minute.toInt())
    }

    /**
     * Returns null when the model has no feed list; otherwise it replaces this tab's entries in
     * feeds with the new tracked items.
     */
    fun emitResponse(
        tabId: String,
        newsFeedModel: NewsFeedModel
    ): NewsFeedState.ViewResponse? {
        return newsFeedModel.feeds?.map { feedModel ->
            FeedModel.toTrackedItem(feedModel, "")
        }?.let { trackedFeeds ->
            val hasNewContent = synchronized(feeds) {
                val previousFirst = feeds.find { it.tabId == tabId }
                feeds.removeAll { it.tabId == tabId }
                feeds.addAll(trackedFeeds)
                // New content is flagged only when the tab was shown before and its first post's
                // id changed; for example, a previous first id of 10 and a new first id of 12 give
                // true, while a first load gives false.
                previousFirst != null && previousFirst.id != trackedFeeds.firstOrNull()?.id
            }

            NewsFeedState.ViewResponse(
                newsFeedModel,
                hasNewContent,
                newsFeedModel.trackingModel.toMutableList()
            )
        }
    }

    suspend fun insertNewsFeedItems(model: NewsFeedModel) {
        // One seller row is built per post, so the same seller can appear several times in the
        // list handed to insertFeedSellers.
        val sellers = model.feeds?.map {
            FeedSellerEntity(
                sellerId = it.sellerEntity?.id ?: -1,
                sellerName = it.sellerEntity?.name ?: "",
                isFollowed = it.sellerEntity?.isFollowed ?: false
            )
        }
        sellers?.let { newsFeedDao.insertFeedSellers(ArrayList(it)) }
        insertAllFeeds(model)
    }

    suspend fun updateNewsFeedTabs(tabs: NewsFeedTabs?) {
        if (tabs?.list.isNullOrEmpty().not()) {
            // Obsolete feeds must be found before deleteTabsDB runs, because that lookup reads the
            // stored tabs to see which of them the new list no longer contains.
            deleteObsoleteFeeds(tabs!!)
            deleteTabsDB()
            insertNewsFeedTabs(tabs)
        }
    }

    suspend fun updateTimeStamp(timestamp: Long, tabId: String) {
        val entity =
            timeStampDao.getTimestamp(tabId)
        // Inserts a timestamp row the first time a tab is fetched and updates it on later fetches.
        if (entity == null) {
            timeStampDao.saveEntry(timestamp, tabId)
        } else {
            timeStampDao.saveTimestamp(timestamp, tabId)
        }
    }

    private suspend fun deleteObsoleteFeeds(tabs: NewsFeedTabs) {

        val tabsDb =  newsFeedDao.getTabsInfo() ?: return
        tabsDb.tabs?.map { tabDb ->
            if (tabs.list.any { temp -> temp.id == tabDb.tabId }.not()) {
                newsFeedDao.getFeedsByTab(tabDb.tabId)?.forEach { feed ->
                    newsFeedDao.deleteFeed(feed.feed.id)
                }

            }
        }

    }

    private suspend fun deleteTabsDB() {
        // The tabs info row and all tab rows are deleted together, leaving no stored tabs until
        // insertNewsFeedTabs writes the new ones.
        newsFeedDao.deleteTabsInfo()
        newsFeedDao.deleteAllTabs()
    }

    private suspend fun insertAllFeeds(model: NewsFeedModel) {

        val gson = Gson()
        val trackingShareData = try {
            // The model's tracking list is serialized once and handed to toTrackedItem with every
            // post; a serialization failure stores an empty string.
            model.trackingModel?.let { gson.toJson(it) } ?: ""
        } catch (ex: Exception) {
            ""
        }

        // Posts are inserted in reverse, so the model's first post is written last.
        model.feeds?.reversed()?.let {
            it.forEach { feedModel ->
                val feedModelEntity =
                    FeedModel.toTrackedItem(feedModel, trackingShareData)
                // The value returned by insertFeed is used as the post's id in every banner row,
                // converted to Int.
                val feedId: Long =
                    newsFeedDao.insertFeed(
                        feedModelEntity
                    )
                val feedBannerEntity: List<FeedBannerEntity> =
                    feedModel.imageList.map {
                        FeedBannerEntity(
                            feedId.toInt(),
                            it.image,
                            it.shareText,
                            it.shareUrl,
                            it.target
                        )
                    }
                newsFeedDao.insertFeedBanners(ArrayList(feedBannerEntity))
            }
        }


    }

    suspend fun insertNewsFeedTabs(model: NewsFeedTabs?) {
        if (model?.list.isNullOrEmpty()) {
            return
        }

        // The id returned for the new tabs info row becomes infoId on every inserted tab, which
        // links the tabs to the md5 read back in fetchTabs.
        val tabsInfoId = newsFeedDao.insertTabsInfo(TabsInfoDTO(model!!.md5))
        newsFeedDao.insertTabs(
            ArrayList(model.list.map { tabModel ->
                TabDTO(infoId = tabsInfoId.toInt(), tabId = tabModel.id, name = tabModel.name, isDefault = tabModel.isDefault)
            })
        )
    }

    /**
     * Wraps the remote request in performRequestData, which yields the Resource values collected
     * by fetchTabs and fetchFeeds.
     */
    private suspend fun callNewsFeedTab(tabId: String, anchor: Long?) =
        performRequestData { remoteDataSource.getNewsFeedTab(tabId, anchor) }

}
