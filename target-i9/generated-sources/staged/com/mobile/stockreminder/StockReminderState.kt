package com.mobile.stockreminder

sealed class StockReminderState {
    /**
     * isLoading is true only while a submission is running.
     */
    data class FormState(val stockReminderView: StockReminderView?, val isLoading: Boolean) : StockReminderState()
}
