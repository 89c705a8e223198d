/*
 * Drives the closed-orders screen. Interactions go into a single-event LiveData, and viewEffects
 * observes it and turns each one into a fetch, a navigation effect or tracking. Each fetch runs
 * the use case on the injected dispatcher for pagination's next page and posts every emission to
 * ordersResource. viewEvents maps those emissions to loading, success, empty, login or error
 * states, appending each page to closedOrders. Both mediators react only while they have active
 * observers.
 */
package com.mobile.jalrotor.order.list.closedorders

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.oblanex.ClosedOrdersUseCase
import app.livedata.SingleEventLiveData
import app.orders2.OrderPagination
import com.mobile.authenticator.Authenticator
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersContract.UiState
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersContract.UiState.ScreenState
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersContract.UserInteraction
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersContract.ViewModelContract
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.jdomain.model.orders.OrdersPresentationResponse
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class ClosedOrdersViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val fetchClosedOrdersUseCase: ClosedOrdersUseCase,
    private val appTracker: AppTracker,
    private val authenticator: Authenticator
) : ViewModel(), ViewModelContract {

    /**
     * Only records the interaction; the viewEffects source registered in init handles it.
     */
    override fun onUserInteraction(userInteraction: UserInteraction) {
        userInteractions.value = userInteraction
    }

    override val events: MediatorLiveData<UiState.ScreenState>
        get() = viewEvents
    override val effects: SingleEventLiveData<UiState.Effect>
        get() = viewEffects

    private val userInteractions: SingleEventLiveData<UserInteraction> =
        SingleEventLiveData<UserInteraction>()
    /**
     * Collects the orders from every loaded page and is cleared only on Reset.
     */
    private val closedOrders = mutableListOf<OrderItemModel>()
    private val ordersResource: MutableLiveData<Resource<OrdersPresentationResponse>?> =
        MutableLiveData()
    private val viewEvents: MediatorLiveData<UiState.ScreenState> = MediatorLiveData()
    private val viewEffects: SingleEventLiveData<UiState.Effect> = SingleEventLiveData()
    private val lastResource: MediatorLiveData<Resource<OrdersPresentationResponse>> = MediatorLiveData()
    /**
     * Replaced with a new default instance on Reset.
     */
    private var pagination:OrderPagination = OrderPagination()

    init {
        viewEvents.addSource(ordersResource) { resource ->
            if (resource?.isLoading == true) {
                // The flag comes from the latest interaction: a load after RequestNextPage is
                // reported as a page load, and one after LoginCheck, Refresh or Reset as a
                // full-screen load.
                viewEvents.value = ScreenState.LoadingScreen(userInteractions.value == UserInteraction.RequestNextPage)
            }
            resource?.data?.takeIf { resource?.isSuccess == true }?.let { ordersResponse ->
                trackScreen()
                // An empty response on the first page means there are no closed orders at all
                val screenState  = ordersResponse.takeIf {
                    (!it.orders.isNullOrEmpty()).or(pagination.nextPage != FIRST_PAGE)
                }?.let {
                    // Pagination is updated only on this branch, so an empty first page leaves it
                    // unchanged.
                    pagination.updateFromModel(ordersResponse.paginationInfo)
                    closedOrders.addAll(ordersResponse.orders?: emptyList())
                    // firstPage is true when the response reports page one.
                    ScreenState.SuccessScreen(closedOrders,
                        ordersResponse.paginationInfo?.currentPage==FIRST_PAGE
                    )
                } ?: ScreenState.EmptyState

                viewEvents.value = screenState
                // Tracked for an empty result or the first page, not for later pages
                if(ordersResponse.orders.isNullOrEmpty().or(ordersResponse.paginationInfo?.currentPage==FIRST_PAGE)){
                    appTracker.trackViewClosedOrders(ordersResponse.paginationInfo?.totalNumberOfOrders ?: 0)
                }
            }
            resource.takeIf { it?.isError==true }?.also {
                lastResource.value = it
                // Errors are kept in lastResource. NOT_LOGGED_IN becomes LoginRequired, and any
                // other error becomes an ErrorScreen flagged by whether the last interaction was
                // RequestNextPage.
                viewEvents.value = if (it.code == NOT_LOGGED_IN) ScreenState.LoginRequired else ScreenState.ErrorScreen(it, userInteractions.value == UserInteraction.RequestNextPage)

            }
        }

        viewEffects.addSource(userInteractions) {
            when(it){
                UserInteraction.LoginCheck -> {
                    if (authenticator.isLoggedIn()) {
                        // Without forceRefresh this fetches only while ordersResource is still
                        // null, so repeated login checks do not reload.
                        requestOrders()
                    } else {
                        viewEvents.postValue(ScreenState.LoginRequired)
                    }
                }
                is UserInteraction.NavigateToDetails -> viewEffects.value=
                    UiState.Effect.GoToDetails(it.orderItem)
                UserInteraction.Dismiss -> viewEffects.value=
                    UiState.Effect.Finish
                UserInteraction.TrackScreen -> trackScreen()
                UserInteraction.RequestNextPage -> {
                    requestOrders(true)
                    // The spinner is shown only when orders already exist and pages remain; with
                    // nextPage 3 and totalPages 2, no effect is sent.
                    if (closedOrders.isNotEmpty().and(pagination.nextPage <= pagination.totalPages)){
                        viewEffects.value= UiState.Effect.ShowPaginationLoading(true)
                    }
                }

                UserInteraction.Refresh -> {
                    requestOrders(forceRefresh = true)
                }

                // Clearing first means the next SuccessScreen holds only freshly loaded orders.
                UserInteraction.Reset -> {
                    closedOrders.clear()
                    pagination = OrderPagination()
                    requestOrders(true)
                }

                null -> {}
            }
        }

    }

    private fun trackScreen() {
        ordersResource.value?.data?.trackingInfo?.also {
            appTracker.trackCurrentScreen(it)
        }
    }

    // Requests only when nothing was loaded yet or a reload is forced, and pages remain
    private fun requestOrders(forceRefresh:Boolean=false) {
        // Example: a LoginCheck after data has loaded finds ordersResource non-null and
        // forceRefresh false, so nothing is fetched.
        if (ordersResource.value == null || forceRefresh) {
            if (pagination.nextPage <= pagination.totalPages) {
                viewModelScope.launch(dispatcher) {
                    // Every emission, whether loading, success or error, is posted for the
                    // viewEvents source.
                    fetchClosedOrdersUseCase.invoke(pagination.nextPage).apply {
                        collect {
                            // A finished emission hides the pagination spinner; a null emission
                            // does not.
                            if(it?.isLoading == false){
                                viewEffects.postValue(UiState.Effect.ShowPaginationLoading(false))
                            }
                            ordersResource.postValue(it)
                        }
                    }
                }
            }
        }
    }

    companion object{
        private const val NOT_LOGGED_IN = 231
        /**
         * Compared with pagination.nextPage and with the response's currentPage.
         */
        private const val FIRST_PAGE = 1
    }

}
