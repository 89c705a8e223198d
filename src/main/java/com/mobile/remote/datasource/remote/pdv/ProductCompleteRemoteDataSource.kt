/*
 * Fetches the full detail of one product by sku through the shared ApiClient and returns the
 * BaseResponse from safeApiCall.
 */
package com.mobile.remote.datasource.remote.pdv

import app.checkout3.ProductService
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient

class ProductCompleteRemoteDataSource : ProductService {
    override suspend fun fetchProduct(sku: String): BaseResponse<ProductComplete> {
        return safeApiCall {
            // The api client is looked up on each call rather than held in a field.
            ApiClient.getInstance().api.getProductDetail(sku)
        }
    }
}
