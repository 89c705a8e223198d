/*
 * Loads the home products catalog for CatalogService from the ApiClient instance rather than an
 * injected interface, then builds a new BaseResponse whose metadata and data are mapped to the
 * domain model.
 */
package com.mobile.remote.datasource.remote.home

import catalog.remote.CatalogService
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient

class HomeRemoteDataSource : CatalogService {
    override suspend fun getProductsCatalog(): BaseResponse<ProductsCatalog> {
        // ApiClient.getInstance() is looked up on each call, not held in a field.
        val baseResponse = safeApiCall { ApiClient.getInstance().aigApi.home() }
        // Metadata and data are each mapped to the domain model; null stays null.
        return BaseResponse(baseResponse,
                baseResponse.metadata?.toDomainProductsCatalog(),
                baseResponse.data?.toDomainProductsCatalog())

    }

}
