package feed.model

/**
 * One banner image with its own navigation target and sharing text.
 */
data class FeedBannerModel(
    val image: String,
    val target: String,
    val shareUrl: String,
    val shareText: String
)
