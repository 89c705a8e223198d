package catalog.filters

import android.content.ContentValues

import com.mobile.newFramework.objects.filtersmodule.CatalogFiltersPage
import com.mobile.newFramework.pojo.BaseResponse

interface CatalogFiltersApi {

    /**
     * The payload is nullable, so a request may carry no parameters.
     */
    suspend fun fetchFilters(payload: ContentValues?): BaseResponse<CatalogFiltersPage>
}
