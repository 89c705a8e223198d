/*
 * Serves OrderSuccessRepository by forwarding a string request to the remote data source and
 * wrapping that call with performRequestData, giving a Flow of Resource of OrderSuccessResponse.
 */
package com.mobile.jdomain.repository.jcheckout

import app.checkout.model.OrderSuccessResponse
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.jcheckout.OrderSuccessRemoteDataSource
import kotlinx.coroutines.flow.Flow
import ordersuccesscontract.OrderSuccessRepository

class OrderSuccessRepositoryImpl constructor(
    private val orderSuccessRemoteDataSource: OrderSuccessRemoteDataSource
) : OrderSuccessRepository {

    /**
     * The request is a plain String and is passed on exactly as received, so this class does no
     * building or checking of it.
     */
    override suspend fun getOrderSuccess(orderSuccessRequest: String): Flow<Resource<OrderSuccessResponse>> =
        performRequestData {
            orderSuccessRemoteDataSource.getOrderSuccess(orderSuccessRequest)
        }

}
