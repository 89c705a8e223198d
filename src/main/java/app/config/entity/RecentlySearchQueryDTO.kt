package app.config.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

// unique index on "query" keeps the stored query items unique
@Entity(indices = [Index(value = ["query"], unique = true)])
data class RecentlySearchQueryDTO(
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) var id: Int,
    @ColumnInfo(name = "query") var query: String,
    @ColumnInfo(name = "target") var target: String,
    @ColumnInfo(name = "type") @Transient var type: Int,
    @ColumnInfo(name = "result") var result: String,
    @ColumnInfo(name = "price") var price: Double?,
    @ColumnInfo(name = "total_products") var totalProducts: String?,
    @ColumnInfo(name = "image") var imageUrl: String?)
