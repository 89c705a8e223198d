package app.inbox.events

import app.livechat.LiveChatConfig

interface EventCallback {
    /**
     * The config may be null, so implementations must cope with its absence.
     */
    fun onEvent(config: LiveChatConfig?)
}
