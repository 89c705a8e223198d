package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Column names are set explicitly, so renaming Kotlin properties leaves the stored schema
 * unchanged.
 */
@Entity
data class SelectedCountryDTO(
    @ColumnInfo(name = "country_name")
    var countryName: String = "",
    @ColumnInfo(name = "country_url")
    var countryUrl: String = "",
    @ColumnInfo(name = "country_flag")
    var countryFlag: String = "",
    @ColumnInfo(name = "country_iso")
    var countryIso: String = "",
    @ColumnInfo(name = "country_user_agent_authorization_key")
    var countryUserAgentAuthorizationKey: String = "",
    @ColumnInfo(name = "country_force_https")
    var countryForceHttps: Boolean = false,
    @ColumnInfo(name = "country_is_live")
    var countryIsLive: Boolean = false
)
