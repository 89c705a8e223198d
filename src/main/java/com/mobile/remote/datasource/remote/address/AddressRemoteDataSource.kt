package com.mobile.remote.datasource.remote.address

import app.checkout6.CheckoutService
import com.mobile.newFramework.forms.Form
import com.mobile.newFramework.objects.addresses.Addresses
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.objects.checkout.MultiStepAddresses
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.interceptors.LogLevel

/**
 * Every call is wrapped in safeApiCall and returns its BaseResponse.
 */
class AddressRemoteDataSource(private val aigApi: AigApiInterface) : CheckoutService {
    override suspend fun getAddressesList(): BaseResponse<Addresses> = safeApiCall {
        aigApi.getAddressesList()
    }

    override suspend fun getFormAddAddress(): BaseResponse<Form> = safeApiCall {
        aigApi.getCreateAddressForm()
    }

    override suspend fun getFormEditAddress(params: Map<String, String>): BaseResponse<Form> = safeApiCall {
        aigApi.getEditAddressForm(params)
    }

    override suspend fun createAddress(params: Map<String, String>): BaseResponse<CheckoutStepObject> = safeApiCall {
        // Create and edit send address form fields, so they pass LogLevel.CENSORED; the other
        // calls here pass no log level.
        aigApi.createAddress(params, LogLevel.CENSORED)
    }

    override suspend fun editAddress(params: Map<String, String>): BaseResponse<CheckoutStepObject> = safeApiCall {
        aigApi.editAddress(params, LogLevel.CENSORED)
    }

    override suspend fun setMultiStepAddresses(addressId: Int): BaseResponse<CheckoutStepObject> = safeApiCall {
        // The API takes only String values, so the id is sent as text under the bracketed key
        // "address[id]", e.g. 42 becomes "42".
        aigApi.submitMultiStepAddresses(mapOf("address[id]" to addressId.toString()))
    }

    override suspend fun getMultiStepAddresses(): BaseResponse<MultiStepAddresses> = safeApiCall {
        aigApi.getMultiStepAddresses()
    }
}
