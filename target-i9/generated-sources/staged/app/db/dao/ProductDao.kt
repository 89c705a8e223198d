package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.config.entity.ProductDTO

@Dao
interface ProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(vararg products: ProductDTO)

    @Query("SELECT ProductDTO.sku FROM ProductDTO")
    suspend fun getAllSkus(): List<String>

    /**
     * Rows are matched by primary key; products with no stored row are skipped, not inserted.
     */
    @Update
    suspend fun updateProducts(vararg products: ProductDTO)

    /**
     * Runs on the calling thread, so it must not be called from the main thread.
     */
    @Update
    fun updateProductsBlocking(vararg products: ProductDTO)

    @Query("DELETE FROM ProductDTO")
    fun deleteAllProducts()

    @Query("DELETE FROM ProductDTO where sku = :sku")
    fun deleteBySkuSync(sku: String)

    @Query("DELETE FROM ProductDTO where sku = :sku")
    suspend fun deleteBySku(sku: String)
}
