package app.vouchers

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.cart.CartActionEntity
import com.mobile.newFramework.objects.vouchers.VoucherResponse
import kotlinx.coroutines.flow.Flow

/**
 * The customer's vouchers: the active and inactive lists page by page, and adding or removing the
 * voucher of the cart. Every call returns a Flow of loading and then the result.
 */
interface VoucherSource {
    suspend fun getInactiveVouchers(userId: Int): Flow<Resource<VoucherResponse>>

    suspend fun getActiveVouchers(userId: Int): Flow<Resource<VoucherResponse>>

    suspend fun addVoucher(couponCode: String, uid: String): Flow<Resource<CartActionEntity>>

    suspend fun removeVoucher(): Flow<Resource<CartActionEntity>>
}
