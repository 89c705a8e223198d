/*
 * Implements VoucherApi by handing voucher listing, applying and removing to aigApi, with each
 * call run inside safeApiCall so the caller always gets back a BaseResponse.
 */
package com.mobile.remote.datasource.remote.vouchers

import com.mobile.newFramework.objects.cart.CartActionEntity
import com.mobile.newFramework.objects.vouchers.VoucherResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface
import api.VoucherApi

class VouchersRemoteDataSource(private val aigApi: AigApiInterface) : VoucherApi {

    override suspend fun getVouchers(page: Int, query: String): BaseResponse<VoucherResponse> {
        // The arguments are swapped here: this method takes page first, but aigApi.getVouchers
        // takes query first.
        return safeApiCall { aigApi.getVouchers(query, page) }
    }

    override suspend fun addVoucher(voucherMap: Map<String, String>): BaseResponse<CartActionEntity> {
        return safeApiCall { aigApi.addVoucher(voucherMap) }
    }

    override suspend fun removeVoucher(): BaseResponse<CartActionEntity> {
        return safeApiCall { aigApi.removeVoucher() }
    }
}
