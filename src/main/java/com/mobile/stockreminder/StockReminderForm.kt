package com.mobile.stockreminder

/**
 * What the back-in-stock form sends: the customer's e-mail, gender (when signed in), the chosen
 * simple skus and name.
 */
data class StockReminderForm(
    val email: String,
    val genderId: String?,
    val skus: List<String?>?,
    val name: String?
)
