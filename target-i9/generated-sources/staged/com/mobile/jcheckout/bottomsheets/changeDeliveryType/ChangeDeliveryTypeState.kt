package com.mobile.jcheckout.bottomsheets.changeDeliveryType

import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel

/**
 * Renderable state, carrying the latest model after each update.
 */
sealed class ChangeDeliveryTypeState {
    data class ModelCreatedOrUpdated(val model: ChangeDeliveryTypeModel) : ChangeDeliveryTypeState()
}
