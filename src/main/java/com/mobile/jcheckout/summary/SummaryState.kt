/*
 * Describes what the summary screen shows at each step: idle, loading placeholders, a failed
 * fetch, a loaded summary, or a voucher error.
 */
package com.mobile.jcheckout.summary

import app.checkout.skeleton.Ordering
import app.checkout7.CheckoutSectionUiModel
import app.termsconditions.TermsAndConditionsUiModel
import com.mobile.jdomain.common.Resource

sealed class SummaryState {
    object Idle : SummaryState()
    /**
     * Holds the skeleton placeholders that are shown while the summary loads.
     */
    data class Loading(val listOfSkeletons: List<Ordering>) : SummaryState()
    data class FetchSummaryError(val res: Resource<*>) : SummaryState()
    data class FetchSummarySuccess(
        val shippingSectionsUiModel: MutableList<CheckoutSectionUiModel>?,
        val pageTitle: String?,
        val termsAndConditionsUiModel: TermsAndConditionsUiModel,
        val goBackShoppingLabel: String?
    ) : SummaryState()
    /**
     * Keeps only the section list and drops the title and terms that FetchSummarySuccess carries.
     */
    data class FetchVoucherError(
        val shippingSectionsUiModel:MutableList<CheckoutSectionUiModel>?
    ): SummaryState()
}
