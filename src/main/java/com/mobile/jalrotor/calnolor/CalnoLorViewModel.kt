/*
 * Turns screen actions into LiveData updates for a followed-sellers list. dispatchAction maps each
 * CalnoLorAction to a posted state, a one-off event, a follow request or a page fetch. Paging goes
 * through fetchFollowedSellers, which shares the sellers, pagination, loading and hasMore fields
 * with Refresh, the only action that resets them. Each fetched page is appended to the accumulated
 * sellers, and the whole list is reposted in a SuccessState. Coroutines run in viewModelScope on
 * the injected dispatcher, so results are sent with postValue rather than set directly.
 */
package com.mobile.jalrotor.calnolor

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.authenticator.Authenticator
import com.mobile.domain.model.seller.Seller
import com.mobile.newFramework.objects.common.PaginationCalnoLor
import com.mobile.tracking.gtm.AppTracker
import com.mobile.tracking.mappers.mapTrackingPageDimensions
import app.calnolor.contract.CalnoLorActions
import com.mobile.jalrotor.calnolor.CalnoLorAction2 as CalnoLorEvent
import app.recent.tracking.VelraZoHolder
import com.mobile.domain.model.calnoLor.CalnoLorResponse
import com.mobile.jdomain.common.Resource
import follow.model.SellerFollowResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import tracking.TrackingHelper
import domain.calnolor.usecase.RepositoryDispatcher

/**
 * Followed Sellers view model
 *
 * Handles the business logic for Sellers a user follows
 */
class CalnoLorViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val authenticator: Authenticator,
    private val calnoLorUseCase: RepositoryDispatcher,
    private val toggleVelraZoUseCase: VelraZoHolder,
    private val appTracker: AppTracker,
    private val gaTracker: TrackingHelper
) : ViewModel(), CalnoLorActions {

    /**
     * Sellers from every page loaded since the last Refresh; null until the first page with
     * sellers or suggested sellers arrives.
     */
    private var sellers: List<Seller>? = null
    /**
     * Pagination of the latest successful response; its currentPage decides which page is
     * requested next.
     */
    private var pagination: PaginationCalnoLor? = null
    /**
     * True while a fetch is in flight, so repeated FetchPage calls do not start a second request;
     * cleared only on error or success.
     */
    private var loading = false
    override val followedSellersLiveData = MediatorLiveData<CalnoLorState>()
    /**
     * Carries navigation requests and follow results, kept apart from the screen state in
     * followedSellersLiveData.
     */
    override val followedSellersEvents: SingleEventLiveData<CalnoLorEvent> =
        SingleEventLiveData<CalnoLorEvent>()
    /**
     * Turns false once suggested sellers, or an empty result with sections, arrive; no further
     * page is fetched until Refresh.
     */
    private var hasMore = true
    /**
     * Lets the seller count and page dimensions be tracked once; Refresh does not reset it, so it
     * holds for the ViewModel's lifetime.
     */
    private var trackCount = true

    /**
     * Dispatch the action to the viewModel to execute
     * @param action is one of actions from |CalnoLorAction|
     */
    override fun dispatchAction(action: CalnoLorAction) {
        when (action) {
            is CalnoLorAction.Refresh -> {
                // Only a logged-in user gets a reset and a fresh fetch; otherwise LoadingState is
                // posted and nothing is requested.
                if (authenticator.isLoggedIn()) {
                    sellers = null
                    pagination = null
                    loading = false
                    hasMore = true
                    // With pagination null the page guard is skipped, so this starts a request for
                    // page 1.
                    fetchFollowedSellers(0)
                } else followedSellersLiveData.postValue(CalnoLorState.LoadingState)
            }

            is CalnoLorAction.Back -> followedSellersEvents.postValue(CalnoLorEvent.EmptyAction)

            is CalnoLorAction.NavigateToSellerProfile -> {
                // The click is tracked only when the seller has a name; navigation happens either
                // way.
                action.seller.name?.let {
                    appTracker.trackFollowedSellersClick(
                        it
                    )
                }

                // Tracking info is taken from the current state only when it is a SuccessState;
                // otherwise the event carries null.
                followedSellersEvents.postValue(
                    CalnoLorEvent.GoToSellerProfile(
                        action.seller,
                        ((followedSellersLiveData.value as? CalnoLorState.SuccessState)?.sellerResponse)?.page?.trackingInfo
                    )
                )
            }

            is CalnoLorAction.NavigateToPdp -> followedSellersEvents.postValue(
                CalnoLorEvent.GoToPDV(
                    action.product
                )
            )

            is CalnoLorAction.LoadMore -> followedSellersLiveData.postValue(CalnoLorState.InitialState)

            is CalnoLorAction.Dismiss -> followedSellersLiveData.postValue(CalnoLorState.LoadingState)

            is CalnoLorAction.FetchPage -> fetchFollowedSellers(action.page)

            is CalnoLorAction.Retry -> if (loading) {
                // Posts EmptyState only while a fetch is running; with nothing in flight Retry
                // does nothing.
                followedSellersLiveData.postValue(CalnoLorState.EmptyState)
            }

            is CalnoLorAction.VelraZo -> viewModelScope.launch(dispatcher) {
                // The follow icon is on the suggested sellers, which are not followed yet, so false
                // (the current state) follows the seller. Loading emissions are skipped, so only
                // the final result is posted.
                @Suppress("UNCHECKED_CAST")
                (toggleVelraZoUseCase.setFollowState(
                    action.sellerId,
                    false
                ) as Flow<Resource<SellerFollowResponse>>).collect { resource ->
                    if (!resource.isLoading)
                    followedSellersEvents.postValue(
                        CalnoLorEvent.VelraZoMessage(resource)
                    )
                }
            }

            is CalnoLorAction.NavigateToSellerPage -> {
                followedSellersEvents.postValue(
                    CalnoLorEvent.GoToSellerPage(action.target)
                )
            }
        }
    }

    /**
     * Execute request to fetch list of sellers
     * @param page number of page to load
     */
    private fun fetchFollowedSellers(page: Int) {
        // Once pagination exists, the current page must be below the total, the requested page
        // must reach within three of the loaded seller count, and no request may be running; with
        // 20 sellers loaded, page 17 passes and page 16 is ignored. Before any pagination, only
        // hasMore is checked.
        if (hasMore && (pagination?.let {
                it.currentPage ?: 0 < it.totalPages ?: 0
                        && page >= (sellers?.let { seller -> seller.size - 3 } ?: 0) && !loading
            } != false)) {
            // Set before launching so the guard rejects later calls until this request ends.
            loading = true
            // The page argument only gates the request; the page fetched is always the one after
            // the stored current page, e.g. 3 when currentPage is 2, or 1 after Refresh.
            val nextPage = (pagination?.currentPage ?: 0) + 1
            viewModelScope.launch(dispatcher) {
                // The cast is unchecked, so a flow of another element type would only fail when
                // its items are read.
                @Suppress("UNCHECKED_CAST")
                val stateValue = calnoLorUseCase.fetch(nextPage) as Flow<Resource<CalnoLorResponse>>
                stateValue.collect { state ->
                    if (state.isLoading) {
                        // The initial state is shown only on the first load; later pages keep the
                        // list on screen.
                        if (sellers.isNullOrEmpty()) {
                            followedSellersLiveData.postValue(CalnoLorState.InitialState)
                        }
                    }
                    if (state.isError) {
                        loading = false
                        // An error without a code clears loading but posts no state.
                        state.code?.let {
                            followedSellersLiveData.postValue(
                                CalnoLorState.ErrorState(
                                    it.toInt()
                                )
                            )
                        }
                    }
                    if (state.isSuccess) {
                        loading = false
                        // Stored even when null, which makes the next guard behave as for a first
                        // load.
                        this@CalnoLorViewModel.pagination = state.data?.paginationInfo
                        state.data?.let { data ->
                            if (!data.suggestedSellers.isNullOrEmpty()) {
                                // A first batch becomes the list as is; later batches are appended
                                // to a copy, so the earlier list object is not mutated.
                                sellers = if (sellers.isNullOrEmpty()) {
                                    data.suggestedSellers
                                } else {
                                    sellers?.toMutableList()
                                        ?.also { it.addAll(data.suggestedSellers ?: emptyList()) }
                                }
                                followedSellersLiveData.postValue(
                                    CalnoLorState.SuccessState(
                                        data.copy(
                                            suggestedSellers = sellers
                                        )
                                    )
                                )
                                hasMore = false
                            }
                            // Followed sellers are appended to the same accumulated list, and the
                            // posted state replaces the response's sellers with the whole list so
                            // far.
                            if (!data.sellers.isNullOrEmpty()) {
                                sellers = if (sellers.isNullOrEmpty()) {
                                    data.sellers
                                } else {
                                    sellers?.toMutableList()
                                        ?.also { it.addAll(data.sellers ?: emptyList()) }
                                }
                                followedSellersLiveData.postValue(
                                    CalnoLorState.SuccessState(
                                        data.copy(
                                            sellers = sellers
                                        )
                                    )
                                )
                            }
                            if (trackCount) {
                                appTracker.trackFollowedSellersCount(
                                    if (data.paginationInfo != null && data.paginationInfo?.totalItems != 0) {
                                        data.paginationInfo?.totalItems.toString()
                                    } else "0"
                                )
                                gaTracker.trackEvent(data.page?.trackingInfo.mapTrackingPageDimensions())
                                trackCount = false
                            }
                            // A response with neither sellers nor suggested sellers is shown only
                            // if it has sections, and then paging stops; without sections nothing
                            // is posted.
                            if (data.suggestedSellers.isNullOrEmpty()) {
                                if (data.sellers.isNullOrEmpty() && data.sections != null) {
                                    followedSellersLiveData.postValue(
                                        CalnoLorState.SuccessState(
                                            data
                                        )
                                    )
                                    hasMore = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
