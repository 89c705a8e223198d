/*
 * Room table row for a feed banner, stored under snake_case column names.
 */
package feed.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class FeedBannerEntity(
    @ColumnInfo(name = "feed_id")
    @JvmField val feedId: Int,
    @ColumnInfo(name = "image")
    @JvmField val image: String,
    @ColumnInfo(name = "share_text")
    @JvmField val shareText: String,
    @ColumnInfo(name = "share_url")
    @JvmField val shareUrl: String,
    @ColumnInfo(name = "target")
    @JvmField val target: String
) {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id", typeAffinity = ColumnInfo.INTEGER)
    @JvmField var id: Int = 0
}
