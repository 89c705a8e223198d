package com.mobile.remote.datasource.remote.affiliate

import affiliate.AffiliateTrackingApi
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient

/**
 * Service class to handle the service integration (DAO) with the back-end service.
 */
class AffiliateRemoteDataSource : AffiliateTrackingApi {
    /**
     * Sends the affiliate tracking to the server
     *
     * @param params params of the call.
     */
    override suspend fun trackAffiliate(params: Map<String, String>): BaseResponse<Void?> {
        // toMap copies params, so later changes to the caller's map cannot alter this request; the
        // client is looked up on every call.
        return safeApiCall { ApiClient.getInstance().aigApiInterface.trackAffiliate(params.toMap()) }
    }
}
