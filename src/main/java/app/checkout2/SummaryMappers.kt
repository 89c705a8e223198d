/*
 * Turns checkout responses into the UI models the summary and shipping steps draw: the summary
 * response into the order card, a delivery option into one row, and a shipment into a group with
 * its products, seller and shipping types. Each is a field-by-field copy; nested objects and lists
 * go through safe calls, so a missing cart, translations block or list leaves the matching fields
 * null instead of failing. Fields that are not copied, such as isToShowFees, displayConverted,
 * isVoucherInputVisible and voucherErrorLabel, keep the defaults of CheckoutOrderSummaryUiModel.
 */
package app.checkout2

import app.checkout.model2.DeliveryOptionInnerItemUiModel
import app.checkout.shipment.CheckoutShipmentInnerItemUiModel
import app.checkout.shipment.SellerEntityUiModel
import app.checkout.shipment.ShipmentProductUiModel
import app.checkout.shipment.ShippingTypeUiModel
import app.checkout5.FetchSummaryResponse
import checkout.delivery.CheckoutDeliveryOption
import checkout.model.CheckoutShipmentsModel

/**
 * The summary's order card from the summary response: the cart's amounts with the summary
 * translations, the applied voucher and the vouchers the customer can still use.
 */
fun FetchSummaryResponse.toCartSummary(): CheckoutOrderSummaryUiModel = CheckoutOrderSummaryUiModel(
    sectionTitle = translations?.cartSummary,
    count = cart?.count,
    itemsSubTotalTranslation = translations?.itemsTotal,
    subTotal = cart?.subTotal,
    subTotalConverted = cart?.subTotalConverted,
    shippingFee = cart?.shippingFee,
    shippingFeeTranslation = translations?.shippingFees,
    internationalCustomsFee = cart?.internationalCustomsFee,
    internationalCustomsFeeTranslation = translations?.internationalCustomsFee,
    total = cart?.total,
    totalConverted = cart?.totalConverted,
    totalTranslation = translations?.subTotal,
    discounts = cart?.discounts?.map { PaymentOptionsDiscountUiModel(it.label, it.value) },
    freeLabel = translations?.free,
    voucherInfoTranslation = translations?.enterYourCode,
    voucherApplyButtonLabel = translations?.apply,
    voucherRemoveButtonLabel = translations?.remove,
    voucher = cart?.voucher?.let { PaymentOptionsVoucherUiModel(valueConverted = it.valueConverted, code = it.code, amount = it.value) },
    vouchersCode = translations?.voucherCodes,
    voucherHeaderInfoLabel = translations?.vouchersToUse,
    voucherSeeAllButtonLabel = translations?.seeAll,
    voucherDateFromLabel = translations?.textFrom,
    voucherDateUntilLabel = translations?.textUntil,
    vouchers = vouchers?.map {
        // Each usable voucher copies value and amount as two separate fields; its date pair
        // becomes a date model only when the response carries one, else date stays null.
        PaymentOptionsVoucherUiModel(
            value = it.value,
            valueConverted = it.valueConverted,
            code = it.code,
            type = it.type,
            name = it.name,
            amount = it.amount,
            date = it.date?.let { date -> PaymentOptionsVoucherDateUiModel(date.from, date.until) }
        )
    },
    products = cart?.products
)

/**
 * One delivery option row from the response's option.
 */
fun CheckoutDeliveryOption.toCartSummary(): DeliveryOptionInnerItemUiModel = DeliveryOptionInnerItemUiModel(
    id = id,
    type = type,
    title = name,
    fee = price,
    date = deliveryDate,
    isSelected = isSelected,
    ralreTix = ralreTixInfo
)

/**
 * One shipment of the order with its products, seller and the shipping types to choose from.
 */
fun CheckoutShipmentsModel.toShipmentGroup(): CheckoutShipmentInnerItemUiModel = CheckoutShipmentInnerItemUiModel(
    date = date,
    id = id.orEmpty(),
    name = name,
    price = price,
    products = products?.map { ShipmentProductUiModel(it.image, it.combined_name, it.quantity) },
    sellerEntity = sellerEntity?.let { SellerEntityUiModel(it.name) },
    shippingTypes = shippingTypes?.map {
        // As with the shipment id, a null shipping type id becomes an empty string; the other six
        // fields are passed by position, so their order must follow the ShippingTypeUiModel
        // constructor.
        ShippingTypeUiModel(it.id.orEmpty(), it.name, it.date, it.price, it.unavailable, it.selected, it.value)
    }
)
