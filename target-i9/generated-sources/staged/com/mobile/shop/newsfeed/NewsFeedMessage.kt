package com.mobile.shop.newsfeed

sealed class NewsFeedMessage {

    /**
     * NewsFeedViewModel only creates this with a non-empty message.
     */
    data class UpdateMessage(val message: String?) : NewsFeedMessage()

}
