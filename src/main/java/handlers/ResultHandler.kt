package handlers

import app.analytics.Logger2

/**
 * Handles the message of a result that a screen has just shown as a warning: a message that is
 * present is logged as an error, so that failed address and checkout requests can be traced.
 */
object ResultHandler {
    @JvmStatic
    fun handle(message: String?) {
        if (!message.isNullOrEmpty()) {
            Logger2.logError(message)
        }
    }
}
