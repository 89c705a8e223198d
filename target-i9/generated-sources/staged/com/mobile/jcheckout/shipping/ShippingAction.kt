package com.mobile.jcheckout.shipping

import app.checkout.shipment.ShippingTypeUiModel
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel

/**
 * Actions sent by the view to ShippingViewModel.setShippingListener.
 */
sealed class ShippingAction {
    object LoadShippingSections : ShippingAction()
    object ClickChangeDeliveryType : ShippingAction()
    object ClickRetry : ShippingAction()
    object ConfirmShippingOptions : ShippingAction()
    object ClickBack : ShippingAction()
    data class NavigateToShippingOptionsBottomSheet(
        val shippingTypes: List<ShippingTypeUiModel>?,
        val shippingTypesLabel: String?,
        val applyLabel: String?,
        val freeLabel: String?,
        val deliveryBetweenLabel: String?,
        val unavailableLabel: String?,
        val unavailableDeliveryEconomyLabel: String?,
        val unavailableDeliveryExpressLabel: String?,
        val unavailableDeliveryStandardLabel: String?
    ) : ShippingAction()
    /**
     * For id "pickup", a null or empty selectedPus keeps the choice local and disables continue.
     */
    data class OnDeliveryMethodSelected(
        val id: String,
        val selectedPus: String?
    ) : ShippingAction()
    /**
     * Only records the id and pickup point; nothing is sent.
     */
    data class OnDefaultDeliveryMethod(
        val id: String,
        val selectedPus: String?
    ) : ShippingAction()
    /**
     * navigateAfterSuccess is true only from ConfirmShippingOptions.
     */
    data class UpdateShippingOptions(
        val selectedShippingOptionsModel: SelectedShippingOptionsModel,
        val navigateAfterSuccess: Boolean
    ) : ShippingAction()
}
