package com.galtetia.internal.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.galtetia.internal.local.entities.ConfigCacheTime

@Dao
interface ConfigCacheTimeDAO {

    /**
     * A row with the same primary key is overwritten, not duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun startCacheTime(dataEntities: ConfigCacheTime)

    /**
     * Returns null on an empty table; with several rows, which one returns is unspecified.
     */
    @Query("SELECT * FROM ConfigCacheTime Limit 1")
    suspend fun getCacheTime(): ConfigCacheTime?

    @Query("DELETE FROM ConfigCacheTime")
    suspend fun invalidateCacheTime()
}
