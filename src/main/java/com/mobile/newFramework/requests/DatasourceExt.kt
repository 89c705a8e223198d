package com.mobile.newFramework.requests

import com.mobile.newFramework.pojo.BaseResponse
import com.mobile.newFramework.rest.errors.AigErrorHandler
import com.mobile.newFramework.utils.cache.AbTestCache
import java.util.concurrent.CancellationException

suspend fun <T> safeApiCall(
        function: suspend () -> BaseResponse<T>
): BaseResponse<T> = try {
    function.invoke().apply {
        if (!hadSuccess()) {
            error = AigErrorHandler.from(this, null)
        }
        if (hadSuccess()) {
            val list = session?.abTests?.experiments
            AbTestCache.saveAbTest(list)
            initialize()
        }
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    // Other exceptions are not rethrown; they come back as an empty response that holds only the
    // error.
    BaseResponse<T>().apply {
        this.error = AigErrorHandler.from(e, null)
    }
}
