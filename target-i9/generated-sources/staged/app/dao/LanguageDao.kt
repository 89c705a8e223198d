package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsadex.LanguageDTO

/**
 * Stores the full language list, replaced by calling deleteAll and then insertAll.
 */
@Dao
interface LanguageDao {
    /**
     * Rows with clashing keys replace the existing rows rather than aborting the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(languages: Array<LanguageDTO>)

    @Query("DELETE FROM LanguageDTO")
    suspend fun deleteAll()

    @Query("SELECT * FROM LanguageDTO")
    suspend fun getAllLanguages(): List<LanguageDTO>

    /**
     * If no row is flagged, the result is null. If several rows are flagged, only the first is
     * returned. getDefaultLanguage follows the same rule.
     */
    @Query("SELECT * FROM LanguageDTO WHERE LanguageDTO.is_selected = 1")
    suspend fun getSelectedLanguage(): LanguageDTO?

    @Query("SELECT * FROM LanguageDTO WHERE LanguageDTO.is_default = 1")
    suspend fun getDefaultLanguage(): LanguageDTO?
}
