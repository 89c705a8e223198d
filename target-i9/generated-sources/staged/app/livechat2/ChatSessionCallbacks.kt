package app.livechat2

/**
 * Notified when the chat session disconnects or starts connecting.
 */
interface ChatSessionCallbacks {

    fun onDisconnected()

    fun onConnecting()

}
