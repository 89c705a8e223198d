/*
 * Submits a stock reminder for a product and user email through the shared ApiClient instance,
 * running the request inside safeApiCall.
 */
package com.mobile.remote.datasource.remote.stockReminder

import api.request.SimpleRequestService
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.common.interceptors.LogLevel
import network.ApiClient

class StockReminderRemoteDataSource : SimpleRequestService {

    override suspend fun submitRequest(reminderKey: String, userEmail: String, productSku: String): BaseResponse<Void> = safeApiCall {
        // Takes the service from ApiClient.getInstance() rather than from a constructor argument,
        // and passes LogLevel.CENSORED after the key, email and SKU.
        ApiClient.getInstance().service.submitStockReminder(
            reminderKey,
            userEmail,
            productSku,
            LogLevel.CENSORED
        )
    }
}
