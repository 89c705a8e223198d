package app.vouchers

import kotlinx.coroutines.flow.Flow

interface VoucherSource {
    /**
     * Paging defaults to page 1; every call returns a Flow of ResultWrapper values.
     */
    suspend fun getVouchers(page: Int = 1): Flow<ResultWrapper<Vouchers>>

    suspend fun applyVoucher(
        couponCode: String,
        guid: String
    ): Flow<ResultWrapper<ApplyVoucher>>

    suspend fun getVoucherStatus(
        voucherId: Int = 0
    ): Flow<ResultWrapper<Status>>

    suspend fun removeVoucher(): Flow<ResultWrapper<Status>>

}
