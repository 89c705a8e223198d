package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * At most one row per product sku; deleting the product deletes the row.
 */
@Entity(foreignKeys = [ForeignKey(entity = ProductDTO::class, parentColumns = ["sku"], childColumns = ["product_sku"], onDelete = ForeignKey.CASCADE)])
data class RecentlyView(
        @ColumnInfo(name = "product_sku") @PrimaryKey @JvmField var sku: String,
        @ColumnInfo(name = "updated_date") @JvmField var updatedDate: Long)
