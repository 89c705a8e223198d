package checkoutvouchers

import com.mobile.newFramework.pojo.BaseResponse

/**
 * Applying and removing a voucher in the new checkout.
 */
interface CheckoutVouchersDataSource {
    suspend fun applyVoucher(code: String): BaseResponse<Unit>

    suspend fun removeVoucher(): BaseResponse<Unit>
}
