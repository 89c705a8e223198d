/*
 * Turns user interactions into order-status fetches and navigation events, and turns fetch results
 * into screen states. onUserInteraction writes into userInteractions, and the callback registered
 * on navigationEvents reads it, starting requestOrderStatus for the two init events or emitting
 * CloseScreen on back. Each fetch result is posted into orderStatusResult, and screenStates maps
 * every Resource to a loading, error or success screen.
 */
package com.mobile.jalrotor.order.status

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import com.mobile.authenticator.Authenticator
import com.mobile.jalrotor.order.status.OrderStatusContract.OrderStatusOutput
import com.mobile.jalrotor.order.status.OrderStatusContract.UserInteraction
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.model.orders.OrderStatusPresentationResponse
import com.mobile.tracking.gtm.AppTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import usecases.UseCase

class OrderStatusViewModel constructor(
    private val fetchOrderStatusUseCase: UseCase,
    private val authenticator: Authenticator,
    private val appTracker: AppTracker,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), OrderStatusContract.OrderStatusViewModelApi {

    /**
     * Interactions pushed here are acted on only inside the navigationEvents source callback.
     */
    private val userInteractions = SingleEventLiveData<UserInteraction>()

    /**
     * Written with postValue from the fetch coroutine, because the injected dispatcher may run off
     * the main thread.
     */
    private val orderStatusResult = MutableLiveData<Resource<OrderStatusPresentationResponse>>()
    private val orderStatusState = MediatorLiveData<Resource<OrderStatusPresentationResponse>>()

    /**
     * Transforms the state into user friendly behaviour
     */
    override val screenStates = MediatorLiveData<OrderStatusOutput.ScreenState>().also { mediator ->
        mediator.addSource(orderStatusResult) { resource ->
            when {
                resource.isLoading -> mediator.value = OrderStatusOutput.ScreenState.LoadingScreen
                // A missing error code becomes 0, so an error Resource with code null yields
                // ErrorScreen(0).
                resource.isError -> mediator.value =
                    OrderStatusOutput.ScreenState.ErrorScreen(resource.code?.toInt() ?: 0)
                // A success with null data sets no value, so the previous screen stays visible.
                resource.isSuccess -> resource.data?.let {
                    mediator.value = OrderStatusOutput.ScreenState.SuccessScreen(it)
                }
            }
        }
    }

    /**
     * Transforms user interactions into navigation events
     */
    override val navigationEvents: SingleEventLiveData<OrderStatusOutput.NavigationEvent> = SingleEventLiveData<OrderStatusOutput.NavigationEvent>().also {
        it.addSource(userInteractions) { userInteraction ->
            when (userInteraction) {
                is UserInteraction.InitPageEvent -> requestOrderStatus(userInteraction.orderNumber)
                is UserInteraction.InitPageAfterLoginEvent -> requestOrderStatus(userInteraction.orderNumber)
                UserInteraction.BackEvent ->
                    navigationEvents.value = OrderStatusOutput.NavigationEvent.CloseScreen
                UserInteraction.RetryEvent -> Unit
            }
        }
    }

    override fun onUserInteraction(userInteraction: UserInteraction) {
        userInteractions.value = userInteraction
    }

    /**
     * A new fetch starts only when no result exists yet or the last one was not a success. After a
     * success, a later InitPageAfterLoginEvent keeps the cached result. While loading or after an
     * error, every call launches another collection.
     */
    fun requestOrderStatus(orderNumber: Long) {
        val orderStatusValue = orderStatusResult.value
        if (orderStatusValue == null || !orderStatusValue.isSuccess) {
            viewModelScope.launch(dispatcher) {
                fetchOrderStatusUseCase.invoke(orderNumber).collect { orderStatusResult.postValue(it) }
            }
        }
    }
}
