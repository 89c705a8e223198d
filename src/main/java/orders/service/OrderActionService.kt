package orders.service

interface OrderActionService {
    /**
     * The result is Any?, so callers must cast it per action.
     */
    suspend fun performAction(action: Int, orderId: Long, reason: String?): Any?
}
