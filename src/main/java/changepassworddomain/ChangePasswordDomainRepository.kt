package changepassworddomain

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.checkout.CheckoutStepObject
import kotlinx.coroutines.flow.Flow

/**
 * Changes the customer's password; the flow reports loading, then the result.
 */
interface ChangePasswordDomainRepository {
    suspend fun changePassword(data: Map<String, String>): Flow<Resource<CheckoutStepObject>>
}
