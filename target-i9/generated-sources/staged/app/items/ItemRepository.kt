package app.items

import app.products.model.RecentlySearchProduct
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
    suspend fun updateItems(items: java.util.ArrayList<*>, eName : String)

    /**
     * Observes the stored items
     */
    fun observeItems(): Flow<List<RecentlySearchProduct>>
}
