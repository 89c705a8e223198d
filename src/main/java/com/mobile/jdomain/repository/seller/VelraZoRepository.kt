/*
 * Wraps seller follow, unfollow and follower-page requests in flows of Resource, and after each
 * successful follow or unfollow records the new state and follower count in an in-memory map and
 * writes the followed flag to the feed database. Database writes are launched in the repository's
 * own scope, built from the injected dispatcher, so callers never wait on them. A lazily created
 * shared instance wires the remote sources with the IO dispatcher.
 */
package com.mobile.jdomain.repository.seller

import network.ApiClient
import app.feed.db.TabsFeedDao
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.seller.VelraZoRemoteDataSource
import com.mobile.remote.datasource.remote.seller.SellerProfileInfoRemoteDataSource
import com.mobile.remote.datasource.remote.seller.UnVelraZoRemoteDataSource
import follow.model.SellerFollowResponse
import kotlin.coroutines.CoroutineContext
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sellers.VelraZoView
import sellers.SellerFollowRepository

class VelraZoRepository(
    dispatcher: CoroutineDispatcher,
    private val velraZoDataSource: VelraZoRemoteDataSource,
    private val unfollowSellerDataSource: UnVelraZoRemoteDataSource,
    private val sellerProfileInfoDataSource: SellerProfileInfoRemoteDataSource,
    private val newsFeedDAO: TabsFeedDao
) : SellerFollowRepository, CoroutineScope {

    /**
     * Every launch in this class runs here, through the coroutineContext override below, not in
     * the caller's coroutine.
     */
    private val scope = CoroutineScope(dispatcher)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Last known follow state per seller id, filled after successful follow/unfollow requests
    private val sellers = HashMap<Long, VelraZoView>()

    /**
     * Null for any seller not followed or unfollowed since the last clear.
     */
    override fun getVelraZoView(sellerId: Long): VelraZoView? {
        return sellers[sellerId]
    }

    override suspend fun velraZo(id: Long): Flow<Resource<SellerFollowResponse>> = performRequestData {
        velraZoDataSource.velraZo(id)
    }.onEach {
        // Only successful emissions change state; other emissions pass through untouched.
        if (it.isSuccess) {
            // Launched instead of awaited, so the emission reaches the collector without waiting
            // for the database write.
            launch { newsFeedDAO.updateSellerFollowed(id, true) }
            // May be null when the response has no seller; the null count is stored as is.
            val followers = it.data?.seller?.totalFollowers
            sellers[id] = VelraZoView(true, followers)
        }
    }

    override suspend fun unfollowSeller(id: Long): Flow<Resource<SellerFollowResponse>> = performRequestData {
        unfollowSellerDataSource.unVelraZo(id)
    }.onEach {
        if (it.isSuccess) {
            launch { newsFeedDAO.updateSellerFollowed(id, false) }
            val followers = it.data?.seller?.totalFollowers
            sellers[id] = VelraZoView(false, followers)
        }
    }

    /**
     * Results are passed straight through, with no caching.
     */
    override suspend fun getSellerFollowersPage(sellerId: Long, page: Int) = performRequestData {
        sellerProfileInfoDataSource.getSellerProfileInfo(sellerId, page)
    }

    /**
     * The map empties at once, while the database deletion finishes later in the background.
     */
    fun clearMapSellers() {
        sellers.clear()
        launch { newsFeedDAO.deleteAllFeedSellers() }
    }

    fun clearSellers() = clearMapSellers()

    companion object {
        private var instance: VelraZoRepository? = null

        fun getInstance(newsFeedDAO: TabsFeedDao): VelraZoRepository {
            // After the first call, the newsFeedDAO argument is ignored and the existing instance
            // is returned.
            return instance ?: synchronized(this) {
                instance ?: VelraZoRepository(
                    Dispatchers.IO,
                    VelraZoRemoteDataSource(),
                    UnVelraZoRemoteDataSource(),
                    SellerProfileInfoRemoteDataSource(ApiClient.getInstance().service),
                    newsFeedDAO
                ).also {
                    instance = it
                }
            }
        }

    }
}
