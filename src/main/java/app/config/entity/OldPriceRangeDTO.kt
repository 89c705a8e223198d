package app.config.entity

import androidx.room.ColumnInfo

/**
 * Embedded in ProductDTO; the old_ prefix keeps these columns apart from PriceRangeDTO's.
 */
data class OldPriceRangeDTO(
    @ColumnInfo(name = "old_min_price")
    val minPrice: Double? = null,
    @ColumnInfo(name = "old_max_price")
    val maxPrice: Double? = null
)
