package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.country.AvailableCountry
import app.country.AvailableCountryLanguage
import app.country.AvailableCountryWithLanguages

@Dao
interface AvailableCountryDao {
    /**
     * Returns the new row id from the insert.
     */
    @Insert
    suspend fun insertCountry(availableCountry: AvailableCountry): Long

    @Insert
    suspend fun insertCountryLanguages(languages: List<AvailableCountryLanguage>)

    /**
     * Countries and their languages are read in one transaction, so the two lists stay consistent.
     */
    @Transaction
    @Query("SELECT * FROM AvailableCountryDTO WHERE is_dev = :isDev")
    suspend fun getAvailableCountriesForDev(isDev: Boolean = false): List<AvailableCountryWithLanguages>

    @Query("DELETE FROM AvailableCountryDTO WHERE country_iso IN (:countriesIso)")
    suspend fun deleteCountriesByIso(countriesIso: List<String>)
}
