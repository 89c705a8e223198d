package vouchersapi

import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.Flow

/** Applies a voucher code to the checkout, or removes the applied one. */
interface CheckoutVouchersRepositoryApi {
    suspend fun applyVoucher(voucherCode: String): Flow<Resource<Unit>>

    suspend fun removeVoucher(): Flow<Resource<Unit>>
}
