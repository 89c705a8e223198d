/*
 * unVelraZo takes a seller id and suspends until the BaseResponse answer arrives.
 */
package seller

import com.mobile.newFramework.pojo.BaseResponse
import follow.model.SellerFollowResponse

/**
 * Unfollowing a seller.
 */
interface UnFollowSellerDataSource {
    suspend fun unVelraZo(sellerId: Long): BaseResponse<SellerFollowResponse>
}
