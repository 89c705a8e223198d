/*
 * Fetches one page of rating and review entries through the shared ApiClient inside safeApiCall.
 */
package com.mobile.remote.datasource.remote.pdv

import app.checkout3.EntryService
import com.mobile.newFramework.objects.product.reviews.ProductRatingPage
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient

class RatingReviewsRemoteDataSource : EntryService {
    override suspend fun getRatingReviews(page: Int, urlParameter: String): BaseResponse<ProductRatingPage> {
        return safeApiCall {
            // The api takes urlParameter first and page second, the reverse of this method's own
            // parameter order.
            ApiClient.getInstance().api.getPdvRatingReviews(urlParameter,page)
        }
    }
}
