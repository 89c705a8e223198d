package com.mobile.products.details.children.delivery

/**
 * Two events: InitCityEvent carries a region id, while EmptyEvent carries no data.
 */
sealed class CityEvent {
    data class InitCityEvent(val regionId: String) : CityEvent()
    object EmptyEvent : CityEvent()
}
