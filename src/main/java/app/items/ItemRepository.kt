package app.items

import app.products.model.RecentlySearchProduct
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import kotlinx.coroutines.flow.Flow

/**
 * Repository of stored products
 *
 */
interface ItemRepository {
    /**
     * Updates the stored items
     * @param items
     */
    suspend fun updateItems(items: List<ProductRegular>?, query: String?)

    /**
     * Observes the stored items
     */
    fun observeItems(): Flow<List<RecentlySearchProduct>>
}
