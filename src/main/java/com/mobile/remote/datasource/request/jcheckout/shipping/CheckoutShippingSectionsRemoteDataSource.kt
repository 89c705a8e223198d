/*
 * Fetches the checkout shipping sections and sends the shopper's chosen shipping options through
 * the remote API service. Each call first reads the advertising ID from AigDataStore and passes it
 * with the request. The read and the request both run inside safeApiCall, which returns the result
 * as a BaseResponse.
 */
package com.mobile.remote.datasource.request.jcheckout.shipping

import checkoutshipping.CheckoutShippingSectionsDataSource
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.AigApiInterface
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel
import kotlinx.coroutines.flow.first
import checkout.model.OrderResponse

class CheckoutShippingSectionsRemoteDataSource(
    private val service: AigApiInterface,
    private val aigDataStore: AigDataStore,
) : CheckoutShippingSectionsDataSource {
    override suspend fun getShippingSections(): BaseResponse<OrderResponse> {
        return safeApiCall {
            // first() takes one value from the stored-preference flow and then stops collecting.
            // The ID is read on every call, not once at construction.
            val deviceInfoId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            service.getCheckoutShippingSections(
                advertisingId = deviceInfoId,
            )
        }
    }

    /**
     * The model goes to the service unchanged as the request body. The Unit payload means the
     * response only reports the outcome.
     */
    override suspend fun setShippingOptions(model: SelectedShippingOptionsModel): BaseResponse<Unit> {
        return safeApiCall {
            val deviceInfoId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            service.setShippingOptions(
                advertisingId = deviceInfoId,
                request = model,
            )
        }
    }
}
