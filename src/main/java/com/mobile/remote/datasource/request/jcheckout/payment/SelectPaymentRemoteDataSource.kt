/*
 * Fetches the payment options offered at checkout and sends the chosen one back to the API
 * service. Both methods follow the same order: read the stored advertising ID from the data store,
 * then pass it as the first argument of the request. Both steps run inside safeApiCall, so the ID
 * lookup and the call share one wrapper.
 */
package com.mobile.remote.datasource.request.jcheckout.payment

import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.AigApiInterface
import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel
import kotlinx.coroutines.flow.first
import app.checkout.model3.FetchPaymentOptionsResponse
import paymentsource.PaymentOptionsContract

class SelectPaymentRemoteDataSource(
    private val aigApiInterface: AigApiInterface,
    private val aigDataStore: AigDataStore,
) : PaymentOptionsContract {
    override suspend fun fetchPaymentOptions(): BaseResponse<FetchPaymentOptionsResponse> =
        safeApiCall {
            val advertisingId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            aigApiInterface.fetchPaymentOptions(advertisingId)
        }

    /**
     * Returns BaseResponse<Unit>, so callers learn only the outcome held in the wrapper and get no
     * body back.
     */
    override suspend fun setPaymentOptions(
        model: SelectedCheckoutPaymentOptionModel,
    ): BaseResponse<Unit> =
        safeApiCall {
            val advertisingId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            aigApiInterface.setPaymentOption(advertisingId, model)
        }
}
