package com.mobile.stockreminder

import com.mobile.jdomain.common.Resource

sealed class StockReminderEvent {
    data class ErrorEvent(val res: Resource<Void>) : StockReminderEvent()
    data class SuccessEvent(val res: Resource<Void>) : StockReminderEvent()
    data class ErrorForm(val types: List<ErrorType>) : StockReminderEvent() {
        sealed class ErrorType {
            object NameError: ErrorType()
            object EmailError: ErrorType()
            /**
             * Validation also raises this when no variation is selected.
             */
            object UnknownError: ErrorType()
            object NetworkError : ErrorType()
        }
    }
}
