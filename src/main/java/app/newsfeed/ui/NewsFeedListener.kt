/*
 * Declares the callbacks a news feed reports to: post views, link and item clicks, seller id
 * changes and tracked actions.
 */
package app.newsfeed.ui

import feed.model.FeedModel

interface NewsFeedListener {
    fun onPostViewed(adapterPosition: Int, tracking: String?)
    fun onFeedLinkClicked(adapterPosition: Int, path: String, action: String)
    fun onFeedItemClicked(feedItem: FeedModel, adapterPosition: Int)
    fun onSellerIdChanged(sellerId: Long?)
    fun onFeedActionTracked(postId: String, newsfeedType: String, sellerId: String, position: Int)
}
