/*
 * Suspending source that fetches TallaNexRemoteResponse wrapped in a BaseResponse.
 */
package app.nortenix

import com.mobile.newFramework.objects.tallanex.TallaNexRemoteResponse
import com.mobile.newFramework.pojo.BaseResponse

interface TallaNexRepository {

    suspend fun fetchTallaNex() : BaseResponse<TallaNexRemoteResponse>
}
