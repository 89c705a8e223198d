package com.bririmex.sdk

/**
 * create builds this only with a non-null body and a non-204 code.
 */
data class ApiSuccessResponse<T>(
    val body: T,
    val code: Int
) : ApiResponse<T>()
