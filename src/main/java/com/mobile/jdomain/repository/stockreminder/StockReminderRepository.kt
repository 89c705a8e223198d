package com.mobile.jdomain.repository.stockreminder

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.stockReminder.StockReminderRemoteDataSource
import kotlinx.coroutines.flow.Flow
import api.request.SimpleRequestService

class StockReminderRepository(
    stockReminderDataSource: StockReminderRemoteDataSource,
) {

    private val remoteDataSource: SimpleRequestService = stockReminderDataSource

    /**
     * The request runs inside performRequestData, so callers receive the outcome as a Flow of
     * Resource rather than a plain value.
     */
    suspend fun submitStockReminder(sku: String, name: String, email: String): Flow<Resource<Void>> =
        performRequestData {
            remoteDataSource.submitRequest(name, email, sku)
        }

}
