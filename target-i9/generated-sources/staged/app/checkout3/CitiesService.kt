package app.checkout3

import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.pojo.BaseResponse

interface CitiesService {
    /**
     * Cities are fetched per code string and come wrapped in a BaseResponse.
     */
    suspend fun fetchCities(regionId: String): BaseResponse<Cities>
}
