package com.mobile.jpaydelivery

abstract class JPayDeliveryContract {

    sealed class ViewState : JPayDeliveryContract() {
        sealed class Screen : ViewState() {
            data class SuccessScreen(val url: String) : Screen()
            data class ErrorScreen(val errorCode: Int) : Screen()
            object Loading : Screen()
            /**
             * Sent for error code 231 instead of ErrorScreen.
             */
            object Hidden : Screen()
        }
    }

    sealed class Action {
        data class NonceUrl(val url: String) : Action()
    }
}
