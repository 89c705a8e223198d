package app.country

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room loads languages whose country_id equals this country's available_country_id; a country with
 * none gets an empty list.
 */
data class AvailableCountryWithLanguages(
    @Embedded @JvmField val availableCountry: AvailableCountry,
    @Relation(
        parentColumn = "available_country_id",
        entityColumn = "country_id"
    )
    @JvmField val languages: List<AvailableCountryLanguage>
)
