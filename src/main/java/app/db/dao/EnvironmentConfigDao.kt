/*
 * Accesses the EnvironmentConfigEntity table through reads limited to its first row. The read
 * comes in blocking, suspending and Flow forms, and the Flow re-emits whenever the table changes.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.config.entity.EnvironmentConfigEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface EnvironmentConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEnvironmentConfig(config: EnvironmentConfigEntity)

    @Query("DELETE FROM EnvironmentConfigEntity")
    fun deleteEnvironmentConfig()

    @Query("SELECT * FROM EnvironmentConfigEntity Limit 1")
    fun getEnvironmentConfig(): EnvironmentConfigEntity?

    @Query("SELECT * FROM EnvironmentConfigEntity Limit 1")
    suspend fun getEnvironmentConfigSuspend(): EnvironmentConfigEntity?

    @Query("SELECT * FROM EnvironmentConfigEntity Limit 1")
    fun observeEnvironmentConfig(): Flow<EnvironmentConfigEntity?>

    /**
     * There is no WHERE clause, so this sets newsFeed_default on every row in the table.
     */
    @Query("UPDATE EnvironmentConfigEntity SET newsFeed_default = :newsFeedDefault ")
    suspend fun updateNewsFeedDefault(newsFeedDefault: String): Unit
}
