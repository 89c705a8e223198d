/*
 * Loads the cities of one region by calling the shared ApiClient inside safeApiCall.
 */
package com.mobile.remote.datasource.remote.pdv

import app.checkout3.CitiesService
import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient

class CitiesRemoteDataSource : CitiesService {
    override suspend fun fetchCities(regionId: String): BaseResponse<Cities> {
        return safeApiCall {
            // regionId is passed through unchanged, and an empty id is not checked here.
            ApiClient.getInstance().api.getCitiesByRegion(regionId)
        }
    }
}
