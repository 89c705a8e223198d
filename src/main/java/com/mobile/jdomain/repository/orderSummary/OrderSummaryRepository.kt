/*
 * Exposes the order-summary remote calls as flows, each wrapped by performRequestData: query
 * places an order, and load fetches the summary step.
 */
package com.mobile.jdomain.repository.orderSummary

import app.inbox.flow.StringFlowSource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.orderSummary.OrderSummaryRemoteDataSource
import kotlinx.coroutines.flow.Flow

class OrderSummaryRepository(
    private val orderSummaryDataSource: OrderSummaryRemoteDataSource
) : StringFlowSource {


    /**
     * A null customerDevice is sent as an empty string, while uid is passed through as given.
     */
    override suspend fun query(customerDevice: String?, uid: String?): Flow<Any> = performRequestData { orderSummaryDataSource.makeOrder(customerDevice.orEmpty(), uid)}
    override suspend fun load(): Flow<Any>  = performRequestData { orderSummaryDataSource.getOrderSummaryStep()}
}
