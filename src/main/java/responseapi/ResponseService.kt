/*
 * Suspends to request a response for a string value, returning a BaseResponse typed with Unit.
 */
package responseapi

import com.mobile.newFramework.pojo.BaseResponse

interface ResponseService {
    suspend fun requestResponse(value: String): BaseResponse<Unit>
}
