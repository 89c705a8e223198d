package com.mobile.jalrotor.order.status

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jdomain.model.orders.OrderStatusPresentationResponse

/**
 * Contract between the order status screen and its ViewModel: user interactions go in, screen
 * states and one-off navigation events come out.
 */
sealed class OrderStatusContract {

    /**
     * User interactions
     */
    sealed class UserInteraction : OrderStatusContract() {
        /**
         * The ViewModel handles this and InitPageAfterLoginEvent the same way, by requesting the
         * status for orderNumber.
         */
        data class InitPageEvent(val orderNumber: Long) : UserInteraction()
        data class InitPageAfterLoginEvent(val orderNumber: Long) : UserInteraction()
        object RetryEvent : UserInteraction()
        object BackEvent : UserInteraction()
    }

    /**
     * Outputs
     */
    sealed class OrderStatusOutput : OrderStatusContract() {
        /**
         * Depending on the current state, the view can be for example a loading screen, error screen or success screen
         * It allows a changing UI based on the current Request
        */
        sealed class ScreenState : OrderStatusOutput() {
            object LoadingScreen : ScreenState()
            /**
             * errorCode is 0 when the failed result carries no code.
             */
            data class ErrorScreen(val errorCode: Int) : ScreenState()
            data class WrongAccountScreen(val firstName: String) : ScreenState()
            data class SuccessScreen(val orderStatus: OrderStatusPresentationResponse) : ScreenState()
            object EmptyScreen : ScreenState()
        }

        /**
         * Depending on the current event, the view can be for example, navigate to another screen
         * NavigationEvent is only called once from the ViewModel until an update is required
         * It allows a changing UI based on the current interaction of the user
         */
        sealed class NavigationEvent : OrderStatusOutput() {
            object CloseScreen : NavigationEvent()
            data class GoToMoreDetails(val url: String?) : NavigationEvent()
        }
    }

    /**
     * Api of the ViewModel
     */
    interface OrderStatusViewModelApi {
        val screenStates: MediatorLiveData<OrderStatusOutput.ScreenState>
        /**
         * Each navigation event is delivered once, so it does not replay after a configuration
         * change.
         */
        val navigationEvents: SingleEventLiveData<OrderStatusOutput.NavigationEvent>
        fun onUserInteraction(userInteraction: UserInteraction)
    }
}
