/*
 * Actions a stock reminder screen sends to its view model: page setup, form edits, submission,
 * choosing a product variation and a reset.
 */
package com.mobile.stockreminder

sealed class StockReminderAction {
    data class InitPage(val stockReminderView: StockReminderView): StockReminderAction()
    data class UpdateForm(val name: String, val email: String): StockReminderAction()
    data class SubmitStockReminder(val name: String, val email: String): StockReminderAction()
    data class ToggleSimpleProduct(val stockReminderSimpleProductView: StockReminderSimpleProductView) : StockReminderAction()
    object Reset : StockReminderAction()
}
