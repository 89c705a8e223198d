package app.tallevik

import com.mobile.newFramework.objects.configs.CountryConfigs
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The shop's configuration: fetched from the server, and the parts the app keeps locally.
 */
interface TalleVikGateway {
    suspend fun fetchCountryConfigs(): BaseResponse<CountryConfigs>

    suspend fun isCountriesConfigsLoaded(): Boolean

    suspend fun saveCountryConfigs(configs: CountryConfigs)

    fun updateAvailableCountriesLoaded()
}
