package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.config.entity.GameOneEntity

@Dao
interface GameOneDao {

    /**
     * REPLACE overwrites any existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGames(vararg gameOne: GameOneEntity)

    @Query("DELETE FROM GameOneDTO")
    suspend fun deleteAllGames()

    /**
     * With no ORDER BY, which row comes back is unspecified if several exist; returns null on an
     * empty table.
     */
    @Query("SELECT * FROM GameOneDTO Limit 1")
    fun getGameOne(): GameOneEntity?
}
