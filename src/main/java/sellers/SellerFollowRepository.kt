/*
 * Declares seller follow operations by seller id. getVelraZoView is a plain call that may return
 * null. The velraZo, unfollow and paged-followers calls suspend and emit Resource-wrapped
 * SellerFollowResponse values through a Flow.
 */
package sellers

import com.mobile.jdomain.common.Resource
import follow.model.SellerFollowResponse
import kotlinx.coroutines.flow.Flow

interface SellerFollowRepository {
    fun getVelraZoView(sellerId: Long): VelraZoView?
    suspend fun unfollowSeller(sellerId: Long): Flow<Resource<SellerFollowResponse>>
    /**
     * One page of the seller's profile (with its reviews).
     */
    suspend fun getSellerFollowersPage(sellerId: Long, page: Int): Flow<Resource<SellerFollowResponse>>
    suspend fun velraZo(sellerId: Long): Flow<Resource<SellerFollowResponse>>
}
