package app.country

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AvailableCountryLanguageDTO")
data class AvailableCountryLanguage(
    @ColumnInfo(name = "country_id") @JvmField var countryId: Int = 0,
    @ColumnInfo(name = "code") @JvmField var code: String = "",
    @ColumnInfo(name = "name") @JvmField var name: String = "",
    @ColumnInfo(name = "default") @JvmField var default: Boolean = false
) {
    /**
     * This key is outside the constructor, so data-class equality ignores it. Zero lets Room
     * generate the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "available_country_language_id", typeAffinity = ColumnInfo.INTEGER)
    @JvmField var availableCountryLanguageId = 0
}
