/*
 * Converts a summary response into the delivery-and-shipping section model. Each shipment becomes
 * a shipment group through toShipmentGroup, and each delivery option becomes a cart summary
 * through toCartSummary. Every label field is copied from the response's translations. Several
 * labels are renamed along the way: freeLabel takes checkoutFreePrice, unavailableLabel takes
 * deliveryOptionUnAvailable, and digitalItemDescriptionLabel takes availableForDownload.
 */
package app.checkout.shipment

import checkout.CheckoutDeliveryAndShippingUiModel
import app.checkout2.toCartSummary
import app.checkout2.toShipmentGroup
import app.checkout5.FetchSummaryResponse

/**
 * Maps the summary response to the delivery-and-shipping section model. When translations is
 * null, every label taken from it becomes null.
 */
fun FetchSummaryResponse.toUiModel(): CheckoutDeliveryAndShippingUiModel {
    // The arguments are named, so the order in which they are listed has no effect on the result.
    return CheckoutDeliveryAndShippingUiModel(
        shipmentsList = shipments?.map {
            // A null shipments list gives a null shipmentsList, not an empty one. An empty list
            // maps to an empty list, and the mapped groups keep the same order as the shipments.
            it.toShipmentGroup()
        },
        sectionTitleLabel = translations?.deliveryAndShippingSectionTitle,
        qtyLabel = translations?.qty,
        fulfilledByLabel = translations?.fulfilledBy,
        shipmentCounterLabel = translations?.shipmentCounter,
        deliveryBetweenLabel = translations?.deliveryBetween,
        changeLabel = translations?.change,
        digitalItemDescriptionLabel = translations?.availableForDownload,
        shippingTypeLabel = translations?.shippingType,
        freeLabel = translations?.checkoutFreePrice,
        unavailableLabel = translations?.deliveryOptionUnAvailable,
        deliveryOptionsList = deliveryOption?.map {
                // Each delivery becomes one delivery option row.
            it.toCartSummary()
        },
        pickUpStoreTitleLabel = translations?.pickupStore,
        digitalItemsEmailDeliveredLabel = translations?.deliveryOptionsDigitalDeliveryText,
        modifyCartLabel = translations?.modifyCart,
        applyLabel = translations?.apply,
        unavailableDeliveryEconomyLabel = translations?.deliveryOptionEconomyDisabledForPackage,
        unavailableDeliveryExpressLabel = translations?.deliveryOptionExpressDisabledForPackage,
        unavailableDeliveryStandardLabel = translations?.deliveryOptionStandardDisabledForPackage,
        pusChangeCtaLabel = translations?.checkoutPusCta,
        shipmentChangeCtaLabel = translations?.checkoutShipmentCta
    )
}
