package productflow

import kotlinx.coroutines.flow.Flow

interface ProductFlowApi {
    /**
     * Results are untyped Flow<*>, so callers must cast emitted values.
     */
    suspend fun fetchById(productId: String): Flow<*>
    suspend fun fetchBySku(sku: String): Flow<*>
    suspend fun searchWithFilters(query: String, sort: String, categoryId: String): Flow<*>
    suspend fun fetchAll(): Flow<*>
}
