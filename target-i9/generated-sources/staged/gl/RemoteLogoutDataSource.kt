package gl

import com.mobile.newFramework.pojo.BaseResponse

/**
 * Ending the customer's shop session.
 */
interface RemoteLogoutDataSource {
    suspend fun getLogout(): BaseResponse<Void>
}
