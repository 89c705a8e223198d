package locations

import com.mobile.jdomain.common.Resource
import kotlinx.coroutines.flow.Flow

interface CatalogFeed<T> {
    /**
     * Suspends before returning the Flow, so it must be called from a coroutine. With isKey the
     * product is looked up by its URL key instead of its sku.
     */
    suspend fun getProductComplete(sku: String, req: String?, isKey: Boolean) : Flow<Resource<T>>
}
