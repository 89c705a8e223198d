/*
 * Implements RatingsApi by handing pending-review lookup, rating submission and review submission
 * to the injected AigApiInterface, each inside safeApiCall.
 */
package com.mobile.remote.datasource.remote

import api.RatingsApi
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class RatingsAndReviewsRemoteDataSource(private val aigApiInterface: AigApiInterface): RatingsApi {
    override suspend fun getPendingReviews() = safeApiCall {
        aigApiInterface.getPendingReviews()
    }
    /**
     * Rating and review params are maps of non-null strings, unlike the login callback map, and
     * are forwarded as given.
     */
    override suspend fun submitRating(params: Map<String, String>) = safeApiCall {
        aigApiInterface.submitRating(params)
    }
    override suspend fun submitReview(params: Map<String, String>) = safeApiCall {
        aigApiInterface.submitReview(params)
    }
}
