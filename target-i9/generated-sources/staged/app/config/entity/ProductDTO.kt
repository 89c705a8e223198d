package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * RecentlySearch and RecentlyView reference sku, and their rows are deleted with the product.
 */
@Entity
data class ProductDTO(
    @ColumnInfo(name = "sku") @PrimaryKey @JvmField var sku: String = "",
    @ColumnInfo(name = "name") @JvmField var name: String?,
    @ColumnInfo(name = "brand")@JvmField var brand: String?,
    @ColumnInfo(name = "price")@JvmField var price: Double?,
    @ColumnInfo(name = "special_price")@JvmField var specialPrice: Double?,
    @ColumnInfo(name = "price_range")@JvmField var priceRange: String?,
    @ColumnInfo(name = "discount")@JvmField var discount: Int?,
    @ColumnInfo(name = "imageUrl") @JvmField var image: String?,
    @ColumnInfo(name = "combined_name") @JvmField var combinedName: String? = "",
    @Embedded @JvmField val priceRangeDTO: PriceRangeDTO? = null,
    @Embedded @JvmField val oldPriceRangeDTO: OldPriceRangeDTO? = null

)
