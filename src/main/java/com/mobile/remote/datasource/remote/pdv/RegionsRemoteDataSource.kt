/*
 * Loads the whole list of regions with no argument by calling the shared ApiClient inside
 * safeApiCall and returning its BaseResponse.
 */
package com.mobile.remote.datasource.remote.pdv

import app.checkout3.RegionsService
import com.mobile.newFramework.objects.checkout.Regions
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient

class RegionsRemoteDataSource : RegionsService {
    override suspend fun getRegions(): BaseResponse<Regions> {
        return safeApiCall {
            ApiClient.getInstance().api.getRegions()
        }
    }
}
