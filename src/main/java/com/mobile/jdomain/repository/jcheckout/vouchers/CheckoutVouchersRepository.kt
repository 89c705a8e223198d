/*
 * Applies or removes a checkout voucher by passing the matching data source call to
 * performRequestData, keeping only the data source as state.
 */
package com.mobile.jdomain.repository.jcheckout.vouchers

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.request.jcheckout.vouchers.CheckoutVouchersRemoteDataSource
import vouchersapi.CheckoutVouchersRepositoryApi
import checkoutvouchers.CheckoutVouchersDataSource

class CheckoutVouchersRepository(checkoutVouchersDataSource: CheckoutVouchersRemoteDataSource) :
    CheckoutVouchersRepositoryApi {
    private val dataSource: CheckoutVouchersDataSource = checkoutVouchersDataSource

    /**
     * The code is passed on unchanged, with no check here.
     */
    override suspend fun applyVoucher(voucherCode: String) =
        performRequestData { dataSource.applyVoucher(voucherCode) }

    override suspend fun removeVoucher() =
        performRequestData { dataSource.removeVoucher() }
}
