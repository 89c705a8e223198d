/*
 * Describes an order details screen as one sealed hierarchy. The view reports user actions as
 * OrderDetailsEvent values through onEvent. The view model answers on two channels: ScreenState
 * values in state, and OrderDetailsEffect values such as navigation targets, popups and cart
 * messages in effects. Idle stands apart and is passed only to resetToIdle.
 */
package com.mobile.jalrotor.order.details

import androidx.lifecycle.MediatorLiveData
import app.livedata.SingleEventLiveData
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.model.orders.OrderActionModel
import com.mobile.jdomain.model.orders.OrderDetailsPresentationResponse
import com.mobile.jdomain.model.orders.OrderItemModel
import com.mobile.jdomain.model.orders.OrderSalesItemModel
import com.mobile.newFramework.objects.cart.CartActionResponse
import com.mobile.newFramework.objects.product.pojo.CrossSell
import com.mobile.newFramework.objects.product.pojo.ProductComplete

/**
 * States, events and Idle share this root type, so a when over OrderDetailsContract can cover all
 * three groups.
 */
sealed class OrderDetailsContract{
    sealed class OrderDetailsState : OrderDetailsContract() {
        /**
         * Effects are a subtype of OrderDetailsState, but the interface types keep them apart from
         * ScreenState, so they travel only through effects.
         */
        sealed class OrderDetailsEffect : OrderDetailsState() {
            object Close : OrderDetailsEffect()
            object Dismiss : OrderDetailsEffect()



            /**
             * crossSell defaults to null, so a caller can build this message from the cart
             * Resource alone.
             */
            data class AddToCartMessage(
                val res: Resource<CartActionResponse>,
                val crossSell: CrossSell? = null
            ) : OrderDetailsEffect()

            data class GoToPDV(val sku: String) : OrderDetailsEffect()

            data class GoToOrderStatus(val itemNumber: Long) : OrderDetailsEffect()

            data class GoToOrderReturn(val url: String?) : OrderDetailsEffect()

            data class GoToOrderCancellation(val salesItem: OrderSalesItemModel?) : OrderDetailsEffect()

            data class GoToMap(val url: String?) : OrderDetailsEffect()

            data class OpenOrderCancellationPopup(val title: String, val message: String) : OrderDetailsEffect()

            data class OpenReturnPolicyPage(val url: String) : OrderDetailsEffect()

            /** The return policies without a page of their own. */
            object GoToReturnPolicies : OrderDetailsEffect()
        }

        /**
         * Only these subtypes fit the state LiveData, since its type parameter is ScreenState.
         */
        sealed class ScreenState : OrderDetailsState() {
                object Loading : ScreenState()
                data class ErrorScreen(val errorCode: Int) : ScreenState()
                object EmptyScreen : ScreenState()
                data class SuccessScreen(val orderDetails: OrderDetailsPresentationResponse) : ScreenState()
                object Processing : ScreenState()
                data class WrongAccountScreen(val firstName : String) : ScreenState()

        }
    }

    sealed class OrderDetailsEvent : OrderDetailsContract() {
        data class InitPage(val orderNumber: Long) : OrderDetailsEvent()
        object NavigateBack : OrderDetailsEvent()
        data class NavigateToPDV(val sku: String) : OrderDetailsEvent()

        data class NavigateToOrderStatus(val itemNumber: Long) : OrderDetailsEvent()

        /**
         * The product may be null, but simpleSku is always required.
         */
        data class IncreaseQuantityCart(val product: ProductComplete?, val simpleSku: String): OrderDetailsEvent()

        data class NavigateToOrderReturn(val orderReturnAction: OrderActionModel?, val sku: String?) : OrderDetailsEvent()

        data class NavigateToOrderCancellation(val orderItemModel: OrderItemModel) : OrderDetailsEvent()

        /**
         * This url is nullable, while OpenReturnPolicyPage needs a non-null one, so a null url
         * cannot be passed to that effect unchanged.
         */
        data class NavigateToReturnPolicyPage(val url: String?) : OrderDetailsEvent()

        /**
         * It carries the same order number as InitPage and differs only by type.
         */
        data class InitPageAfterLogin(val orderNumber: Long) : OrderDetailsEvent()

        object Refresh : OrderDetailsEvent()

    }

    sealed class Idle : OrderDetailsContract() {
        object IdleState : Idle()

    }

    interface OrderDetailsViewModel2{
        /**
         * It is typed to ScreenState, so effects and Idle values cannot be posted to it.
         */
        val state: MediatorLiveData<OrderDetailsState.ScreenState>
        val effects: SingleEventLiveData<OrderDetailsState.OrderDetailsEffect>
        fun onEvent(event: OrderDetailsEvent)
        fun resetToIdle(event : Idle.IdleState)
    }}
