/*
 * One seller per seller_id in FeedSellerDTO, with whether it is followed; feed rows point at it
 * through feed_seller_id.
 */
package feed.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FeedSellerDTO")
data class FeedSellerEntity(
    @PrimaryKey
    @ColumnInfo(name = "seller_id")
    @JvmField val sellerId: Long,
    @ColumnInfo(name = "seller_name")
    @JvmField val sellerName: String,
    @ColumnInfo(name = "seller_is_followed")
    @JvmField val isFollowed: Boolean
)
