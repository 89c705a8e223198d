package feed.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FeedDTO")
data class FeedEntity(
    @ColumnInfo(name = "label")
    val label: String,
    @ColumnInfo(name = "feed_seller_id")
    val sellerId: Long,
    @ColumnInfo(name = "label_background_color")
    val labelBackgroundColor: String,
    @ColumnInfo(name = "message")
    val message: String,
    @ColumnInfo(name = "seller_name")
    val sellerName: String,
    @ColumnInfo(name = "target")
    val target: String,
    @ColumnInfo(name = "tracking")
    val tracking: String,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "time_stamp")
    val timeStamp: Long,
    @ColumnInfo(name = "share_url")
    val shareUrl: String,
    @ColumnInfo(name = "share_text")
    val shareText: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "is_following_feed")
    val isFollowingFeed: Boolean,
    @ColumnInfo(name = "tab_id")
    var tabId: String?,
    @ColumnInfo(name = "screen_track")
    var screenTrack: String?
) {
    /**
     * Declared outside the constructor, id is left out of equals, hashCode and copy. Equal content
     * with different ids compares equal, and copy() resets id to 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id", typeAffinity = ColumnInfo.INTEGER)
    var id: Int = 0
}
