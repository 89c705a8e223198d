package inbox2

/**
 * The inbox screen's answers to its list: the footer, the retry after an error and a message's
 * target.
 */
interface InboxEventHandler {
    fun onFooterClick()

    fun onRetry()

    fun onNavigate(target: String)
}
