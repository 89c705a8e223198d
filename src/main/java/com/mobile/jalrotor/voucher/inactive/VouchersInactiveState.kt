/*
 * Screen states the view model posts through messages for the inactive-vouchers list.
 * ResourceCollector builds the empty, loaded, logged-out, loading and error states from fetch
 * results. LoadingMoreState comes only from ScrollEndAction while a fetch is running. The
 * response's voucherTabs is carried in the empty, loaded and error states.
 */
package com.mobile.jalrotor.voucher.inactive

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.vouchers.VoucherTabs
import com.mobile.newFramework.objects.vouchers.VouchersItem

/**
 * @suppress
 */
sealed class VouchersInactiveState {
    data class EmptyState(val sections: List<WidgetSection>, val voucherTabs: List<VoucherTabs>?) : VouchersInactiveState() {
        override fun toString() = "Empty(sections=$sections, voucherTabs=$voucherTabs)"
    }

    /**
     * vouchers is the model's accumulated list across every page fetched since the last refresh.
     */
    data class VouchersLoadedState(val vouchers: List<VouchersItem>, val voucherTabs: List<VoucherTabs>?) :
        VouchersInactiveState() {
        override fun toString() = "Vouchers(vouchers=$vouchers, voucherTabs=$voucherTabs)"
    }

    object LoggedOutState : VouchersInactiveState()

    object LoadingMoreState : VouchersInactiveState()

    object LoadingState : VouchersInactiveState()

    data class ErrorState(val resource: Resource<Any>, val voucherTabs: List<VoucherTabs>?) : VouchersInactiveState() {
        override fun toString() = "Error(res=$resource, voucherTabs=$voucherTabs)"
    }
}
