/*
 * Serves address-book data from the remote API: each suspend method forwards its arguments to
 * exactly one AigApiInterface call and runs it inside safeApiCall, which returns the result as a
 * BaseResponse. The class keeps no state besides the injected api, so calls are independent and
 * need no set order. Five of the eight calls pass LogLevel.CENSORED to the API call;
 * makeDefaultAddress, fetchCitiesByRegionId and fetchCreateAddress pass no log level.
 */
package com.mobile.remote.datasource.request.addressbook

import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.interceptors.LogLevel
import address.response.FetchAddressResponse
import ul.AddressBookDataSource

/**
 * Only this api reference is held, so one instance can serve concurrent coroutine calls without
 * coordination between them.
 */
class MyAccountAddressBookRemoteDataSource(private val api: AigApiInterface) : AddressBookDataSource {

    override suspend fun fetchAddresses(addressId: Int): BaseResponse<FetchAddressResponse> = safeApiCall {
        api.fetchAddresses(addressId, LogLevel.CENSORED)
    }

    override suspend fun deleteAddress(addressId: Int): BaseResponse<Unit> = safeApiCall {
        api.deleteAddress(addressId, LogLevel.CENSORED)
    }

    override suspend fun makeDefaultAddress(addressId: Int): BaseResponse<Unit> = safeApiCall {
        api.makeDefaultAddress(addressId)
    }

    /**
     * The region id is passed through as a String, not an Int like the address ids.
     */
    override suspend fun fetchCitiesByRegionId(regionId: String): BaseResponse<Cities> = safeApiCall {
        api.getCitiesByRegion(regionId)
    }

    override suspend fun fetchEditAddress(addressId: Int): BaseResponse<MyAccountAddressForm> = safeApiCall {
        api.myAccountFetchEditAddress(addressId, LogLevel.CENSORED)
    }

    override suspend fun fetchCreateAddress(): BaseResponse<MyAccountAddressForm> = safeApiCall {
        api.myAccountFetchCreateAddress()
    }

    override suspend fun createAddress(submit: MyAccountAddressFormSubmit): BaseResponse<Unit> = safeApiCall {
        api.myAccountSubmitCreateAddress(submit, LogLevel.CENSORED)
    }

    /**
     * The address id and the submitted form travel in the same API call.
     */
    override suspend fun editAddress(addressId: Int, submit: MyAccountAddressFormSubmit): BaseResponse<Unit> = safeApiCall {
        api.myAccountSubmitEditAddress(addressId, submit, LogLevel.CENSORED)
    }
}
