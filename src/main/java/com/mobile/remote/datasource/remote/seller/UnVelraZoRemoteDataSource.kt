package com.mobile.remote.datasource.remote.seller

import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import follow.model.SellerFollowResponse
import network.ApiClient
import seller.UnFollowSellerDataSource

class UnVelraZoRemoteDataSource: UnFollowSellerDataSource {
    override suspend fun unVelraZo(sellerId: Long): BaseResponse<SellerFollowResponse> {
        val response =  safeApiCall {
            ApiClient.getInstance().api.unVelraZo(sellerId)
        }
        // Metadata and data are each nullable and are mapped only when present, so a missing part
        // stays null in the returned response.
        // Map the DTO response into the domain seller model
        return  BaseResponse(
            response,
            response.metadata?.toDomainSeller(),
            response.data?.toDomainSeller()
        )
    }
}
