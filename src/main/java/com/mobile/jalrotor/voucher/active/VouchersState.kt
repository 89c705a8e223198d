/*
 * States the vouchers screen can render. The three data states carry the voucher tabs from the
 * response, which may be absent. Error and Empty are used only while no vouchers are held.
 */
package com.mobile.jalrotor.voucher.active

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.vouchers.VoucherTabs
import com.mobile.newFramework.objects.vouchers.VouchersItem

internal sealed class VouchersState {
    object Loading : VouchersState()
    object LoadingMore : VouchersState()
    object LoginRequired : VouchersState()

    data class Error(val res: Resource<Any>, val voucherTabs: List<VoucherTabs>?) : VouchersState()
    data class Empty(val sections: List<WidgetSection>,val voucherTabs: List<VoucherTabs>?) : VouchersState()
    /**
     * The view model's own accumulated list is passed in, not a copy.
     */
    data class VouchersLoaded(val vouchers: List<VouchersItem>,val voucherTabs: List<VoucherTabs>?) : VouchersState()
}
