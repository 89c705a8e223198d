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
    fun deleteApiInfo(name: String)

    /**
     * Returns null when no row has this name, and the first match if several do.
     */
    @Query("SELECT * FROM ApiInfoDTO where name = :name")
    fun getApiInfo(name: String): ApiInfoEntity?

    @Query("DELETE FROM ApiInfoDTO")
    suspend fun deleteAllApiInfo()
}
