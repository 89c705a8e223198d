package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.config.entity.RecentlySearchQueryDTO

@Dao
interface RecentlySearchQueryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecentSearchQuery(query: RecentlySearchQueryDTO)

    /**
     * DISTINCT compares whole rows including id, so it only collapses fully identical rows; the
     * highest ids come first.
     */
    @Transaction
    @Query("SELECT DISTINCT * FROM RecentlySearchQueryDTO ORDER BY id DESC LIMIT :recentSearchQueriesCount")
    suspend fun getRecentSearchQueries(recentSearchQueriesCount: Int): List<RecentlySearchQueryDTO>

    @Query("DELETE FROM RecentlySearchQueryDTO")
    suspend fun deleteAllRecentSearchQueries()
}
