package app.country

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AvailableCountryLanguageDTO")
data class AvailableCountryLanguage(
    @ColumnInfo(name = "country_id") var countryId: Int = 0,
    @ColumnInfo(name = "code") var code: String = "",
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "default") var default: Boolean = false
) {
    /**
     * This key is outside the constructor, so data-class equality ignores it. Zero lets Room
     * generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "available_country_language_id", typeAffinity = ColumnInfo.INTEGER)
    var availableCountryLanguageId = 0
}
