package com.mobile.jcheckout.shipping

import com.mobile.jdomain.common.Resource
import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel

/**
 * Effects posted to shippingActions by JCheckoutShippingViewModel.
 */
sealed class ShippingEffect {
    object ShowRetry : ShippingEffect()
    object NavigateBack : ShippingEffect()
    object GoToNextShippingStep : ShippingEffect()
    data class GoToShippingOptionsBottomSheet(val deliveryShippingOptions: ChangeDeliveryTypeModel) :
        ShippingEffect()
    data class GoToCartWithErrorMessage(
        val errorMessage: String?
    ) : ShippingEffect()
    /**
     * False only when "pickup" is chosen with no pickup point.
     */
    data class ChangeContinueButtonState(
        val enable: Boolean,
    ) : ShippingEffect()

    sealed class ResourceEffect(val resource: Resource<*>) : ShippingEffect() {
        data class EventError(val res: Resource<*>) : ResourceEffect(res)
    }
}
