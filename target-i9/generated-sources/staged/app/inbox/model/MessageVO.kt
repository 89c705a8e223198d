package app.inbox.model

/**
 * Open base for OrderTypeVO and SimpleTypeVO, which pass their unread flag, target and event up.
 */
open class MessageVO(
    val unread: Boolean?,
    val target: String?,
    val event: String?
)
