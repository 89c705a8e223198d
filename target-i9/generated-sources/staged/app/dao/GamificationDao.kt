package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsadex.GamificationDTO

/**
 * Read as a single row and cleared with deleteAll.
 */
@Dao
interface GamificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(gamification: GamificationDTO)

    @Query("DELETE FROM GamificationDTO")
    suspend fun deleteAll()

    /**
     * Returns null when the table is empty. Extra rows are ignored.
     */
    @Query("SELECT * FROM GamificationDTO Limit 1")
    suspend fun getGamification(): GamificationDTO?
}
