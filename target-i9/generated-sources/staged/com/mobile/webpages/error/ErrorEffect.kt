package com.mobile.webpages.error

import app.livechat.LiveChatConfig

sealed class ErrorEffect {

    /**
     * Nullable, although WebViewErrorViewModel always passes a non-null value.
     */
    data class InflateLiveChatButton(val toInflate: Boolean?) : ErrorEffect()

    data class GoToLiveChat(val liveChatConfig: LiveChatConfig?) : ErrorEffect()

    data class EnableLiveChat(val liveChatConfig: LiveChatConfig?) : ErrorEffect()
}
