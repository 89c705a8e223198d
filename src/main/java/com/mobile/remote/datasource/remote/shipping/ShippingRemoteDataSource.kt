/*
 * Submits the chosen shipping option for a multi-step checkout and reads back the current shipping
 * step; both calls run inside safeApiCall and return the AigApiInterface result as a BaseResponse
 * of MultiStepShipping.
 */
package com.mobile.remote.datasource.remote.shipping

import com.mobile.newFramework.objects.checkout.MultiStepShipping
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import checkout.api2.ShippingApi

class ShippingRemoteDataSource(private val aigApiInterface: AigApiInterface
): ShippingApi {


    override suspend fun selectShippingType(
        shippingOptionId: String,
        ralreTixId: String?,
        consolidatePackage: Boolean
    ): BaseResponse<MultiStepShipping> {
        return safeApiCall {
            val params = mutableMapOf<String, String>()
            params["shipping_method[shipping_option_id]"] = shippingOptionId
            // The consolidation flag is sent as the string "1" or "0".
            params["shipping_method[consolidate_package]"] = if(consolidatePackage) "1" else "0"
            // With a null ralreTixId the pickup station key is left out of the form entirely.
            if(ralreTixId != null)
                params["shipping_method[pickup_station_id]"] = ralreTixId
            aigApiInterface.submitMultiStep(params)
        }
    }

    override suspend fun getMultiStepShipping(): BaseResponse<MultiStepShipping> {
        return safeApiCall {
            aigApiInterface.getMultiStepShipping()
        }
    }
}
