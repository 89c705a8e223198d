package com.mobile.jcheckout.bottomsheets.changeDeliveryType

import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel

/**
 * Sheet inputs: load the options, pick one by value, or confirm to save.
 */
sealed class ChangeDeliveryTypeAction {
    data class InitOptions(val deliveryShippingOptions: ChangeDeliveryTypeModel) : ChangeDeliveryTypeAction()
    object Confirm : ChangeDeliveryTypeAction()
    data class OnOptionSelected(val selectedValue: String) : ChangeDeliveryTypeAction()
}
