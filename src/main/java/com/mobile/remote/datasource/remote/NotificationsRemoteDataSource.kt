/*
 * Fetches customer notifications and reports a notification close through the injected ApiClient's
 * api, each wrapped in safeApiCall.
 */
package com.mobile.remote.datasource.remote

import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient

/**
 * Unlike the config and info sources, this class takes its client from the constructor rather than
 * from ApiClient.getInstance().
 */
class NotificationsRemoteDataSource(private val aigRestAdapter: ApiClient) {

    suspend fun getCustomerNotifications() = safeApiCall {
        aigRestAdapter.api.getCustomerNotifications()
    }

    suspend fun submitNotificationClose() = safeApiCall {
        aigRestAdapter.api.submitNotificationClose()
    }
}
