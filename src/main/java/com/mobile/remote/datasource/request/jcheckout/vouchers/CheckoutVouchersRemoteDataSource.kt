/*
 * Applies or removes a checkout voucher through the remote API service, sending the advertising ID
 * read from AigDataStore on each call. Both methods run the read and the request inside
 * safeApiCall and return a BaseResponse with no payload.
 */
package com.mobile.remote.datasource.request.jcheckout.vouchers

import checkoutvouchers.CheckoutVouchersDataSource
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.prefs.AigDataStore
import com.mobile.remote.AigApiInterface
import com.mobile.remote.model.jcheckout.summary.AddVoucherModel
import kotlinx.coroutines.flow.first

class CheckoutVouchersRemoteDataSource(
    private val service: AigApiInterface,
    private val aigDataStore: AigDataStore,
) : CheckoutVouchersDataSource {
    override suspend fun applyVoucher(code: String): BaseResponse<Unit> {
        return safeApiCall {
            val deviceInfoId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            // The caller supplies only the raw code string, and it is wrapped here into the
            // request body the service expects.
            val model = AddVoucherModel(
                code = code,
            )
            service.applyVoucher(
                advertisingId = deviceInfoId,
                request = model,
            )
        }
    }

    /**
     * No voucher code is passed, so the request carries only the advertising ID.
     */
    override suspend fun removeVoucher(): BaseResponse<Unit> {
        return safeApiCall {
            val deviceInfoId = aigDataStore.getData(AigDataStore.PreferencesKeys.ADVERTISING_ID, "").first()
            service.removeVoucher(
                advertisingId = deviceInfoId,
            )
        }
    }
}
