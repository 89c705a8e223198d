package app.tracking2

import app.analytics.CrashReporter
import com.newrelic.agent.android.instrumentation.Instrumented
import network.FormRequestBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 *
 * Tracking event sender implementation based on [OkHttpClient].
 *
 */
@Instrumented
public class OkHttpTrackingSender(private val client: OkHttpClient) : TrackingSender {

    /**
     * Uses a blocking execute, so this must not run on the main thread.
     */
    override fun sendTrackingEvent(values: List<Pair<String, String>>, url: String) {

        // Any failure is logged and swallowed, so callers never see an exception.
        try {
            val newKeys = ArrayList<String>()
            val newValues = ArrayList<String>()

            // newKeys and newValues stay index-aligned for FormRequestBody.
            values.map {

                // Characters that get percent-encoded in both keys and values.
                val charset = " \"':;<=>@[]^`{}|/\\?#&!$(),~"

                val k = it.first
                val v = it.second

                // encode

                val encodedKey = HttpUrl.Companion.canonicalize(k, 0, k.length, charset, true, false, true, false, null)
                newKeys.add(encodedKey)

                val encodedValue = HttpUrl.Companion.canonicalize(v, 0, v.length, charset, true, false, true, false, null)
                newValues.add(encodedValue)
            }

            // create request

            val request = Request.Builder()
                .url(url)
                .addHeader("Request-Type", "MDS-Tracking")
                .post(FormRequestBody(newKeys, newValues))
                .build()

            val response = client
                .newCall(request)
                .execute()

            // Only closes the response; its content is ignored.
            response.use {
                // do nothing
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }
}
