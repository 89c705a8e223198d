package com.mobile.jalrotor.order.returnweb

sealed class WebOrderReturnViewState {

    /**
     * Internal placeholder the view model filters out.
     */
    internal object DefaultState : WebOrderReturnViewState()
    /**
     * Each navigation state either ends the screen or shows the error page.
     */
    sealed class NavigationState : WebOrderReturnViewState() {
        object CloseState : NavigationState()
        object SuccessState : NavigationState()
        object UnconfiguredState : NavigationState()
        object ShowErrorState : NavigationState()
    }
}
