package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CurrencyDTO(
    @ColumnInfo(name = "currency_iso")
    var countryCurrencyIso: String = "",
    @ColumnInfo(name = "currency_symbol")
    var countryCurrencySymbol: String = "",
    @ColumnInfo(name = "thousands_step")
    var countryThousandsStep: String = "",
    @ColumnInfo(name = "decimals_step")
    var countryDecimalsStep: String = "",
    @ColumnInfo(name = "no_decimals")
    var countryNoDecimals: Int = 0
) {

    /**
     * Kept out of the constructor, so equals and copy ignore it; the key stays 0 unless set.
     */
    @PrimaryKey
    var rowId: Int = 0
}
