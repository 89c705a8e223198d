/*
 * Fetches the top-level categories, or the subcategories of a given category id, through the api
 * of the injected ApiClient. Each request runs inside safeApiCall and returns a
 * BaseResponse<CategoriesResponse>.
 */
package com.mobile.remote.datasource.request.categories

import com.mobile.newFramework.objects.category.CategoriesResponse
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient

class CategoriesRemoteDataSource(
    private val aigRestAdapter: ApiClient,
) {
    suspend fun getMainCategories(): BaseResponse<CategoriesResponse> = safeApiCall {
        aigRestAdapter.api.getMainCategories()
    }

    suspend fun getSubCategories(categoryId: String): BaseResponse<CategoriesResponse> =
        safeApiCall { aigRestAdapter.api.getSubCategories(categoryId) }
}
