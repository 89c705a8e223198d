/*
 * Serves voucher operations by forwarding each one to the remote data source inside
 * performRequestData, which turns the call into a Flow of Resource. Listing is one getVouchers
 * call told apart by a status string. Only the data source is held.
 */
package com.mobile.jdomain.repository.vouchers

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.vouchers.VouchersRemoteDataSource
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionEntity
import kotlinx.coroutines.flow.Flow
import app.vouchers.VoucherSource

internal class VouchersRepository(
    private val vouchersDataSource: VouchersRemoteDataSource
) : VoucherSource {

    /**
     * The "inactive" here and "active" below pick which list getVouchers returns.
     */
    override suspend fun getInactiveVouchers(userId: Int) = performRequestData {
        vouchersDataSource.getVouchers(
            userId,
            "inactive"
        )
    }

    override suspend fun addVoucher(couponCode: String, uid: String): Flow<Resource<CartActionEntity>> {
        val map = mutableMapOf<String, String>()
        // These map keys are the request's parameter names, so renaming them changes what is sent.
        map["couponcode"] = couponCode
        map["uid"] = uid
        return performRequestData { vouchersDataSource.addVoucher(map) }
    }

    override suspend fun getActiveVouchers(userId: Int) = performRequestData {
        vouchersDataSource.getVouchers(
            userId,
            "active"
        )
    }

    /**
     * Passes no code or user id to the data source.
     */
    override suspend fun removeVoucher() = performRequestData {
        vouchersDataSource.removeVoucher()
    }
}
