/*
 * Fetches one tab's feed through the repository's remote source, passing the optional timestamp
 * unchanged.
 */
package com.mobile.jdomain.repository.newsfeed

class NewsFeedTabRequest(
    private val repository: NewsFeedRepository,
    private val tabId: String,
    private val timeStamp: Long?,
) {

    suspend operator fun invoke() = repository.remoteDataSource.getNewsFeedTab(tabId, timeStamp)
}
