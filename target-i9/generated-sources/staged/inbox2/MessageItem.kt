package inbox2

import app.inbox.model.OrderTypeVO
import app.inbox.model.SimpleTypeVO

/**
 * The viewType values must match the numbers handled in MessagesAdapter.onCreateViewHolder.
 */
sealed class MessageItem(val viewType: Int) {
  data class SimpleBlockViewHolder(val simpleTypeVO: SimpleTypeVO? = null) : MessageItem(0)

  data class OrderBlockViewHolder(val orderTypeVO: OrderTypeVO? = null) : MessageItem(1)

  /**
   * It has no layout, so creating a holder for -1 throws.
   */
  object PlaceholderItem : MessageItem(-1)
}
