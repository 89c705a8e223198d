/*
 * Loads one page of a seller's profile, chosen by currentPage, wrapped in BaseResponse.
 */
package sellers

import com.mobile.newFramework.pojo.BaseResponse
import follow.model.SellerFollowResponse

/**
 * A seller's profile page.
 */
interface SellerProfileInfoApi {
    suspend fun getSellerProfileInfo(sellerId: Long, currentPage: Int): BaseResponse<SellerFollowResponse>
}
