package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsadex.SponsoredContentDTO

/**
 * The getters read the first row only. With no row they return null.
 */
@Dao
interface SponsoredContentDao {
    /**
     * A row with an existing key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sponsoredContent: SponsoredContentDTO)

    @Query("DELETE FROM SponsoredContentDTO")
    suspend fun deleteAll()

    /**
     * Returns null when no row has been stored.
     */
    @Query("SELECT * FROM SponsoredContentDTO LIMIT 1")
    suspend fun getSponsoredContent(): SponsoredContentDTO?

    @Query("SELECT SponsoredContentDTO.is_pdp_enabled FROM SponsoredContentDTO")
    suspend fun isPdpEnabled(): Boolean?

    @Query("SELECT SponsoredContentDTO.sponsored_hash FROM SponsoredContentDTO")
    suspend fun getSponsoredHash(): String?
}
