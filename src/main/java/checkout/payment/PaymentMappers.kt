/*
 * Converts a payment-options response into UI models: one function builds the order summary from
 * the cart and translations, and another builds the payment section from the payment groups. Every
 * field is read through safe calls, so a missing cart, translations block or group list gives null
 * fields rather than an error. The small discount and voucher helpers are used by the summary
 * mapper.
 */
package checkout.payment

import app.checkout.model3.FetchPaymentOptionsResponse
import app.checkout.model3.PaymentOptionsDiscountModel
import app.checkout.model3.PaymentOptionsVoucherModel as PaymentOptionsVoucherModel2
import app.checkout2.CheckoutOrderSummaryUiModel
import app.checkout2.PaymentOptionsDiscountUiModel as PaymentOptionsDiscount
import app.checkout2.PaymentOptionsVoucherUiModel as PaymentOptionsVoucher

fun FetchPaymentOptionsResponse.toCart(): CheckoutOrderSummaryUiModel {
    // When cart is null, every cart-derived field, including discounts and voucher, becomes null;
    // displayConverted is always true and voucherUnCheckedStateText is always null.
    return CheckoutOrderSummaryUiModel(
        sectionTitle = translations?.cartSummary,
        count = cart?.count,

        subTotal = cart?.subTotal,
        itemsSubTotalTranslation = translations?.itemsTotal,

        shippingFee = cart?.shippingFee,
        shippingFeeTranslation = translations?.shippingFees,

        total = cart?.total,
        totalTranslation = translations?.subTotal,

        voucherInfoTranslation = translations?.enterCodeHere,
        discounts = cart?.discounts?.map { it.toVoucher() },
        displayConverted = true,

        totalConverted = cart?.totalConverted,
        subTotalConverted = cart?.subTotalConverted,

        internationalCustomsFee = cart?.internationalCustomsFee,
        internationalCustomsFeeTranslation = translations?.internationalCustomsFee,

        voucherApplyButtonLabel = translations?.apply,
        voucherHeaderInfoLabel = translations?.vouchersToUse,
        voucher = cart?.voucher?.toCartItem(),
        voucherRemoveButtonLabel = translations?.remove,
        vouchersCode = translations?.voucherCodes,

        voucherUnCheckedStateText = null,
        products = cart?.products,
    )
}

/**
 * walletBalance comes from the caller and is set unchanged on every group.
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
                // disable is true only when the source option has an unavailable entry.
                // unAvailable uses plain let, so it is always a model, with null title and
                // description when there is no entry. termsUiModel, by contrast, stays null when
                // there are no terms.
                PaymentOptionUiModel(
                    weAccept = translations?.weAccept,
                    poweredBy = translations?.poweredBy,
                    id = it.id,
                    type = it.type,
                    selected = it.selected,
                    imgUrl = it.imgUrl,
                    name = it.name,
                    description = it.description,
                    promotionBadge = it.promotionBadge,
                    disable = it.unAvailable != null,
                    details = it.details,
                    paymentNetworkImageUrl = it.paymentNetworkImageUrl,
                    unAvailable = it.unAvailable.let { unavailable ->
                        UnavailableOptionUiModel(
                            title = unavailable?.title,
                            description = unavailable?.description
                        )
                    },
                    detailsLabel = translations?.details,
                    termsUiModel = it.terms?.let { terms ->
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
 * Maps a discount's value and label one to one.
 */
fun PaymentOptionsDiscountModel.toVoucher() =
    PaymentOptionsDiscount(
        value = value,
        label = label,
    )

/**
 * value becomes a string only when present, so a missing value stays null instead of turning into
 * the text "null".
 */
fun PaymentOptionsVoucherModel2.toCartItem() =
    PaymentOptionsVoucher(
        valueConverted = valueConverted,
        code = code,
        value = value?.toString()
    )
