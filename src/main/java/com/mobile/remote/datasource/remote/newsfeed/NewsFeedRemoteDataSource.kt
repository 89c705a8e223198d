/*
 * Fetches one page of a news feed tab from the shared ApiClient instance, sending the page index
 * to the API as text.
 */
package com.mobile.remote.datasource.remote.newsfeed

import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient

object NewsFeedRemoteDataSource {
    suspend fun getNewsFeedTab(tab: String, pageIndex: Long?) = safeApiCall {
        ApiClient.instance.api.getNewsFeedTab(tab, pageIndex.toString())
    }
}
