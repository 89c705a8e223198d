package app.inbox.model

data class SimpleTypeVO(
    val isSimpleUnread: Boolean?,
    val simpleTitle: String?,
    val simpleMessage: String?,
    val simpleDate: String?,
    val simpleTarget: String?,
    val eventSimple: String?
) : MessageVO(isSimpleUnread, simpleTarget, eventSimple) {

    // toString and hashCode list the title first and the unread flag last.
    override fun toString(): String =
        "SimpleTypeVO(simpleTitle=$simpleTitle, simpleMessage=$simpleMessage, simpleDate=$simpleDate, " +
            "simpleTarget=$simpleTarget, eventSimple=$eventSimple, isSimpleUnread=$isSimpleUnread)"

    /**
     * Each field folds in as result * 31 plus its hash, with null adding 0.
     */
    override fun hashCode(): Int {
        var result = simpleTitle?.hashCode() ?: 0
        result = result * 31 + (simpleMessage?.hashCode() ?: 0)
        result = result * 31 + (simpleDate?.hashCode() ?: 0)
        result = result * 31 + (simpleTarget?.hashCode() ?: 0)
        result = result * 31 + (eventSimple?.hashCode() ?: 0)
        // With only isSimpleUnread = true, the result is Boolean true's hash, 1231; all six null
        // gives 0.
        result = result * 31 + (isSimpleUnread?.hashCode() ?: 0)
        return result
    }
}
