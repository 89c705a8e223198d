package com.mobile.jcheckout.summary

import app.checkout.shipment.ShippingTypeUiModel

/**
 * Actions the summary screen reports to its view model through onEvent.
 */
sealed class SummaryEvent {
    object Initialize : SummaryEvent()
    object ReloadSummary : SummaryEvent()
    object PlaceOrder : SummaryEvent()
    object ChangeAddress : SummaryEvent()
    object ChangePayment : SummaryEvent()
    object ChangeShipping : SummaryEvent()
    object TermsAndConditionsClicked : SummaryEvent()
    object DismissVoucher : SummaryEvent()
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
