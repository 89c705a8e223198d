package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsadex.TalleVikDTO

@Dao
interface TalleVikDao {

    /**
     * The queries have no WHERE, so updates change every row and selects read the first row
     * returned.
     */
    @Query("SELECT TalleVikDTO.available_countries_loaded FROM TalleVikDTO")
    suspend fun getAvailableCountriesLoaded(): Boolean?

    @Query("UPDATE TalleVikDTO SET country_changed = :countryChanged")
    suspend fun updateCountryChanged(countryChanged: Boolean)

    @Query("UPDATE TalleVikDTO SET available_countries_loaded = :availableCountriesLoaded")
    suspend fun updateAvailableCountriesLoaded(availableCountriesLoaded: Boolean)

    @Query("UPDATE TalleVikDTO SET countries_configs_loaded = :countriesConfigsLoaded")
    suspend fun updateCountriesConfigsLoaded(countriesConfigsLoaded: Boolean)

    @Query("SELECT TalleVikDTO.countries_configs_loaded FROM TalleVikDTO")
    suspend fun getCountriesConfigsLoaded(): Boolean?

    @Query("SELECT TalleVikDTO.call_to_order_enabled FROM TalleVikDTO")
    suspend fun getCallToOrderEnabled(): Boolean?

    /**
     * The phone number and push token may come back null.
     */
    @Query("SELECT TalleVikDTO.country_phone_number FROM TalleVikDTO")
    suspend fun getCountryPhoneNumber(): String?

    @Query("UPDATE TalleVikDTO SET push_token = :pushToken")
    suspend fun updatePushToken(pushToken: String?)

    /**
     * Nullable, so a missing token can be told apart from a stored one.
     */
    @Query("SELECT TalleVikDTO.push_token FROM TalleVikDTO")
    suspend fun getPushToken(): String?

    @Query("SELECT * FROM TalleVikDTO LIMIT 1")
    suspend fun getTalleVik(): TalleVikDTO?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTalleVik(talleVikDTO: TalleVikDTO)
}
