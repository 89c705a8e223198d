package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.config.entity.ConfigCacheTimeEntity

@Dao
interface ConfigCacheTimeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConfigCacheTime(config: ConfigCacheTimeEntity)

    @Query("DELETE FROM ConfigCacheTime")
    fun deleteConfigCacheTime()

    /**
     * Returns null on an empty table. With no ORDER BY, which row comes back is unspecified if
     * several exist.
     */
    @Query("SELECT * FROM ConfigCacheTime Limit 1")
    suspend fun getConfigCacheTime(): ConfigCacheTimeEntity?
}
