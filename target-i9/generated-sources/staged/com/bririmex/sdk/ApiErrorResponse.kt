package com.bririmex.sdk

/**
 * The code is the HTTP status, or 600 for thrown failures.
 */
data class ApiErrorResponse<T>(
        val errorMessage: String,
        val code: Int
) : ApiResponse<T>()
