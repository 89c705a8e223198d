package app.inbox.datasource

import android.content.ContentValues
import com.mobile.jdomain.common.Resource
import app.catalog.filters.CatalogFiltersPageModel
import kotlinx.coroutines.flow.Flow

interface ResourceFlowSource {
    /**
     * Filters may be null; results arrive as a Flow of Resource-wrapped catalog filter pages.
     */
    suspend fun fetch(filters: ContentValues?): Flow<Resource<CatalogFiltersPageModel>>
}
