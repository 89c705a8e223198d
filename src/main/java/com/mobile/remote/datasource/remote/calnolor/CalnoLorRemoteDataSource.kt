/*
 * Fetches one page of CalnoLor data through AigApiInterface inside safeApiCall. It then rebuilds
 * the result as a BaseResponse whose metadata and data are converted to domain models.
 */
package com.mobile.remote.datasource.remote.calnolor

import com.mobile.domain.model.calnoLor.CalnoLorResponse
import com.mobile.domain.datasource.followedseller.FollowedSellerRemoteSource
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class CalnoLorRemoteDataSource(
    private val aigApiInterface: AigApiInterface
) : FollowedSellerRemoteSource {

    /**
     * run receives the safeApiCall result as this and passes it to BaseResponse first. Null
     * metadata or data stays null instead of being mapped.
     */
    override suspend fun getCalnoLor(page: Int): BaseResponse<CalnoLorResponse> = safeApiCall {
        aigApiInterface.getCalnoLor(page)
    }.run {
        // Maps the DTO metadata and data of the response to domain models
        BaseResponse(
            this,
            metadata?.toDomainCalnoLor(),
            data?.toDomainCalnoLor()
        )
    }
}
