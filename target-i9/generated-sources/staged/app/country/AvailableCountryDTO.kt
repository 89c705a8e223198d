package app.country

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AvailableCountryDTO")
data class AvailableCountry(
    @ColumnInfo(name = "name") @JvmField var name: String = "",
    @ColumnInfo(name = "url") @JvmField var url: String = "",
    @ColumnInfo(name = "flag") @JvmField var flag: String = "",
    @ColumnInfo(name = "user_agent") @JvmField var userAgent: String = "",
    @ColumnInfo(name = "country_iso") @JvmField var countryIso: String = "",
    @ColumnInfo(name = "http_protocol") @JvmField var httpProtocol: String = "",
    @ColumnInfo(name = "force_https") @JvmField var forceHttps: Boolean = false,
    @ColumnInfo(name = "is_dev") @JvmField var isDev: Boolean = false
) {
    /**
     * This key sits outside the constructor, so equals, hashCode, copy and toString ignore it.
     * Zero lets Room assign a key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "available_country_id", typeAffinity = ColumnInfo.INTEGER)
    @JvmField var availableCountryId = 0
}
