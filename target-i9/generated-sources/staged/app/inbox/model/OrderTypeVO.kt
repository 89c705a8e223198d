package app.inbox.model

/**
 * isOrderUnread, orderTarget and eventOrder also fill MessageVO's unread, target and event fields.
 */
data class OrderTypeVO(
    val orderTitle: String?,
    val orderMessage: String?,
    val orderDate: String?,
    val orderTarget: String?,
    val isOrderUnread: Boolean?,
    val eventOrder: String?,
    val name: String?,
    val image: String?,
    val tag: String?
) : MessageVO(isOrderUnread, orderTarget, eventOrder)
