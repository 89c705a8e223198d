package feed.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * seller_id is given by the caller, not generated.
 */
@Entity(tableName = "FeedSellerDTO")
data class FeedSellerEntity(
    @PrimaryKey
    @ColumnInfo(name = "seller_id")
    val id: Long,
    @ColumnInfo(name = "seller_name")
    val name: String,
    @ColumnInfo(name = "seller_is_followed")
    val isFollowed: Boolean
)
