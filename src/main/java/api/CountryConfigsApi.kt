/*
 * Suspending call that fetches country configuration wrapped in the shared response type.
 */
package api

import com.mobile.newFramework.objects.configs.CountryConfigs
import com.mobile.newFramework.pojo.BaseResponse

interface CountryConfigsApi {
    suspend fun getCountryConfigs(): BaseResponse<CountryConfigs>
}
