/*
 * Logs each outgoing request's URL and parameters to CrashReporter before passing it on unchanged.
 * Query parameters and URL-encoded form fields are gathered into one map, with values masked when
 * the request is tagged CENSORED or targets a customer path. Exceptions from the rest of the chain
 * are recorded and rethrown.
 */
package app.network.interceptor

import app.analytics.CrashReporter
import com.mobile.remote.common.interceptors.LogLevel
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

@Instrumented
class RequestLoggingInterceptor : Interceptor{

    override fun intercept (chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url.toString()

        // Back-in-stock URLs are cut before the first "name" instead of before the query.
        val isBackInStock = originalRequest.url.encodedPath.startsWith(("/mobapi/v2.22/catalog/backinstock/"))

        // substringBefore returns the whole string when the delimiter is absent, so URLs without
        // "?" are logged in full.
        CrashReporter.log("QA Request", if(isBackInStock) originalUrl.substringBefore("name") else originalUrl.substringBefore("?"), false)
        val urlsToAnonymous = listOf("/customer/")
        // Values are masked if either rule applies: a CENSORED LogLevel tag, or "/customer/"
        // anywhere in the URL.
        val shouldLogSensibleData = originalRequest.tag(LogLevel::class.java) != LogLevel.CENSORED && urlsToAnonymous.none { url -> originalUrl.contains(url) }

        val listToLog = HashMap<String, List<String?>>()
        // Only parameters with at least one value are kept; a repeated name keeps all its values
        // as one list.
        originalRequest.url.queryParameterNames.forEach { name ->
            originalRequest.url.queryParameterValues(name).takeIf {values -> values.isNotEmpty() }?.let { values ->
                listToLog[name] = if(shouldLogSensibleData) values else listOf("********")
            }
        }


        val urlencodedForm = originalRequest.body?.contentType()
        // A missing body gives the string "null", so only requests whose content type prints
        // exactly as form-urlencoded are read.
        if (urlencodedForm.toString() == "application/x-www-form-urlencoded") {
            val buffer = Buffer()
            // The body is written into a separate buffer for reading, and the request sent on is
            // originalRequest itself.
            originalRequest.newBuilder().build().body?.writeTo(buffer)
            buffer.readUtf8().split("&").forEach {
                // Each "key=value" pair is split at its first "="; values stay URL-encoded, and a
                // form field overwrites a query parameter of the same name.
                listToLog[it.substringBefore("=")] = if(shouldLogSensibleData) listOf(it.substringAfter("=")) else listOf("********")
            }
        }

        when {
            listToLog.isNotEmpty() -> CrashReporter.log("QA Request Params", listToLog.toString(), false)
        }
        val result = try {
             chain.proceed(originalRequest)
        }catch (e: Exception){
            // Records the failure and rethrows it, so callers still see the original exception.
            CrashReporter.recordException(e)
            throw e
        }
        return result
    }
}
