/*
 * Collects the feed use case's flow for feedId, passing false, into FetchFeedsCollector.
 */
package com.mobile.shop.newsfeed.tab

suspend fun fetchFeeds(viewModel: TabFeedViewModel, feedId: String) {
    viewModel.newsFeedUseCase(feedId, false).collect(
        FetchFeedsCollector(viewModel)
    )
}
