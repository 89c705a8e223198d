package com.galtetia.internal.remote.data

/**
 * Error uses Nothing, so with out variance it fits any ApiResult<T>.
 */
sealed class ApiResult<out T : Any> {
    data class Success<out T : Any>(val data: T) : ApiResult<T>()
    data class Error(val exception: Exception) : ApiResult<Nothing>()
}
