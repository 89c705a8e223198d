package com.mobile.shop.newsfeed

sealed class NewsFeedAction {
    object Refresh : NewsFeedAction()
    /**
     * default is passed unchanged to defaultTabRepository.updateDefault.
     */
    data class UpdateDefaultTab(val default: String) : NewsFeedAction()
}
