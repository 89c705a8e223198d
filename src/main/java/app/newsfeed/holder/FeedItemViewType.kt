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
    data class MarketingBannerViewHolder(
        val feed: FeedModel? = null
    ) : FeedItemViewType(0)

    /**
     * Model with the information to render
     */
    data class ImageGalleryItemViewHolder(
        val feed: FeedModel? = null
    ) : FeedItemViewType(1)

    /**
     * Model with the information to render
     */
    data class FeedItemViewHolder(
        val feed: FeedModel? = null
    ) : FeedItemViewType(2)

    /**
     * Item without a feed
     */
    class EmptyFeedItemHolder : FeedItemViewType(-1) {
        /**
         * Single shared empty item with view type -1. This is not a data class, so equality is by
         * identity.
         */
        companion object {
            val EMPTY = EmptyFeedItemHolder()
        }
    }

}
