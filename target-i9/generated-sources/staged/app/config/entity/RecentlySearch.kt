package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * sku is both key and foreign key: one row per product, deleted with it.
 */
@Entity(foreignKeys = [ForeignKey(entity = ProductDTO::class, parentColumns = ["sku"], childColumns = ["product_sku"],
    onDelete = ForeignKey.CASCADE)])
data class RecentlySearch(@ColumnInfo(name = "product_sku") @PrimaryKey @JvmField var sku:String, @ColumnInfo(name = "query") @JvmField var query:String?) {

}
