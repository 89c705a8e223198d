/*
 * Serves address checkout operations by forwarding each CheckoutService call to one
 * AigApiInterface endpoint and wrapping it in safeApiCall to yield a BaseResponse. It keeps no
 * state beyond the injected API, so its methods need no particular call order.
 */
package com.mobile.remote.datasource.remote.address

import app.checkout6.CheckoutService
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.addresses.Addresses
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.MultiStepAddresses
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.toFieldMap
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.interceptors.LogLevel

class AddressRemoteDataSource(private val aigApi: AigApiInterface) : CheckoutService {
    override suspend fun getAddressesList(): BaseResponse<Addresses?> = safeApiCall {
        aigApi.getAddressesList()
    }

    override suspend fun getForm(): BaseResponse<Form> = safeApiCall {
        aigApi.getCreateAddressForm()
    }

    /**
     * A null previous form map is sent as an empty map, so the edit form request always receives a
     * map.
     */
    override suspend fun getCheckoutForm(previousFormMap: Map<String, String>?): BaseResponse<Form> = safeApiCall {
        aigApi.getEditAddressForm(previousFormMap.orEmpty())
    }

    /**
     * The nullable-valued body is converted with toFieldMap before sending, and LogLevel.CENSORED
     * is passed with it, as in updateCheckoutStep.
     */
    override suspend fun submitCheckoutStep(bodyMap: Map<String, String?>): BaseResponse<CheckoutStepObject> = safeApiCall {
        aigApi.createAddress(bodyMap.toFieldMap(), LogLevel.CENSORED)
    }

    override suspend fun updateCheckoutStep(bodyMap: Map<String, String?>): BaseResponse<CheckoutStepObject> = safeApiCall {
        aigApi.editAddress(bodyMap.toFieldMap(), LogLevel.CENSORED)
    }

    /**
     * nextStep is sent as the "address[id]" field, so nextStep 5 posts {"address[id]": "5"} to the
     * multi-step submit endpoint.
     */
    override suspend fun getCheckoutStep(nextStep: Int): BaseResponse<CheckoutStepObject> = safeApiCall {
        aigApi.submitMultiStepAddresses(mapOf("address[id]" to nextStep.toString()))
    }

    override suspend fun getMultiStepAddresses(): BaseResponse<MultiStepAddresses> = safeApiCall {
        aigApi.getMultiStepAddresses()
    }
}
