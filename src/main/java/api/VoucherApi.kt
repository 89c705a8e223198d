/*
 * Suspending calls that list vouchers by an integer and a source string, and that add or remove a
 * cart voucher. Both return a cart action entity, and removal takes no arguments.
 */
package api

import com.mobile.newFramework.objects.cart.CartActionEntity
import com.mobile.newFramework.objects.vouchers.VoucherResponse
import com.mobile.newFramework.pojo.BaseResponse

interface VoucherApi {
    suspend fun getVouchers(
            idOrValue: Int,
            from: String
    ): BaseResponse<VoucherResponse>

    suspend fun addVoucher(params: Map<String, String>): BaseResponse<CartActionEntity>

    suspend fun removeVoucher(): BaseResponse<CartActionEntity>
}
