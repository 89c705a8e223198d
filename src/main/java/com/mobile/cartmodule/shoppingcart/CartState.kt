package com.mobile.cartmodule.shoppingcart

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
    ) : CartState()

    data class ErrorState(val errorCode: Int) : CartState()
}
