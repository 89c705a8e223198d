package com.mobile.jdomain.repository.stockreminder

import app.authflow.AuthFlowSource
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.stockReminder.StockReminderRemoteDataSource
import kotlinx.coroutines.flow.Flow
import api.request.SimpleRequestService

class StockReminderRepository(
    stockReminderDataSource: StockReminderRemoteDataSource,
) : AuthFlowSource {

    private val remoteDataSource: SimpleRequestService = stockReminderDataSource

    /**
     * The request runs inside performRequestData, so callers receive the outcome as a Flow of
     * Resource<Boolean> rather than a plain value.
     */
    override suspend fun submitStockReminder(sku: String, fromDate: String, toDate: String): Flow<Resource<Boolean>> =
        performRequestData {
            remoteDataSource.submitRequest(sku, fromDate, toDate)
        }

}
