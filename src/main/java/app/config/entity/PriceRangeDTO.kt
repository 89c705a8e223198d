package app.config.entity

import androidx.room.ColumnInfo

/**
 * When both columns are null, Room leaves ProductDTO's embedded field null.
 */
data class PriceRangeDTO(
    @ColumnInfo(name = "min_price")
    val minPrice: Double? = null,
    @ColumnInfo(name = "max_price")
    val maxPrice: Double? = null
)
