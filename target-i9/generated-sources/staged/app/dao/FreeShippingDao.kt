package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsadex.FreeShippingDTO

/**
 * isShopFirst returns null when there is no row or the value is NULL.
 */
@Dao
interface FreeShippingDao {
    /**
     * A row with an existing key replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(freeShipping: FreeShippingDTO)

    @Query("DELETE FROM FreeShippingDTO")
    suspend fun deleteAll()

    @Query("SELECT FreeShippingDTO.is_shop_first FROM FreeShippingDTO")
    suspend fun isShopFirst(): Boolean?
}
