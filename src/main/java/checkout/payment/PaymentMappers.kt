package checkout.payment

import app.checkout.model3.FetchPaymentOptionsResponse
import app.checkout.model3.PaymentOptionsDiscountModel
import app.checkout.model3.PaymentOptionsVoucherModel2
import app.checkout2.CheckoutOrderSummaryUiModel
import app.checkout2.PaymentOptionsDiscount
import app.checkout2.PaymentOptionsVoucher

/**
 * Any missing translation or cart field maps to null.
 */
fun FetchPaymentOptionsResponse.toCart(): CheckoutOrderSummaryUiModel {
    return CheckoutOrderSummaryUiModel(
        title = translations?.cartSummary,
        cartCount = cart?.count,

        cartSubTotal = cart?.subTotal,
        cartSubTotalLabel = translations?.itemsTotal,

        shippingTotal = cart?.shippingFee,
        shippingTotalLabel = translations?.shippingFees,

        totalPayableValue = cart?.total,
        totalPayableLabel = translations?.subTotal,

        voucherTitle = translations?.enterCodeHere,
        voucherData = cart?.discounts?.map { it.toVoucher() },
        displayConverted = true,

        totalPayableConvertedValue = cart?.totalConverted,
        cartSubTotalConverted = cart?.subTotalConverted,

        internationalCustomFeeValue = cart?.customsFee,
        internationalCustomFeeeLabel = translations?.internationalCustomsFee,

        ctaLabel = translations?.apply,
        ctaAddMoreLabel = translations?.vouchersToUse,
        voucher = cart?.voucher?.toCartItem(),
        removeLabel = translations?.remove,
        voucherCodeLabel = translations?.voucherCodes,

        voucherUnCheckedStateText = null,
        cartItems = cart?.products,
    )
}

/**
 * walletBalance comes from the caller, not the response, and is repeated in every group.
 */
fun FetchPaymentOptionsResponse.toPaymentUi(
    walletBalance: String?,
) = PaymentUiModel(
    sectionTitle = translations?.paymentMethod,
    paymentGroups = paymentGroups?.map { group ->
        PaymentOptionsGroupUiModel(
            groupTitle = group.groupTitle,
            walletBalance = walletBalance,
            paymentOptions = group.paymentOptions?.map {
                // weAccept, poweredBy and detailsLabel come from shared translations, so every
                // option carries the same strings.
                PaymentOptionUiModel(
                    weAccept = translations?.weAccept,
                    poweredBy = translations?.poweredBy,
                    id = it.id,
                    type = it.type,
                    selected = it.selected,
                    imgUrl = it.imageUrl,
                    name = it.name,
                    description = it.description,
                    promotionBadge = it.promotionBadge,
                    disable = it.unavailable != null,
                    details = it.details,
                    paymentNetworkImageUrl = it.paymentNetworkImageUrl,
                    unavailable = it.unavailable.let { unavailable ->
                        UnavailableOptionUiModel(
                            title = unavailable?.title,
                            description = unavailable?.description
                        )
                    },
                    detailsLabel = translations?.details,
                    terms = it.terms?.let { terms ->
                        TermsUiModel(
                            target = terms.target,
                            text = terms.text
                        )
                    },
                    termsText = it.termsText

                )
            }
        )
    },

    confirmPaymentMethodLabel = translations?.confirmPaymentMethod,
)

/**
 * Copies value and label unchanged.
 */
fun PaymentOptionsDiscountModel.toVoucher() =
    PaymentOptionsDiscount(
        value = value,
        label = label,
    )

/**
 * Copies value, valueConverted and code unchanged.
 */
fun PaymentOptionsVoucherModel2.toCartItem() =
    PaymentOptionsVoucher(
        valueConverted = valueConverted,
        code = code,
        value = value
    )
