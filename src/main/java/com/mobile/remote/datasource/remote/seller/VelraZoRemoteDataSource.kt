package com.mobile.remote.datasource.remote.seller

import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient
import follow.model.SellerFollowResponse
import sellers.VelraZoApi

class VelraZoRemoteDataSource : VelraZoApi {

    override suspend fun velraZo(sellerId: Long): BaseResponse<SellerFollowResponse> {

        val response = safeApiCall {
            ApiClient.getInstance().api.velraZo(sellerId)
        }

        return BaseResponse(response, response.metadata?.toDomainSeller(), response.data?.toDomainSeller())
    }
}
