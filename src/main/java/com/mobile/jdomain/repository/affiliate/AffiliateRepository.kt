/*
 * Reports an affiliate transaction to the remote tracking API and wraps the call's outcome in a
 * Resource for callers of the fetcher interface.
 */
package com.mobile.jdomain.repository.affiliate

import affiliate.AffiliateTrackingApi
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.toResource
import com.mobile.remote.datasource.remote.affiliate.AffiliateRemoteDataSource
import app.data.resources.ResourceFetcher

class AffiliateRepository(affiliateDataSource: AffiliateRemoteDataSource) : ResourceFetcher {

    private val remoteDataSource: AffiliateTrackingApi = affiliateDataSource

    override suspend fun fetch(transactionId: String): Resource<Void?> = toResource {
        // The id is sent as a one-entry map under the key transaction_id.
        remoteDataSource.trackAffiliate(mapOf(Pair("transaction_id", transactionId)))
    }
}
