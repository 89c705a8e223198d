/*
 * Fetches the checkout summary by handing a data source call to performRequestData, whose result
 * becomes this method's return type.
 */
package com.mobile.jdomain.repository.jcheckout.summary

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.jcheckout.summary.CheckoutSummaryRemoteDataSource
import summaryapi.CheckoutSummaryRepositoryApi
import checkoutsummary.CheckoutSummaryDataSource

class CheckoutSummaryRepository(checkoutSummaryDataSource: CheckoutSummaryRemoteDataSource) :
    CheckoutSummaryRepositoryApi {
    /**
     * Narrowed to the interface type that the constructor argument implements.
     */
    private val dataSource: CheckoutSummaryDataSource = checkoutSummaryDataSource

    override suspend fun getCheckoutSummary() =
        performRequestData { dataSource.getCheckoutSummary() }
}
