/*
 * Fetches the main categories, or the subcategories of one id, each as a Flow of Resource results.
 */
package categories

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.category.CategoriesResponse
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {
    suspend fun getMainCategories(): Flow<Resource<CategoriesResponse>>
    suspend fun getSubCategories(categoryId: String): Flow<Resource<CategoriesResponse>>
}
