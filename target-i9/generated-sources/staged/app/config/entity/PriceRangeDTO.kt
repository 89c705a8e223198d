package app.config.entity

import androidx.room.ColumnInfo

/**
 * When both columns are null, Room leaves ProductDTO's embedded field null.
 */
data class PriceRangeDTO(
    @ColumnInfo(name = "min_price")
    @JvmField val minPrice: Double? = null,
    @ColumnInfo(name = "max_price")
    @JvmField val maxPrice: Double? = null
)
