package api.request

import com.mobile.newFramework.pojo.BaseResponse

interface SimpleRequestService {
    /**
     * All three arguments may be null; the response carries no body.
     */
    suspend fun submitRequest(
            reminderKey: String,
            userEmail: String,
            productSku: String
    ): BaseResponse<Void>
}
