package app.feed.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.tabs.TabEntity

@Dao
interface NewsFeedTimestampDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTimestamp(timeStamp: TabEntity): Long

    /**
     * Returns null when no row matches tabId. With Limit 1, a duplicated tab_id yields only one of
     * its rows.
     */
    @Query("SELECT * FROM NewsFeedTimestampDTO WHERE tab_id = :tabId Limit 1")
    suspend fun getTimestamp(tabId: String): TabEntity?

    @Query("UPDATE NewsFeedTimestampDTO SET timestamp = :timeStamp WHERE tab_id = :tabId")
    suspend fun updateTimestamp(timeStamp: Long, tabId: String)

    @Query("DELETE FROM NewsFeedTimestampDTO")
    suspend fun deleteAllTimestamps()
}
