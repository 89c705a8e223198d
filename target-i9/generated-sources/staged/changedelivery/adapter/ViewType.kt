package changedelivery.adapter

/**
 * The constructor argument is not stored. The Int-to-type mapping is done in onCreateViewHolder.
 */
sealed class ViewType(i: Int) {
    object Item : ViewType(0)
    object Unavailable : ViewType(1)
    object Unknown : ViewType(-1)
}
