/*
 * A closed set of one-off outcomes for the checkout summary screen: messages, navigation targets
 * with no data, and navigation targets that carry the data the next screen needs. The class is
 * sealed, so a `when` over it can be exhaustive. The nested EventErrorBase branch is part of that
 * set too.
 */
package com.mobile.jcheckout.summary

import com.mobile.remote.model.jcheckout.createOrder.CheckoutPaymentCreateOrderModel
import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel

sealed class SummaryEffect {
    /**
     * The message may be null. Two instances holding the same text are equal, because these are
     * data classes.
     */
    data class ShowErrorMessage(val message: String?) : SummaryEffect()
    data class ShowSuccessMessage(val message: String?) : SummaryEffect()
    /**
     * Targets with no payload are objects, so each one is a single shared instance.
     */
    object GoToSelectAddress : SummaryEffect()
    object GoToCreateAddress : SummaryEffect()
    object GoToPayment : SummaryEffect()
    /**
     * Payment again, with the summary taken off the back stack.
     */
    object GoToPaymentPopUp : SummaryEffect()
    object GoToShipping : SummaryEffect()
    /**
     * Shipping again, with the summary taken off the back stack.
     */
    object GoToShippingPopUp : SummaryEffect()
    object GoToRalreTix : SummaryEffect()
    object GoToVouchers : SummaryEffect()
    object GoToLogin : SummaryEffect()
    object GoToCart : SummaryEffect()
    object GoToCheckoutComplete : SummaryEffect()
    object GoToShop : SummaryEffect()
    /**
     * Unlike GoToCart, this carries a nullable error text with the cart navigation.
     */
    data class GoToCartWithErrorMessage(val errorMessage: String?) : SummaryEffect()
    data class CreateOrderError(val errorMessage: String?) : SummaryEffect()
    data class GoToOrderSuccessPage(val orderId: String) : SummaryEffect()
    /**
     * Both the create-order model and the selected payment string are required here.
     */
    data class GoToExternalPayment(val payment: CheckoutPaymentCreateOrderModel,val selectedPayment: String) : SummaryEffect()
    data class GoToEditAddress(val addressId: Int) : SummaryEffect()
    data class GoToStaticPage(val staticPageId: String, val staticPageTitle: String) : SummaryEffect()
    data class GoToDeliveryType(val deliveryShippingOptions: ChangeDeliveryTypeModel) : SummaryEffect()


    /**
     * This is a nested sealed base, so a `when` over SummaryEffect must cover EventErrorBase or
     * its EventError subclass.
     */
    sealed class EventErrorBase : SummaryEffect() {
        // Carries no resource; every instance is equal to every other one
        class EventError : EventErrorBase() {
            /**
             * Any EventError equals any other. So two instances created separately still count as
             * the same effect wherever equality is checked.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is EventError
            }

            /**
             * The hash comes from the class alone, which keeps it consistent with the equals
             * above.
             */
            override fun hashCode(): Int = EventError::class.hashCode()

            override fun toString(): String = "EventError(res=null)"
        }
    }

}
