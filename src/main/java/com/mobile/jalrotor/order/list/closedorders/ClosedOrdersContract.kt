/*
 * Defines what the closed-orders screen and its view model exchange. The view sends user
 * interactions through onUserInteraction, and the view model answers with lasting screen states on
 * events and one-shot effects on effects.
 */
package com.mobile.jalrotor.order.list.closedorders

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.jdomain.model.orders.OrdersPresentationResponse

sealed class ClosedOrdersContract {

    interface ViewModelContract {
        val events: MediatorLiveData<UiState.ScreenState>
        val effects:SingleEventLiveData<UiState.Effect>
        fun onUserInteraction(userInteraction: UserInteraction)
    }

    sealed class UserInteraction : ClosedOrdersContract() {
        data class NavigateToDetails(val orderItem: OrderItemModel) : UserInteraction()
        object Dismiss : UserInteraction()
        object TrackScreen: UserInteraction()
        object RequestNextPage : UserInteraction()
        object LoginCheck:UserInteraction()
        object Refresh:UserInteraction()
        object Reset:UserInteraction()
    }

    sealed class UiState : ClosedOrdersContract() {
        sealed class ScreenState : UiState(){
            /**
             * True when the load was started by a next-page request rather than a full load.
             */
            data class LoadingScreen(val isPaginationRequest: Boolean) : ScreenState()
            object LoginRequired : ScreenState()
            /**
             * closedOrders holds every page appended so far, and firstPage is true when the
             * response reports page one.
             */
            data class SuccessScreen(val closedOrders: List<OrderItemModel>, val firstPage: Boolean) : ScreenState()
            object EmptyState : ScreenState()
            /**
             * isPaginationError is true when the failed load followed a next-page request.
             */
            data class ErrorScreen(val resource: Resource<OrdersPresentationResponse>,  val isPaginationError: Boolean) : ScreenState()
        }

        sealed class Effect : UiState(){
            /**
             * Sent as true when a next page is requested, and as false once a fetch emission is no
             * longer loading.
             */
            data class ShowPaginationLoading(val shouldShowPagination:Boolean):Effect()
            data class GoToDetails(val orderItem: OrderItemModel): Effect()
            object Finish :Effect()

        }
    }
}
