package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsadex.SelectedCountryDTO

/**
 * Each getter reads the first row only and returns null when the table is empty.
 */
@Dao
interface SelectedCountryDao {
    /**
     * With REPLACE, inserting a row with an existing key overwrites it rather than adding a second
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(selectedCountry: SelectedCountryDTO)

    /**
     * Null means either that no country is stored or that the column is NULL.
     */
    @Query("SELECT SelectedCountryDTO.country_iso FROM SelectedCountryDTO")
    suspend fun getCountryIso(): String?

    @Query("SELECT SelectedCountryDTO.country_user_agent_authorization_key FROM SelectedCountryDTO")
    suspend fun getUserAgentAuthorizationKey(): String?

    @Query("SELECT SelectedCountryDTO.country_name FROM SelectedCountryDTO")
    suspend fun getCountryName(): String?

    @Query("SELECT SelectedCountryDTO.country_url FROM SelectedCountryDTO")
    suspend fun getCountryUrl(): String?

    @Query("UPDATE SelectedCountryDTO SET country_url = :countryUrl")
    suspend fun setCountryUrl(countryUrl: String)

    /**
     * The UPDATE in setCountryUrl has no WHERE clause, so it changes every row.
     */
    @Query("SELECT SelectedCountryDTO.country_flag FROM SelectedCountryDTO")
    suspend fun getCountryFlag(): String?
}
