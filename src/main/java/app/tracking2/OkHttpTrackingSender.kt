package app.tracking2

import app.analytics.CrashReporter
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.FormBody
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
            // FormBody percent-encodes each name and value with the form encode set
            // (" \"':;<=>@[]^`{}|/\\?#&!$(),~"), in the order given.
            val form = FormBody.Builder()
            values.forEach { form.add(it.first, it.second) }

            // create request

            val request = Request.Builder()
                .url(url)
                .addHeader("Request-Type", "MDS-Tracking")
                .post(form.build())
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
