package app.checkout3

import com.mobile.newFramework.objects.checkout.Regions
import com.mobile.newFramework.pojo.BaseResponse

interface RegionsService {
    /**
     * Takes no arguments, and the regions arrive wrapped in a BaseResponse.
     */
    suspend fun getRegions() : BaseResponse<Regions>
}
