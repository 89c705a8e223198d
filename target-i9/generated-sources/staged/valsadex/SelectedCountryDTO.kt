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
    @JvmField var countryName: String = "",
    @ColumnInfo(name = "country_url")
    @JvmField var countryUrl: String = "",
    @ColumnInfo(name = "country_flag")
    @JvmField var countryFlag: String = "",
    @ColumnInfo(name = "country_iso")
    @JvmField var countryIso: String = "",
    @ColumnInfo(name = "country_user_agent_authorization_key")
    @JvmField var countryUserAgentAuthorizationKey: String = "",
    @ColumnInfo(name = "country_force_https")
    @JvmField var countryForceHttps: Boolean = false,
    @ColumnInfo(name = "country_is_live")
    @JvmField var countryIsLive: Boolean = false
)
