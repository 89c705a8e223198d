/*
 * Receives each Resource emitted for a page request and applies it to the view model that started
 * it. SUCCESS appends the page and posts a loaded or empty state. ERROR picks between the login,
 * full-screen error and one-off error paths. LOADING shows the spinner only while the list is
 * still empty. It also fires the tracking events.
 */
package com.mobile.jalrotor.voucher.active

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.newFramework.objects.vouchers.VoucherResponse
import kotlinx.coroutines.flow.FlowCollector

internal class VouchersFlowCollector(
    private val model: VouchersActiveViewModel
) : FlowCollector<Resource<VoucherResponse>> {

    override suspend fun emit(resource: Resource<VoucherResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // Clearing this lets the scroll listener's next FetchVouchers start another page.
                model.isFetching = false
                // The total count is tracked once per load sequence, and Refresh re-arms it.
                if (model.isFirstPage) {
                    val totalItems = resource.data?.paginationInfo?.totalItems ?: 0
                    model.appTracker.trackVouchersTotal("Active",totalItems)
                    model.isFirstPage = false
                }
                val response = resource.data
                // Once some vouchers are held, a page without vouchers still reposts the existing
                // list instead of the empty state.
                if (response?.vouchers != null || model.vouchers.isNotEmpty()) {
                    // Screen tracking fires only for the first page, while no pagination is stored
                    // yet.
                    if (model.paginationInfo == null)
                        response?.page?.trackingInfo?.map {
                            TrackingModel(it.key, it.value)
                        }?.toList()?.let {
                            model.appTracker.trackCurrentScreen(it)
                        }
                    model.paginationInfo = response?.paginationInfo
                    // Appends only when the page's list is an ArrayList. Otherwise nothing is
                    // added.
                    model.vouchers.addAll((response?.vouchers as? ArrayList) ?: arrayListOf())
                    model.state.postValue(
                        VouchersState.VouchersLoaded(
                            model.vouchers,
                            response?.voucherTabs
                        )
                    )
                } else {
                    // Posts null when the response has no sections.
                    model.state.postValue(
                        response?.sections?.let {
                            VouchersState.Empty(it, response?.voucherTabs)
                        }
                    )
                }
            }
            Resource.Status.ERROR -> {
                model.isFetching = false
                // Error code 231 switches to the login-required state
                if (resource.code == 231) {
                    model.state.postValue(VouchersState.LoginRequired)
                } else {
                    // With nothing shown yet, the error replaces the screen. Otherwise it is a
                    // one-off event and the loaded list stays.
                    if (model.vouchers.isEmpty()) {
                        model.state.postValue(
                            VouchersState.Error(Resource.copy(resource) as Resource<Any>, resource.data?.voucherTabs)
                        )
                    } else {
                        model.uiState.postValue(VouchersEffect.ErrorEffect.EventError(Resource.copy(resource) as Resource<Any>))
                    }
                }
            }
            Resource.Status.LOADING -> {
                if (model.vouchers.isEmpty()) model.state.postValue(VouchersState.Loading)
            }
            else -> Unit
        }
    }

}
