package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsadex.MobileAboutCmsDTO

/**
 * The table contents are replaced by calling deleteAll and then insertAll. Doing this in a
 * transaction is left to the caller.
 */
@Dao
interface MobileAboutCmsDao {
    /**
     * A row whose key clashes with an existing row replaces that row instead of failing the whole
     * array.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(mobileAboutCms: Array<MobileAboutCmsDTO>)

    @Query("DELETE FROM MobileAboutCmsDTO")
    suspend fun deleteAll()

    @Query("SELECT * FROM MobileAboutCmsDTO")
    suspend fun getAll(): List<MobileAboutCmsDTO>
}
