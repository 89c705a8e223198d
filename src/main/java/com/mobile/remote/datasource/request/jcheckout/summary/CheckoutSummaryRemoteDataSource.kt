/*
 * Loads the checkout summary from the remote API service, sending the advertising ID read from
 * AigDataStore. The read and the request both run inside safeApiCall, which returns the result as
 * a BaseResponse.
 */
package com.mobile.remote.datasource.request.jcheckout.summary

import checkoutsummary.CheckoutSummaryDataSource
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.AigApiInterface
import kotlinx.coroutines.flow.first
import app.checkout5.FetchSummaryResponse

class CheckoutSummaryRemoteDataSource(
    private val service: AigApiInterface,
    private val aigDataStore: AigDataStore,
) : CheckoutSummaryDataSource {
    override suspend fun getCheckoutSummary(): BaseResponse<FetchSummaryResponse> =
        safeApiCall {
            // Read fresh on each call, so the latest stored ID is sent.
            val deviceInfoId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            service.getCheckoutSummary(
                advertisingId = deviceInfoId,
            )
        }
}
