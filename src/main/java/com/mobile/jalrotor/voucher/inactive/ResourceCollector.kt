/*
 * Turns each Resource emitted by an inactive-vouchers fetch into updates on the owning
 * VouchersInactiveViewModel. On success it clears the fetching flag and tracks the total once for
 * the first page. It then either posts an empty state, or appends the page's vouchers and posts
 * the whole accumulated list. Errors become a logged-out state, a full-screen error or a one-shot
 * error event, depending on the code and on whether vouchers are already listed. It reads and
 * writes the model's vouchers, paginationInfo, isFirstPage and isFetching directly.
 */
package com.mobile.jalrotor.voucher.inactive

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.model.tracking.TrackingModel
import com.mobile.newFramework.objects.vouchers.VoucherResponse
import com.mobile.newFramework.objects.vouchers.VouchersItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * @suppress
 */
class ResourceCollector(val model: VouchersInactiveViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        with(value) {
            // Loading and error emissions may carry no data, so every later read of result uses
            // safe calls.
            val result = data as VoucherResponse?

            when (status) {
                Resource.Status.SUCCESS -> {
                    model.isFetching = false

                    // RefreshAction sets isFirstPage back to true, so the total is tracked once
                    // per load sequence.
                    if (model.isFirstPage) {
                        val size = result?.paginationInfo?.totalItems ?: 0
                        model.appTracker.trackVouchersTotal("Inactive", size)
                        model.isFirstPage = false
                    }
                    // The empty state is chosen only when this response has no vouchers and no
                    // earlier page added any; returning here leaves paginationInfo unchanged.
                    if (result?.vouchers == null && model.vouchers.isEmpty()) {
                        val emptyState =
                            result?.sections?.let { VouchersInactiveState.EmptyState(it, result.voucherTabs) }
                        model.messages.postValue(emptyState)
                        return
                    }
                    // paginationInfo is null only before the first page of a sequence, so the
                    // screen is tracked once per sequence.
                    if (model.paginationInfo == null) {
                        result?.page?.trackingInfo?.let { trackingInfo ->
                            model.appTracker.trackCurrentScreen(
                                trackingInfo.map { TrackingModel(it.key, it.value) }.toList()
                            )
                        }
                    }
                    // fetchVouchers derives the next page number and the end-of-list check from
                    // this value.
                    model.paginationInfo = result?.paginationInfo
                    (result?.vouchers as? ArrayList<VouchersItem>)?.let {
                        // Vouchers are appended only when the list is an ArrayList; other list
                        // types are skipped.
                        model.vouchers.addAll(it)
                    }
                    // The model's own list instance is posted, holding every page fetched so far.
                    model.messages.postValue(VouchersInactiveState.VouchersLoadedState(model.vouchers, result?.voucherTabs))
                }
                Resource.Status.ERROR -> {
                    model.isFetching = false
                    when (code) {
                        // Error code 231 switches the screen to the logged-out state
                        231 -> model.messages.postValue(VouchersInactiveState.LoggedOutState)
                        else -> {
                            // With nothing on screen the whole screen shows the error; otherwise a
                            // one-shot event is sent so the loaded list stays visible.
                            if (model.vouchers.isEmpty()) {
                                val errorEvent = Resource.copy(this) as Resource<Any>
                                model.messages.postValue(
                                    VouchersInactiveState.ErrorState(errorEvent, result?.voucherTabs)
                                )
                            } else {
                                val errorEvent = Resource.copy(this) as Resource<Any>
                                model.pageState.postValue(VouchersInactiveEvent.ResourceEvent.ErrorEvent(errorEvent))
                            }
                        }
                    }
                }
                // A load while vouchers are already listed posts nothing here; ScrollEndAction
                // posts LoadingMoreState instead.
                Resource.Status.LOADING -> if (model.vouchers.isEmpty()) {
                    model.messages.postValue(VouchersInactiveState.LoadingState)
                }
                else -> {}
            }
        }
    }
}
