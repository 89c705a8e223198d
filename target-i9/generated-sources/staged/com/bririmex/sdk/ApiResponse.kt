package com.bririmex.sdk

import retrofit2.Response

sealed class ApiResponse<T> {
    companion object {
        /**
         * Thrown failures get code 600, which lies outside the HTTP status range.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(
                error.message ?: "Network call onFailure throwable error", 600
            )
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            var data: ApiResponse<T>
            if (response.isSuccessful) {
                val body = response.body()
                // A successful reply with no body, or a 204, becomes empty, so success always
                // holds a non-null body.
                if (body == null || response.code() == 204) {
                    data = ApiEmptyResponse<T>()
                } else {
                    data = ApiSuccessResponse(
                        body, response.code()
                    )
                }
            } else if (response.code() == 503) {
                data = ApiDisableResponse("Api Disabled", response.code())
            } else {
                var msg = response.errorBody()?.string()
                // A missing or empty error body falls back to the HTTP status message.
                val errorMsg = if (msg == null || msg.isEmpty()) {
                    response.message()
                } else {
                    msg
                }
                if (errorMsg == null) {
                    data = ApiErrorResponse("Api response unknown error", response.code())
                } else {
                    data = ApiErrorResponse(errorMsg, response.code())
                }

            }
            return data
        }
    }
}
