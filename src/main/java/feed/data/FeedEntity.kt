/*
 * Room entity for one row of the FeedDTO table: a feed post with its label, message, sharing texts
 * and tracking data, linked to its seller through feed_seller_id.
 */
package feed.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FeedDTO")
data class FeedEntity(
    @ColumnInfo(name = "label")
    @JvmField val label: String,
    @ColumnInfo(name = "feed_seller_id")
    @JvmField val sellerId: Long,
    @ColumnInfo(name = "label_background_color")
    @JvmField val labelBackgroundColor: String,
    @ColumnInfo(name = "message")
    @JvmField val message: String,
    @ColumnInfo(name = "seller_name")
    @JvmField val sellerName: String,
    @ColumnInfo(name = "target")
    @JvmField val target: String,
    @ColumnInfo(name = "tracking")
    @JvmField val tracking: String,
    @ColumnInfo(name = "type")
    @JvmField val type: String,
    @ColumnInfo(name = "time_stamp")
    @JvmField val timeStamp: Long,
    @ColumnInfo(name = "share_url")
    @JvmField val shareUrl: String,
    @ColumnInfo(name = "share_text")
    @JvmField val shareText: String,
    @ColumnInfo(name = "title")
    @JvmField val title: String,
    @ColumnInfo(name = "is_following_feed")
    @JvmField val isFollowingFeed: Boolean,
    @ColumnInfo(name = "tab_id")
    @JvmField var tabId: String?,
    @ColumnInfo(name = "screen_track")
    @JvmField var screenTrack: String?
) {
    /**
     * Room assigns the id on insert, so 0 marks a row not yet stored. Because it is declared in
     * the body, it is left out of the data class's equals, hashCode, toString and copy, so two
     * posts that differ only by id compare equal.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id", typeAffinity = ColumnInfo.INTEGER)
    @JvmField var id: Int = 0
}
