package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.config.entity.RecentlySearch
import app.products.model.RecentlySearchProduct
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentlySearchDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentlySearches(vararg recentlySearch: RecentlySearch)

    @Transaction
    @Query("SELECT * FROM RecentlySearch")
    suspend fun getRecentlySearches(): List<RecentlySearch>

    @Transaction
    @Query("SELECT product_sku FROM RecentlySearch")
    suspend fun getRecentlySearchSkus(): List<String>

    @Transaction
    @Query("DELETE FROM RecentlySearch")
    suspend fun deleteRecentlySearches()

    /**
     * The inner join drops searches whose sku has no ProductDTO row.
     */
    @Transaction
    @Query(
        "SELECT ProductDTO.sku," +
                "ProductDTO.name, ProductDTO.brand," +
                " ProductDTO.price, " +
                "ProductDTO.special_price, ProductDTO.price_range, " +
                "ProductDTO.discount, ProductDTO.imageUrl, " +
                "ProductDTO.combined_name ," +
                " RecentlySearch.`query` FROM ProductDTO " +
                "INNER JOIN RecentlySearch ON RecentlySearch.product_sku = ProductDTO.sku"
    )
    /**
     * Re-emits whenever ProductDTO or RecentlySearch changes, because the Flow watches every table
     * in the query.
     */
    fun observeRecentlySearchProducts(): Flow<List<RecentlySearchProduct>>
}
