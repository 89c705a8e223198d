package feed.data

import androidx.room.Embedded
import androidx.room.Relation

/**
 * seller is null when no seller_id matches feed_seller_id; banners match the feed's id.
 */
internal data class FeedAndSellerDTO(
    @Embedded
    val feed: FeedDTO,
    @Relation(
        parentColumn = "feed_seller_id",
        entityColumn = "seller_id"
    )
    val seller: FeedSellerDTO?,
    @Relation(
        parentColumn = "id",
        entityColumn = "feed_id"
    )
    val banners: List<FeedBannerEntity>
)
