package app.country

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AvailableCountryDTO")
data class AvailableCountry(
    @ColumnInfo(name = "name") var name: String = "",
    @ColumnInfo(name = "url") var url: String = "",
    @ColumnInfo(name = "flag") var flag: String = "",
    @ColumnInfo(name = "user_agent") var userAgent: String = "",
    @ColumnInfo(name = "country_iso") var countryIso: String = "",
    @ColumnInfo(name = "http_protocol") var httpProtocol: String = "",
    @ColumnInfo(name = "force_https") var forceHttps: Boolean = false,
    @ColumnInfo(name = "is_dev") var isDev: Boolean = false
) {
    /**
     * This key sits outside the constructor, so equals, hashCode, copy and toString ignore it.
     * Zero lets Room assign a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "available_country_id", typeAffinity = ColumnInfo.INTEGER)
    var availableCountryId = 0
}
