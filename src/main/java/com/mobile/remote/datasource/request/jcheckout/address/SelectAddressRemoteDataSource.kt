/*
 * Loads one page of the user's addresses and submits the address id chosen for checkout, both
 * through AigApiInterface inside safeApiCall. Each request first reads the stored advertising id
 * from AigDataStore and sends it along with its own argument.
 */
package com.mobile.remote.datasource.request.jcheckout.address

import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.AigApiInterface
import addresses.response.FetchAddressResponse
import kotlinx.coroutines.flow.first
import xl.SelectAddressRemoteSource

class SelectAddressRemoteDataSource(
    private val aigApiInterface: AigApiInterface,
    private val aigDataStore: AigDataStore,
) : SelectAddressRemoteSource {

    override suspend fun fetchAddresses(page: Int): BaseResponse<FetchAddressResponse> {
        return safeApiCall {
            // The read sits inside the safeApiCall block, so it is repeated on every call; first()
            // takes one value from the preference flow and then stops collecting.
            val advertisingId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            aigApiInterface.fetchAddresses(advertisingId, page)
        }
    }

    override suspend fun submitSelectedAddresses(addressId: Int): BaseResponse<Unit> {
        return safeApiCall {
            val advertisingId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            aigApiInterface.checkoutSetSelectedAddress(advertisingId, addressId)
        }
    }

}
