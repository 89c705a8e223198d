package com.mobile.jdomain.state

/**
 * Loading, content or error of a value fetched in steps. A failure may still carry the last data.
 */
sealed class LceState<out T> {
    object Loading : LceState<Nothing>()
    data class Success<T>(val data: T?) : LceState<T>()
    data class Failure<T>(val data: T?, val error: Throwable? = null) : LceState<T>()
}
