/*
 * States of the cancellation screen; FormScreen may hold a null response when no form has loaded,
 * and ErrorScreen carries the failed load's code.
 */
package com.mobile.jalrotor.order.cancellation

import cancellation.CancellationOrderPresentationResponse

sealed class ScreenState {
    data class FormScreen(
        val response: CancellationOrderPresentationResponse?,
        val isLoading: Boolean
    ) : ScreenState()

    object GenericError : ScreenState()
    object Loading : ScreenState()
    object Success : ScreenState()
    object Hidden : ScreenState()
    data class ErrorScreen(val errorCode: Int) : ScreenState()
}
