package com.mobile.jcheckout.summary

import app.checkout.shipment.ShippingTypeUiModel

/**
 * Actions the summary screen reports to its view model through dispatchAction.
 */
sealed class SummaryEvent {
    /**
     * The user is signed in (the authenticator let the screen through): the summary is loaded.
     */
    object AuthenticationSuccess : SummaryEvent()
    object ReloadSummary : SummaryEvent()
    object SubmitOrder : SummaryEvent()
    object AddressAction : SummaryEvent()
    object ChangePayment : SummaryEvent()
    /**
     * The "change" link of the payment section.
     */
    object ShippingAction : SummaryEvent()
    object TermsAndConditionsClicked : SummaryEvent()
    /**
     * The "change" link of the delivery-and-shipping section.
     */
    object VoucherApplied : SummaryEvent()
    /**
     * The "modify cart" button of the delivery-and-shipping section.
     */
    object VoucherDismissed : SummaryEvent()
    /**
     * The "go back and continue shopping" link and its arrow.
     */
    object ButtonClick : SummaryEvent()
    /**
     * Carries the voucher code exactly as entered.
     */
    data class ApplyVoucher(val voucherCode: String) : SummaryEvent()
    object ClearVoucher : SummaryEvent()
    /**
     * Every label and the shipping type list may be null, so the bottom sheet has to handle each
     * one missing.
     */
    data class NavigateToShippingOptionsBottomSheet(val shippingTypes: List<ShippingTypeUiModel>?,
                                                    val shippingTypesLabel: String?,
                                                    val applyLabel: String?,
                                                    val freeLabel: String?,
                                                    val deliveryBetweenLabel: String?,
                                                    val unavailableLabel: String?,
                                                    val unavailableDeliveryEconomyLabel: String?,
                                                    val unavailableDeliveryExpressLabel: String?,
                                                    val unavailableDeliveryStandardLabel: String?,
    ) : SummaryEvent()
}
