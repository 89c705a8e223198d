package app.checkout.shipment

import checkout.CheckoutDeliveryAndShippingUiModel
import app.checkout2.toCartSummary
import app.checkout2.toShipmentGroup
import app.checkout5.FetchSummaryResponse

/**
 * Maps the summary response to the delivery-and-shipping section model. When checkout is null,
 * every label taken from it becomes null.
 */
fun FetchSummaryResponse.toUiModel(): CheckoutDeliveryAndShippingUiModel {
    return CheckoutDeliveryAndShippingUiModel(
        shipmentsList = shipments?.map {
            it.toShipmentGroup()
        },
        sectionTitleLabel = checkout?.deliveryAndShippingSectionTitle,
        qtyLabel = checkout?.qty,
        fulfilledByLabel = checkout?.fulfilledBy,
        shipmentCounterLabel = checkout?.shipmentCounter,
        deliveryBetweenLabel = checkout?.deliveryBetween,
        changeShipmentLabel = checkout?.change,
        digitalItemDescriptionLabel = checkout?.availableForDownload,
        shippingTypeLabel = checkout?.shippingType,
        freePrice = checkout?.checkoutFreePrice,
        unavailableDeliveryOptionLabel = checkout?.deliveryOptionUnavailable,
        digitalGiftCardTypeLabel = deliveries?.map {
            // Each delivery becomes a cart summary, and the result fills the digital gift card
            // type labels.
            it.toCartSummary()
        },
        digitalItemsPickupStoreLabel = checkout?.pickupStore,
        digitalItemsEmailDeliveredLabel = checkout?.deliveryOptionsDigitalDeliveryText,
        modifyCartLabel = checkout?.modifyCart,
        applyLabel = checkout?.apply,
        unavailableDeliveryEconomyLabel = checkout?.deliveryOptionEconomyDisabledForPackage,
        unavailableDeliveryExpressLabel = checkout?.deliveryOptionExpressDisabledForPackage,
        unavailableDeliveryStandardLabel = checkout?.deliveryOptionStandardDisabledForPackage,
        pusChangeCtaLabel = checkout?.checkoutPusCta,
        shipmentChangeCtaLabel = checkout?.checkoutShipmentCta
    )
}
