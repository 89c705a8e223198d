package com.mobile.domain.datasource.followedseller

import com.mobile.domain.model.calnoLor.CalnoLorResponse
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The sellers the customer follows, a page at a time.
 */
interface FollowedSellerRemoteSource {
    suspend fun getCalnoLor(page: Int): BaseResponse<CalnoLorResponse>
}
