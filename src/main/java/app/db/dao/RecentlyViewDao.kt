/*
 * Records which products were viewed through RecentlyView rows holding a product_sku and an
 * updated_date, and reads them back joined with ProductDTO. The joined queries return at most 15
 * products, newest updated_date first. They come as a one-shot list, a list leaving out one sku, a
 * list leaving out a set of skus, or a Flow that re-emits on table changes. The deletes touch only
 * view records, never products.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.config.entity.ProductDTO
import app.config.entity.RecentlyView
import kotlinx.coroutines.flow.Flow

@Dao
interface RecentlyViewDao {

    /**
     * With REPLACE, an insert whose key matches an existing row overwrites that row, for example
     * with a newer updated_date.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecentlyViews(vararg recentlyView: RecentlyView)

    /**
     * There is no ORDER BY, so rows come back in no set order.
     */
    @Query("SELECT * FROM RecentlyView")
    fun getAllRecentlyViewed(): ArrayList<RecentlyView>

    /**
     * Newest first; unlike the joined queries, this also lists skus that have no ProductDTO row.
     */
    @Query("SELECT product_sku FROM RecentlyView Order by RecentlyView.updated_date Desc")
    suspend fun getRecentlyViewSkus(): List<String>

    /**
     * The INNER JOIN drops views whose sku has no product row. LIMIT 15 applies after the
     * ordering, so these are the 15 most recent views.
     */
    @Query(
        "SELECT ProductDTO.sku,ProductDTO.name, " +
                "ProductDTO.brand, " +
                "ProductDTO.price, " +
                "ProductDTO.special_price, " +
                "ProductDTO.price_range , " +
                "ProductDTO.old_min_price, " +
                "ProductDTO.old_max_price, " +
                "ProductDTO.min_price, " +
                "ProductDTO.max_price, " +
                "ProductDTO.discount, ProductDTO.imageUrl, ProductDTO.combined_name " +
                "FROM ProductDTO " +
                "INNER JOIN RecentlyView ON RecentlyView.product_sku = ProductDTO.sku " +
                "Order by RecentlyView.updated_date Desc  " +
                "LIMIT 15"
    )
    fun getRecentlyViewedProducts(): ArrayList<ProductDTO>

    /**
     * With a null sku, the comparison sku != NULL is never true, so no rows come back. With sku
     * "A", the result is the 15 newest views other than "A".
     */
    @Query(
        "SELECT ProductDTO.sku,ProductDTO.name, ProductDTO.brand" +
                ", ProductDTO.price, ProductDTO.special_price, ProductDTO.price_range, ProductDTO.old_min_price, " +
                "ProductDTO.old_max_price, " +
                "ProductDTO.min_price, ProductDTO.max_price" +
                ", ProductDTO.discount, " +
                "ProductDTO.imageUrl," +
                " ProductDTO.combined_name " +
                "FROM ProductDTO " +
                "INNER JOIN RecentlyView ON RecentlyView.product_sku = ProductDTO.sku " +
                " Where ProductDTO.sku!=:sku Order by RecentlyView.updated_date Desc " +
                "LIMIT 15"
    )
    suspend fun getRecentlyViewedExcludingSku(sku: String?): List<ProductDTO>

    /**
     * Room expands :skus into one placeholder per element, so the list counts toward SQLite's
     * bind-variable limit; listed skus are removed before the 15 newest are taken.
     */
    @Query(
        "SELECT ProductDTO.sku,ProductDTO.name, ProductDTO.brand" +
                ", ProductDTO.price, ProductDTO.special_price, " +
                "ProductDTO.price_range, ProductDTO.old_min_price, " +
                "ProductDTO.old_max_price, " +
                "ProductDTO.min_price, ProductDTO.max_price, " +
                "ProductDTO.discount, " +
                "ProductDTO.imageUrl, ProductDTO.combined_name " +
                "FROM ProductDTO " +
                "INNER JOIN RecentlyView ON RecentlyView.product_sku = ProductDTO.sku " +
                " Where Not (ProductDTO.sku IN (:skus)) Order by RecentlyView.updated_date Desc " +
                "LIMIT 15"
    )
    suspend fun getRecentlyViewedExcludingSkus(skus: ArrayList<String>?): List<ProductDTO>

    /**
     * Uses the same columns, join, order and limit as getRecentlyViewedProducts, but as a Flow
     * that Room re-runs whenever ProductDTO or RecentlyView changes.
     */
    @Query(
        "SELECT ProductDTO.sku,ProductDTO.name, " +
                "ProductDTO.brand, " +
                "ProductDTO.price, " +
                "ProductDTO.special_price, " +
                "ProductDTO.price_range, " +
                "ProductDTO.old_min_price, " +
                "ProductDTO.old_max_price, " +
                "ProductDTO.min_price, " +
                "ProductDTO.max_price " +
                ",ProductDTO.discount, ProductDTO.imageUrl," +
                " ProductDTO.combined_name " +
                "FROM ProductDTO " +
                "INNER JOIN RecentlyView ON RecentlyView.product_sku = ProductDTO.sku " +
                "Order by RecentlyView.updated_date Desc  " +
                "LIMIT 15"
    )
    fun observeRecentlyViewed(): Flow<List<ProductDTO>>

    /**
     * Clears every view record; rows in ProductDTO are kept.
     */
    @Query("DELETE FROM RecentlyView")
    fun deleteRecentlyViewed()

    /**
     * Removes only the view record for this sku and leaves its ProductDTO row in place.
     */
    @Query("DELETE FROM RecentlyView Where RecentlyView.product_sku=:sku")
    fun deleteRecentlyView(sku: String)
}
