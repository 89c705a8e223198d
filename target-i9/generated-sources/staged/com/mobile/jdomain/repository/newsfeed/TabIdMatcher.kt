package com.mobile.jdomain.repository.newsfeed

import feed.data.FeedEntity

/**
 * Function-typed predicate, so it can be passed straight to filter or none; tab ids must match
 * exactly.
 */
class TabIdMatcher(private val tabId: String): (FeedEntity) -> Boolean {
    override fun invoke(feedEntity: FeedEntity): Boolean {
        return feedEntity.tabId == tabId
    }
}
