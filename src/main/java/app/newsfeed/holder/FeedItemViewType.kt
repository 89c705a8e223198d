package app.newsfeed.holder

import feed.model.FeedModel

/**
 * Refers to the state and corresponding view of a feed item
 *
 * @property viewType view type of the item in the list
 */
sealed class FeedItemViewType(val viewType: Int) {

    /**
     * Model with the information to render
     */
    data class MarketingBannerHolder(
        val feed: FeedModel? = null
    ) : FeedItemViewType(0)

    /**
     * Model with the information to render
     */
    data class ImageGalleryHolder(
        val feed: FeedModel? = null
    ) : FeedItemViewType(1)

    /**
     * Model with the information to render
     */
    data class FeedItemHolder(
        val feed: FeedModel? = null
    ) : FeedItemViewType(2)

    /**
     * Item without a feed: a single shared item with view type -1.
     */
    object Empty : FeedItemViewType(-1)

}
