/*
 * Fetches external links behind the search-history contract: observeHistory wraps the remote
 * external-links call in performRequestData and returns its flow.
 */
package com.mobile.jdomain.repository.services

import app.externallinks.ExternalLinksApi
import app.search.flow.SearchHistoryFlowSource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.getExternalLinks.GetExternalLinksRemoteDataSource
import kotlinx.coroutines.flow.Flow

class GaltetiaServicesRepository(
    getExternalLinksDataSource: GetExternalLinksRemoteDataSource,
) : SearchHistoryFlowSource {
    /**
     * Typed as ExternalLinksApi, so only that interface's calls are reachable here.
     */
    private val externalLinksDataSource: ExternalLinksApi = getExternalLinksDataSource

    override suspend fun observeHistory(): Flow<Any?> = performRequestData {
        externalLinksDataSource.getExternalLinks()
    }
}
