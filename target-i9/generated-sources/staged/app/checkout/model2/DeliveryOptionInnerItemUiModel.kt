package app.checkout.model2

import checkout.delivery.RalreTixInfo

/**
 * One delivery option row (door delivery, pickup station or digital delivery). isSelected is a
 * var so a choice can be marked on a copy before the server confirms it.
 */
data class DeliveryOptionInnerItemUiModel(
    val id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val fee: Double? = null,
    val date: String? = null,
    var isSelected: Boolean? = null,
    val ralreTix: RalreTixInfo? = null
)
