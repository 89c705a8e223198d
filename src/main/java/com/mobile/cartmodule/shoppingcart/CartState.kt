package com.mobile.cartmodule.shoppingcart

import checkout.CheckoutData
import com.mobile.newFramework.objects.checkout.CheckoutStepStart
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.newFramework.objects.common.WidgetValues

sealed class CartState {
    object LoadingState : CartState()
    /**
     * widgetValues can be null: recommendation updates post it as null with isRecommendations
     * true.
     */
    data class SuccessState(
        val widgetSections: MutableList<WidgetSection>,
        val widgetValues: WidgetValues?,
        val isRecommendations: Boolean
    ) : CartState() {
        /**
         * Where the checkout bar leads, from its target: "multistep::<step>" opens the old multi-step
         * checkout at that step, any other target the new checkout at its step ("checkout::summary").
         */
        fun getCheckOutNavigation() = CheckoutStepStart().apply {
            val target = widgetSections.findLast { it.type == "checkout_bar" }?.target.orEmpty()
            val step = target.substringAfter("::", "summary")
            if (target.startsWith("multistep::")) {
                multiStepEntity = CheckoutStepStart.MultiStepEntity().apply { nextStep = step }
            } else {
                checkoutRedirectModuleModel = CheckoutData(step, false)
            }
        }
    }

    data class ErrorState(val errorCode: Int) : CartState()
}
