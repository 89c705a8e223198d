package com.mobile.jalrotor.order.cancellation

sealed class OrderCancellationAction {
    /**
     * forceRequest loads the form even when logged out. A null order number loads nothing.
     */
    data class InitPageAction(
        val orderNumber: Long?,
        val forceRequest: Boolean
    ) : OrderCancellationAction()

    object SubmitCancellation : OrderCancellationAction()

    object Dismiss : OrderCancellationAction()

    data class SelectQuantity(val quantity: Int) : OrderCancellationAction()

    /**
     * position indexes the reason list of the loaded form.
     */
    data class SelectReason(val position: Int) : OrderCancellationAction()
}
