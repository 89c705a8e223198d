package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.config.entity.ApiInfoEntity

@Dao
interface ApiInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApiInfo(apiInfo: ArrayList<ApiInfoEntity>)

    @Query("DELETE FROM ApiInfoDTO where name = :name")
    fun deleteApiInfo(name: String = CONFIGURATIONS)

    /**
     * Returns null when no row has this name, and the first match if several do.
     */
    @Query("SELECT * FROM ApiInfoDTO where name = :name")
    fun getApiInfo(name: String = CONFIGURATIONS): ApiInfoEntity?

    @Query("DELETE FROM ApiInfoDTO")
    suspend fun deleteAllApiInfo()

    companion object {
        /** The name the app's API information is stored under. */
        const val CONFIGURATIONS = "configurations"
    }
}
