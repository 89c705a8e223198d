package com.bririmex.sdk

/**
 * ApiResponse.create builds this only for HTTP 503 replies.
 */
data class ApiDisableResponse<T>(
    val errorMessage: String,
    val code: Int
) : ApiResponse<T>()
