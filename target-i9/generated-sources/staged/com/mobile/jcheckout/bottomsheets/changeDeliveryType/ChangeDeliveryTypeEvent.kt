package com.mobile.jcheckout.bottomsheets.changeDeliveryType

/**
 * One-off outcomes, posted after the repository reports the options saved.
 */
sealed class ChangeDeliveryTypeEvent {
    object ShippingOptionsSaved : ChangeDeliveryTypeEvent()
}
