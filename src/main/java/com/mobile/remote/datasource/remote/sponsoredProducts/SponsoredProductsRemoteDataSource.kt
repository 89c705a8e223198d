/*
 * Wraps two AigApiInterface calls, one fetching sponsored product lists and one sending a tracking
 * call for a single product id, each inside safeApiCall so the outcome is a BaseResponse.
 */
package com.mobile.remote.datasource.remote.sponsoredProducts

import app.sponsored.SponsoredProductsApi
import com.mobile.newFramework.objects.catalog.SponsoredList
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.newFramework.utils.toPath
import com.mobile.remote.AigApiInterface

class SponsoredProductsRemoteDataSource(val aigApiInterface: AigApiInterface) : SponsoredProductsApi {
    override suspend fun fetchSponsoredProducts(params: Map<String, String?>): BaseResponse<SponsoredList> {
        return safeApiCall {
            // Params may hold null values, and toPath turns the map into the argument form that
            // getSponsoredProducts takes.
            aigApiInterface.getSponsoredProducts(params.toPath())
        }
    }

    override suspend fun trackSponsorProducts(productId: String): BaseResponse<Unit> {
        return safeApiCall {
            aigApiInterface.trackSponsorProducts(productId)
        }
    }
}
