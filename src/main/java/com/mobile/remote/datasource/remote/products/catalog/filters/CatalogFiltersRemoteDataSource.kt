/*
 * Loads the catalog filters page remotely: fetchFilters turns the optional ContentValues into a
 * string and runs the request through safeApiCall, returning its BaseResponse as is.
 */
package com.mobile.remote.datasource.remote.products.catalog.filters

import android.content.ContentValues
import catalog.filters.CatalogFiltersApi
import com.mobile.newFramework.objects.filtersmodule.CatalogFiltersPage
import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.requests.safeApiCall
import network.ApiClient
import app.analytics.DataUtils

class CatalogFiltersRemoteDataSource : CatalogFiltersApi {

    override suspend fun fetchFilters(values: ContentValues?): BaseResponse<CatalogFiltersPage> {
        return safeApiCall {
            // The client is looked up on each call, not injected.
            ApiClient.getInstance()
                .api
                .getCatalogFilters(DataUtils.toDebugString(values))
        }
    }
}
