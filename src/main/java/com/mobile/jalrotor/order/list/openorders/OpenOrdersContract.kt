/*
 * Defines the messages that pass between the open-orders screen and its view model. DeleteAddress
 * values carry user input in, Screen values describe the state to render, and Effect values carry
 * one-off actions. FetchOrder joins them: the view sends input through onUserInteraction, then
 * observes screenEvents for state and effectEvents for effects.
 */
package com.mobile.jalrotor.order.list.openorders

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.jdomain.model.orders.OrdersPresentationResponse

sealed class OpenOrdersContract {

    sealed class DeleteAddress : OpenOrdersContract() {
        object OnResume : OpenOrdersContract.DeleteAddress()
        object OnLoadInitial : OpenOrdersContract.DeleteAddress()
        object ClearAndReload : OpenOrdersContract.DeleteAddress()
        object LoadNextPage : OpenOrdersContract.DeleteAddress()
        object Retry : OpenOrdersContract.DeleteAddress()
        object Dismiss : OpenOrdersContract.DeleteAddress()
        data class NavigateToDetails(val orderItem: OrderItemModel) : OpenOrdersContract.DeleteAddress()
    }

    interface FetchOrder {
        fun onUserInteraction(userInteraction: OpenOrdersContract.DeleteAddress)
        fun effectEvents(): SingleEventLiveData<FetchRecommendationsBoughtTogether.Effect>
        fun screenEvents(): MediatorLiveData<FetchRecommendationsBoughtTogether.Screen>
    }

    sealed class FetchRecommendationsBoughtTogether : OpenOrdersContract() {

        sealed class Screen : FetchRecommendationsBoughtTogether() {
            object SessionExpiredScreen : Screen()
            object NoOrdersScreen : Screen()
            /**
             * The view model sets isPaginationError to true when the latest input before the
             * failure was LoadNextPage.
             */
            data class ErrorScreen(
                val resource: Resource<OrdersPresentationResponse>,
                val isPaginationError: Boolean
            ) : Screen()

            /**
             * isPaginationRequest is true only when the latest input was LoadNextPage.
             */
            data class LoadingScreen(
                val isPaginationRequest: Boolean
            ) : Screen()

            /**
             * openOrders holds every order gathered across pages so far, and firstPage is true
             * when the response reported currentPage 1.
             */
            data class SuccessScreen(val openOrders: List<OrderItemModel>, val firstPage: Boolean) :
                Screen()
        }

        sealed class Effect : FetchRecommendationsBoughtTogether() {
            /**
             * The view model posts true after a next-page request when another page remains, and
             * false once a request yields a non-loading result.
             */
            data class ShowPaginationLoading(val shouldShowPagination: Boolean) : Effect()
            data class GoToDetails(val orderItem: OrderItemModel) : Effect()
            object HideLoading : Effect()
        }
    }
}
