/*
 * Drives the open-orders list. User inputs enter through onUserInteraction and become fetches or
 * one-off effects. Each page result streamed from the orders repository lands in ordersResource,
 * and the init block maps it into Screen states. Orders build up in one list across pages while
 * pagination tracks which page to ask for next, and ClearAndReload resets both.
 * pageRequestInFlight stays true from a fetch's launch until its first non-loading result, so
 * repeated scroll-to-bottom inputs in between start no duplicate request.
 */
package com.mobile.jalrotor.order.list.openorders

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import app.orders.repository.OrdersRepository2
import app.orders2.OrderPagination
import app.usecases.ActionAdapter
import com.mobile.authenticator.Authenticator
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.jdomain.model.orders.OrdersPresentationResponse
import com.mobile.jalrotor.order.list.openorders.OpenOrdersContract.DeleteAddress
import com.mobile.jalrotor.order.list.openorders.OpenOrdersContract.FetchRecommendationsBoughtTogether
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class OpenOrdersViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val fetchOpenOrdersUseCase: ActionAdapter,
    private val appTracker: AppTracker,
    private val authenticator: Authenticator
) : ViewModel(), OpenOrdersContract.FetchOrder {

    /**
     * Holds the latest input. Its value is read later to tell whether a loading or error state
     * came from paging.
     */
    private val userInteractions: SingleEventLiveData<DeleteAddress> =
        SingleEventLiveData<OpenOrdersContract.DeleteAddress>()

    private val orders = ArrayList<OrderItemModel>()
    private var pagination = OrderPagination(0)
    private val ordersResource = MutableLiveData<Resource<OrdersPresentationResponse>>()

    private val screenState: MediatorLiveData<OpenOrdersContract.FetchRecommendationsBoughtTogether.Screen> =
        MediatorLiveData<OpenOrdersContract.FetchRecommendationsBoughtTogether.Screen>()

    private val effects: SingleEventLiveData<OpenOrdersContract.FetchRecommendationsBoughtTogether.Effect> =
        SingleEventLiveData<OpenOrdersContract.FetchRecommendationsBoughtTogether.Effect>()

    private val lastResource = MediatorLiveData<Resource<OrdersPresentationResponse>>()

    private var pageRequestInFlight = false

    init {
        // This callback runs only while screenState has an active observer, since MediatorLiveData
        // observes its sources only then.
        screenState.addSource(ordersResource) { resource ->
            if (!resource.isLoading) pageRequestInFlight = false
            // For example, a Retry gives LoadingScreen(false), because the flag checks only
            // whether the latest input is LoadNextPage.
            if (resource.isLoading) {
                screenState.value =
                    OpenOrdersContract.FetchRecommendationsBoughtTogether.Screen.LoadingScreen(
                        userInteractions.value is DeleteAddress.LoadNextPage
                    )
            }

            if (resource.isSuccess && resource.data != null) {
                // trackScreen reads ordersResource.value, which here is the resource this callback
                // just received.
                trackScreen()
                val openOrdersResponse = resource.data
                // An empty result while nextPage is 1 shows NoOrdersScreen and leaves both
                // pagination and the list untouched. Any other result, even an empty later page,
                // advances pagination and appends its orders.
                screenState.value = when {
                    openOrdersResponse?.orders.isNullOrEmpty() && pagination.nextPage == 1 -> OpenOrdersContract.FetchRecommendationsBoughtTogether.Screen.NoOrdersScreen
                    else -> {
                        pagination.updateFromModel(openOrdersResponse?.paginationInfo)
                        orders.addAll(openOrdersResponse?.orders.orEmpty())
                        OpenOrdersContract.FetchRecommendationsBoughtTogether.Screen.SuccessScreen(
                            orders,
                            openOrdersResponse?.paginationInfo?.currentPage == 1
                        )
                    }
                }

                // The open-orders view is tracked for an empty response or for page 1, with a
                // total of 0 when the count is missing.
                if (openOrdersResponse?.orders.isNullOrEmpty() || openOrdersResponse?.paginationInfo?.currentPage == 1) {
                    appTracker.trackViewOpenOrders(
                        openOrdersResponse?.paginationInfo?.totalNumberOfOrders ?: 0
                    )
                }
            }

            if (resource.isError) {
                lastResource.value = resource
                screenState.value = when {
                    // Error code 231 is shown as an expired session
                    resource.code == 231 -> {
                        FetchRecommendationsBoughtTogether.Screen.SessionExpiredScreen
                    }
                    else -> FetchRecommendationsBoughtTogether.Screen.ErrorScreen(
                        resource,
                        userInteractions.value is DeleteAddress.LoadNextPage
                    )
                }
            }
        }

        effects.addSource(userInteractions) { userInteraction ->
            when (userInteraction) {
                is DeleteAddress.OnLoadInitial -> {
                    if (authenticator.isLoggedIn())
                        triggerRequestOrders(false)
                    else
                        screenState.postValue(FetchRecommendationsBoughtTogether.Screen.SessionExpiredScreen)
                }
                is DeleteAddress.LoadNextPage -> if (!pageRequestInFlight) {
                    // LoadNextPage is ignored until the earlier request has produced a non-loading
                    // result.
                    triggerRequestOrders(true)
                    // The spinner shows only when orders are already listed and another page
                    // remains. For example, at nextPage 3 of totalPages 5 it shows. At nextPage 6
                    // of 5 no request starts and nothing shows.
                    if (orders.isNotEmpty() && pagination.nextPage <= pagination.totalPages) {
                        effects.value = FetchRecommendationsBoughtTogether.Effect.ShowPaginationLoading(true)
                    }
                }
                is DeleteAddress.NavigateToDetails -> {
                    effects.value =
                        FetchRecommendationsBoughtTogether.Effect.GoToDetails(userInteraction.orderItem)
                }
                is DeleteAddress.Dismiss -> {
                    effects.value = FetchRecommendationsBoughtTogether.Effect.HideLoading
                }
                is DeleteAddress.OnResume -> {
                    trackScreen()
                }
                is DeleteAddress.Retry -> {
                    // Pagination advances only on success, so this asks again for the same
                    // nextPage. Unlike LoadNextPage, it does not check pageRequestInFlight.
                    triggerRequestOrders(true)
                }
                is DeleteAddress.ClearAndReload -> {
                    // These are reset before the request so the reload starts from a fresh
                    // OrderPagination and its result is not appended to the old orders.
                    orders.clear()
                    pagination = OrderPagination(0)
                    triggerRequestOrders(true)
                }
            }
        }
    }

    override fun effectEvents(): SingleEventLiveData<OpenOrdersContract.FetchRecommendationsBoughtTogether.Effect> =
        effects

    /**
     * This uses setValue, so it must be called on the main thread, where the scroll listener's
     * onScrolled also runs.
     */
    override fun onUserInteraction(userInteraction: DeleteAddress) {
        userInteractions.setValue(userInteraction)
    }

    /**
     * Sends the tracking info of the latest resource, if there is one. OnResume reuses it without
     * fetching again.
     */
    private fun trackScreen() {
        ordersResource.value?.data?.trackingInfo?.let { appTracker.trackCurrentScreen(it) }
    }

    /**
     * When forceReload is false, which happens only for OnLoadInitial, a fetch starts only before
     * any resource has arrived. Every path also stops once nextPage exceeds totalPages.
     */
    private fun triggerRequestOrders(forceReload: Boolean) {
        if (ordersResource.value == null || forceReload) {

            if (pagination.nextPage <= pagination.totalPages) {
                pageRequestInFlight = true
                // Collection runs on the injected dispatcher, so results are handed back with
                // postValue rather than setValue.
                viewModelScope.launch(dispatcher) {
                    (fetchOpenOrdersUseCase.delegate as OrdersRepository2)
                        .fetchOpenOrders(pagination.nextPage)
                        .collect { resource ->
                            if (resource?.isLoading == false) {
                                // Every non-loading result first asks the view to hide the paging
                                // spinner, before the result itself is posted.
                                effects.postValue(
                                    FetchRecommendationsBoughtTogether.Effect.ShowPaginationLoading(
                                        false
                                    )
                                )
                            }
                            ordersResource.postValue(resource)
                        }
                }
            }
        }
    }

    override fun screenEvents(): MediatorLiveData<OpenOrdersContract.FetchRecommendationsBoughtTogether.Screen> =
        screenState
}
