package com.mobile.shop.newsfeed

import feed.model.TabModel

sealed class NewsFeedState {
    data class SuccessState(val tabs: List<TabModel>) : NewsFeedState()
    /**
     * Also posted when the feed reports Empty.
     */
    object LoadingState : NewsFeedState()
    object ErrorState : NewsFeedState()
    /**
     * Posted for error code 231; ErrorState covers every other code.
     */
    object ErrorCodeState : NewsFeedState()

}
