package feed.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class FeedBannerEntity(
    @ColumnInfo(name = "feed_id")
    val feedId: Int,
    @ColumnInfo(name = "image")
    val image: String,
    @ColumnInfo(name = "share_text")
    val shareText: String,
    @ColumnInfo(name = "share_url")
    val shareUrl: String,
    @ColumnInfo(name = "target")
    val target: String
) {
    /**
     * Left at 0 before insert so that Room generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id", typeAffinity = ColumnInfo.INTEGER)
    var id: Int = 0
}
