package valsadex

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CurrencyDTO(
    @ColumnInfo(name = "currency_iso")
    @JvmField var countryCurrencyIso: String = "",
    @ColumnInfo(name = "currency_symbol")
    @JvmField var countryCurrencySymbol: String = "",
    @ColumnInfo(name = "thousands_step")
    @JvmField var countryThousandsStep: String = "",
    @ColumnInfo(name = "decimals_step")
    @JvmField var countryDecimalsStep: String = "",
    @ColumnInfo(name = "no_decimals")
    @JvmField var countryNoDecimals: Int = 0
) {

    /**
     * Kept out of the constructor, so equals and copy ignore it; the key stays 0 unless set.
     */
    @PrimaryKey
    @JvmField var rowId: Int = 0
}
