package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No tableName is given, so Room names the table after the class.
 */
@Entity
data class TalleVikDTO(
    @ColumnInfo(name = "country_phone_number")
    @JvmField var countryPhoneNumber: String = "",
    @ColumnInfo(name = "push_token")
    @JvmField var pushToken: String = "",
    @ColumnInfo(name = "call_to_order_enabled")
    @JvmField var callToOrderEnabled: Boolean = false,
    @ColumnInfo(name = "is_facebook_available")
    @JvmField var isFacebookAvailable: Boolean = false,
    @ColumnInfo(name = "available_countries_loaded")
    @JvmField var availableCountriesLoaded: Boolean = false,
    @ColumnInfo(name = "countries_configs_loaded")
    @JvmField var countriesConfigsLoaded: Boolean = false,
    @ColumnInfo(name = "country_changed")
    @JvmField var countryChanged: Boolean = false
) {

    /**
     * A body property, so data-class equality ignores it; the key defaults to -1 and is never
     * generated.
     */
    @PrimaryKey
    @JvmField var rowId: Int = -1
}
