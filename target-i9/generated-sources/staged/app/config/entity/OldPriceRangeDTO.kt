package app.config.entity

import androidx.room.ColumnInfo

/**
 * Embedded in ProductDTO; the old_ prefix keeps these columns apart from PriceRangeDTO's.
 */
data class OldPriceRangeDTO(
    @ColumnInfo(name = "old_min_price")
    @JvmField val minPrice: Double? = null,
    @ColumnInfo(name = "old_max_price")
    @JvmField val maxPrice: Double? = null
)
