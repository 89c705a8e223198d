package categories

import kotlinx.coroutines.flow.Flow

/**
 * Flow elements are star-projected, so collectors receive Any? and must cast.
 */
interface CategoryRepository {
    suspend fun getMainCategories(): Flow<*>
    suspend fun getSubCategories(categoryId: String): Flow<*>
}
