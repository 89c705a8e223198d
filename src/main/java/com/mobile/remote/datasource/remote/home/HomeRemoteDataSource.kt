package com.mobile.remote.datasource.remote.home

import catalog.remote.CatalogService
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.newFramework.objects.productsmodule.ProductsCatalogDTO
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient

class HomeRemoteDataSource : CatalogService {
    override suspend fun getProductsCatalog(): BaseResponse<ProductsCatalog?> {
        val baseResponse = safeApiCall { ApiClient.getInstance().aigApi.home() }
        // Metadata and data are each cast to ProductsCatalogDTO and mapped to the domain model;
        // null stays null, any other type throws ClassCastException.
        return BaseResponse(baseResponse,
                (baseResponse.metadata as ProductsCatalogDTO?)?.toDomainProductsCatalog(),
                (baseResponse.data as ProductsCatalogDTO?)?.toDomainProductsCatalog())

    }

}
