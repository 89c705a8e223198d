/*
 * Loads one products catalog page from AigApiInterface and returns it with its DTO payloads
 * converted to domain ProductsCatalog models. The public method delegates to a private helper,
 * which sends the query values, calls the api inside safeApiCall and then rewraps the result.
 */
package com.mobile.remote.datasource.remote.products.catalog

import android.content.ContentValues
import app.analytics.DataUtils
import app.products.catalog.ProductsCatalogSource
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.newFramework.objects.productsmodule.ProductsCatalogDTO
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import com.mobile.remote.AigApiInterface

class CatalogPageRemoteDataSource(private val api: AigApiInterface) : ProductsCatalogSource {

    override suspend fun fetchProductsCatalog(values: ContentValues): BaseResponse<ProductsCatalog> =
        fetchCatalogPage(values)

    private suspend fun fetchCatalogPage(values: ContentValues): BaseResponse<ProductsCatalog> =
        safeApiCall {
            // The ContentValues go to the api as the single string from DataUtils.toDebugString,
            // not as separate parameters.
            api.getProductsCatalog(DataUtils.toDebugString(values))
        }.let {
            // Map the DTO payloads of the response to domain models
            val metadata: ProductsCatalogDTO? = it.metadata
            val data: ProductsCatalogDTO? = it.data
            BaseResponse(
                response = it,
                metadata = metadata?.toDomainProductsCatalog(),
                data = data?.toDomainProductsCatalog()
            )
        }
}
