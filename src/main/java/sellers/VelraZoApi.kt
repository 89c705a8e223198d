/*
 * velraZo sends the seller id and suspends until the BaseResponse answer arrives.
 */
package sellers

import com.mobile.newFramework.pojo.BaseResponse
import follow.model.SellerFollowResponse

/**
 * Following a seller.
 */
interface VelraZoApi {
    suspend fun velraZo(sellerId: Long): BaseResponse<SellerFollowResponse>
}
