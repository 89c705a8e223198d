package com.mobile.jdomain.common

import app.analytics.CrashReporter
import ads.AdsDataSource

import com.mobile.newFramework.pojo.BaseResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import java.util.HashMap

/**
 * Emits loading first, then one success or error. A null successMessage on success stays null;
 * failures end in the catch below.
 */
fun <T> performRequestData(function: suspend() -> BaseResponse<out T>): Flow<Resource<T>> = flow {
    emit(Resource.loading<T>())
    val response = function.invoke()

    if (response.hadSuccess()) {
        // Tracking is only overwritten when the response carries it.
        response?.session?.abTests?.tracking?.let { AdsDataSource.tracking = it }

        emit(
            Resource<T>(
                status = Resource.Status.SUCCESS,
                data = response?.metadata,
                message = response?.successMessage,
                code = null,
                errorMessages = response?.errorMessages,
                validateMessages = null,
                total = null,
                serverTime = response?.session?.serverTime,
                prime = response.session?.isPrime
            )
        )
    } else if (!response.hadSuccess()) {
        // Code 231 is also reported to the crash reporter, but the error is still emitted as
        // usual.
        if (response.error.code == 231)
            CrashReporter.recordException(Throwable("performRequestData customer not logged in error"))

        emit(
            Resource.errorWithData(
                response.error.message.orEmpty(),
                response.error.code,
                response?.metadata,
                response?.errorMessages,
                response?.validateMessages
            )
        )
    }
}.catch {
    // Any failure while requesting is reported as an error with code 101
    emit(Resource.errorWithData<T>("", 101, null, HashMap(), HashMap<String, String>()))
}

/**
 * Emits no loading state and does not report code 231. Exceptions reach the caller; a null
 * successMessage on success stays null.
 */
suspend fun <T> toResource(function: suspend () -> BaseResponse<T>): Resource<T> {
    val response = function.invoke()
    return if (response.hadSuccess()) {
        response?.session?.abTests?.tracking?.let { AdsDataSource.tracking = it }

        Resource(
            Resource.Status.SUCCESS,
            response?.metadata,
            response?.successMessage,
            null,
            response?.errorMessages,
            null,
            null,
            response?.session?.serverTime,
            response?.session?.isPrime
        )
    } else {
        Resource.errorWithData(
            response.error.message.orEmpty(),
            response.error.code,
            response?.metadata,
            response?.errorMessages,
            response?.validateMessages
        )
    }
}
