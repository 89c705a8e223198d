/*
 * States a seller screen renders: loading, empty, initial, an integer error code, or a successful
 * response.
 */
package com.mobile.jalrotor.calnolor

import com.mobile.domain.model.calnoLor.CalnoLorResponse

sealed class CalnoLorState {

    object LoadingState : CalnoLorState()

    object EmptyState : CalnoLorState()

    object InitialState : CalnoLorState()

    data class ErrorState(val errorCode: Int) : CalnoLorState()

    data class SuccessState(
            val sellerResponse: CalnoLorResponse
    ) : CalnoLorState()
}
