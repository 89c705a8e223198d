package feed.model

/**
 * One per tab list item, kept in response order.
 */
data class TabModel(
    val id: String,
    val name: String,
    val isDefault: Boolean
)
