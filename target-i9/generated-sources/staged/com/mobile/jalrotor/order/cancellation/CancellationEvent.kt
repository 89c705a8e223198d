package com.mobile.jalrotor.order.cancellation

sealed class CancellationEvent {
    object Continue : CancellationEvent()

    /**
     * Each flag is true when that field has no selection yet.
     */
    data class ShowRequiredField(
        val isQuantityFieldRequired: Boolean,
        val isReasonFieldRequired: Boolean
    ) : CancellationEvent()
}
