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
    @ColumnInfo(name = "sku") @PrimaryKey var sku: String = "",
    @ColumnInfo(name = "name") var name: String?,
    @ColumnInfo(name = "brand")var brand: String?,
    @ColumnInfo(name = "price")var price: Double?,
    @ColumnInfo(name = "special_price")var specialPrice: Double?,
    @ColumnInfo(name = "price_range")var priceRange: String?,
    @ColumnInfo(name = "discount")var discount: Int?,
    @ColumnInfo(name = "imageUrl") var image: String?,
    @ColumnInfo(name = "combined_name") var combinedName: String? = "",
    @Embedded val priceRangeDTO: PriceRangeDTO? = null,
    @Embedded val oldPriceRangeDTO: OldPriceRangeDTO? = null

)
