/*
 * Adapts a Kotlin lambda to the chat library's Async.ResultHandler, calling it with the async and
 * its result.
 */
package app.livechat2

import com.salesforce.android.service.common.utilities.control.Async

internal class AsyncCallbackHandler(private val function: (async: Async<*>, result: Any?) -> Unit): Async.ResultHandler<Any?> {

    override fun handleResult(async: Async<*>, result: Any?) {
        function.invoke(async, result)
    }

}
