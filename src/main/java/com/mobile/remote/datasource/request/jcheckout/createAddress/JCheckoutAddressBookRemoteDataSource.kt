/*
 * Loads and submits checkout address forms, both create and edit, and looks up cities for a region
 * through the API interface, with every call run inside safeApiCall. Each address call first reads
 * the stored advertising id and passes it to the API, so the id must be saved before these calls
 * to reach the server. The city lookup sends only the region id.
 */
package com.mobile.remote.datasource.request.jcheckout.createAddress

import com.mobile.newFramework.objects.addressbook.MyAccountAddressForm
import com.mobile.newFramework.objects.addressbook.MyAccountAddressFormSubmit
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.newFramework.utils.prefs.AigDataStore.PreferencesKeys
import com.mobile.remote.AigApiInterface
import com.mobile.remote.common.interceptors.LogLevel
import kotlinx.coroutines.flow.first
import yl.JCheckoutAddressBookDataSource

class JCheckoutAddressBookRemoteDataSource(
    val aigApiInterface: AigApiInterface,
    val aigDataStore: AigDataStore,
) : JCheckoutAddressBookDataSource {

    override suspend fun fetchCreateAddress(): BaseResponse<MyAccountAddressForm> {
        return safeApiCall {
            // first() takes the id's current stored value, or an empty string if none is saved,
            // and stops collecting; reading it inside the block means every request gets a fresh
            // value.
            val id = aigDataStore.getData(PreferencesKeys.ADVERTISING_ID, "").first()
            aigApiInterface.jCheckoutFetchCreateAddress(
                id
            )
        }
    }

    override suspend fun createAddress(submit: MyAccountAddressFormSubmit): BaseResponse<Unit> {
        return safeApiCall {
            val id = aigDataStore.getData(PreferencesKeys.ADVERTISING_ID, "").first()
            // The submitted form goes with LogLevel.CENSORED, unlike the fetch above, which passes
            // no log level.
            aigApiInterface.jCheckoutSubmitCreateAddress(
                id,
                submit,
                LogLevel.CENSORED
            )
        }
    }

    override suspend fun fetchEditAddress(id: Int): BaseResponse<MyAccountAddressForm> {
        return safeApiCall {
            // Named advertiseId because the parameter id already holds the address being edited.
            val advertiseId = aigDataStore.getData(PreferencesKeys.ADVERTISING_ID, "").first()
            aigApiInterface.jCheckoutFetchEditAddress(
                advertiseId,
                id,
                LogLevel.CENSORED
            )
        }
    }

    override suspend fun editAddress(
        id: Int,
        submit: MyAccountAddressFormSubmit
    ): BaseResponse<Unit> {
        return safeApiCall {
            val advertiseId = aigDataStore.getData(PreferencesKeys.ADVERTISING_ID, "").first()
            aigApiInterface.jCheckoutSubmitEditAddress(
                advertiseId,
                id,
                submit,
                LogLevel.CENSORED
            )
        }
    }

    override suspend fun fetchCitiesByRegionId(regionId: String): BaseResponse<Cities> {
        return safeApiCall {
            // No advertising id is read here, so this call does not depend on the data store.
            aigApiInterface.getCitiesByRegion(regionId)
        }
    }

}
