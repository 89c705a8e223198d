package fm

import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import com.mobile.newFramework.pojo.BaseResponse

/**
 * Sends the customer's current and new password to the backend.
 */
interface ChangePasswordDataSource {
    suspend fun changePassword(params: Map<String, String>): BaseResponse<CheckoutStepObject>
}
