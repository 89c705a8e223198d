package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

// unique index on "query" keeps the stored query items unique
@Entity(indices = [Index(value = ["query"], unique = true)])
data class RecentlySearchQueryDTO(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) @JvmField var id: Int,
    @ColumnInfo(name = "query") @JvmField var query: String,
    @ColumnInfo(name = "target") @JvmField var target: String,
    @ColumnInfo(name = "type") @Transient @JvmField var type: Int,
    @ColumnInfo(name = "result") @JvmField var result: String,
    @ColumnInfo(name = "price") @JvmField var price: Double?,
    @ColumnInfo(name = "total_products") @JvmField var totalProducts: String?,
    @ColumnInfo(name = "image") @JvmField var imageUrl: String?)
