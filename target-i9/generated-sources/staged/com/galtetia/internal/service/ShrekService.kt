package com.galtetia.internal.service

import com.galtetia.internal.remote.data.RequestBody
import com.galtetia.internal.remote.model.RecommendationResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Await does not throw on HTTP error codes, so check isSuccessful; body() is null then.
 */
interface ShrekService {

    @POST("public/api/{shopKey}/recommendations/user/{userId}/products")
    fun fetchUserRecommendations(
        @Body jsonObject: RequestBody,
        @Path("shopKey") shopKey: String,
        @Path("userId") userId: String
    ): Deferred<Response<RecommendationResponse>>

    @POST("public/api/{shopKey}/recommendations/user/products")
    fun fetchAnonymousUserRecommendations(
        @Body jsonObject: RequestBody,
        @Path("shopKey") shopKey: String
    ): Deferred<Response<RecommendationResponse>>

    /**
     * Path values are URL-encoded, so a SKU containing "/" stays one segment.
     */
    @POST("public/api/{shopKey}/recommendations/product/{productSku}/products")
    fun fetchRecommendationsBySku(
        @Body jsonObject: RequestBody,
        @Path("shopKey") shopKey: String,
        @Path("productSku") sku: String
    ): Deferred<Response<RecommendationResponse>>
}
