package com.mobile.remote.datasource.remote.seller

import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import follow.model.SellerFollowResponse
import sellers.SellerProfileInfoApi

class SellerProfileInfoRemoteDataSource(
    private val api: AigApiInterface
) : SellerProfileInfoApi {

    override suspend fun getSellerProfileInfo(sellerId: Long, currentPage: Int): BaseResponse<SellerFollowResponse> {

        val response = safeApiCall {
            api.getSellerProfile(sellerId, currentPage)
        }

        // Safe calls keep a missing metadata or data null instead of mapping it.
        return BaseResponse(response, response.metadata?.toDomainSeller(), response.data?.toDomainSeller())
    }
}
