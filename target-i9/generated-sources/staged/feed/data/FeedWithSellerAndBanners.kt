package feed.data

import androidx.room.Embedded
import androidx.room.Relation

/**
 * seller is null when no seller_id matches feed_seller_id; banners match the feed's id.
 */
data class FeedWithSellerAndBanners(
    @Embedded
    val feed: FeedEntity,
    @Relation(
        parentColumn = "feed_seller_id",
        entityColumn = "seller_id"
    )
    val seller: FeedSellerEntity?,
    @Relation(
        parentColumn = "id",
        entityColumn = "feed_id"
    )
    val banners: List<FeedBannerEntity>
)
