package com.mobile.webpages.error

/**
 * Inputs from the screen; RetryAction starts a fetch, the others emit an effect.
 */
sealed class ErrorAction {

    object RetryAction : ErrorAction()

    object GoToLiveChatAction : ErrorAction()

    data class EnableLiveChat(val isEnabled: Boolean) : ErrorAction()
}
