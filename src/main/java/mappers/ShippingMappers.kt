package mappers

import app.checkout.shipment.CheckoutShipmentUiModel
import app.checkout2.CheckoutOrderSummaryUiModel
import app.checkout2.PaymentOptionsDiscountUiModel
import app.checkout2.toShipmentGroup
import checkout.model.OrderResponse

/**
 * The shipping step's order card: the cart's amounts with the shipping translations. The voucher
 * block is not offered on this step.
 */
fun toCheckoutSummary(data: OrderResponse): CheckoutOrderSummaryUiModel = CheckoutOrderSummaryUiModel(
    sectionTitle = data.translations?.cartSummary,
    count = data.cart?.count,
    subTotal = data.cart?.subTotal,
    subTotalConverted = data.cart?.subTotalConverted,
    shippingFee = data.cart?.shippingFee,
    shippingFeeTranslation = data.translations?.shippingFees,
    internationalCustomsFee = data.cart?.internationalCustomsFee,
    internationalCustomsFeeTranslation = data.translations?.internationalCustomsFee,
    total = data.cart?.total,
    totalConverted = data.cart?.totalConverted,
    totalTranslation = data.translations?.total,
    discounts = data.cart?.discounts?.map { PaymentOptionsDiscountUiModel(it.label, it.value) },
    freeLabel = data.translations?.free,
    isVoucherInputVisible = false,
    voucherInfoTranslation = data.translations?.cartSummaryVoucherInfoText,
    products = data.cart?.products
)

/**
 * The shipments of the shipping step, each with the shipping types the customer can pick.
 */
fun toOrderDetail(data: OrderResponse): CheckoutShipmentUiModel = CheckoutShipmentUiModel(
    shipmentsList = data.shipments?.map { it.toShipmentGroup() }?.toMutableList(),
    sectionTitleLabel = data.translations?.shipment,
    qtyLabel = data.translations?.qty,
    fulfilledByLabel = data.translations?.fulfilledBy,
    shipmentCounterLabel = data.translations?.shipmentCounter,
    deliveryBetweenLabel = data.translations?.deliveryBetween,
    changeShipmentLabel = data.translations?.changeShipmentCta,
    digitalItemDescriptionLabel = data.translations?.availableForDownload,
    shippingTypeLabel = data.translations?.shippingType,
    applyLabel = data.translations?.apply,
    freeLabel = data.translations?.free,
    unavailableLabel = data.translations?.deliveryOptionUnAvailable,
    unavailableDeliveryEconomyLabel = data.translations?.deliveryOptionEconomyDisabledForPackage,
    unavailableDeliveryExpressLabel = data.translations?.deliveryOptionExpressDisabledForPackage,
    unavailableDeliveryStandardLabel = data.translations?.deliveryOptionStandardDisabledForPackage,
    freePrice = data.translations?.freePrice
)
