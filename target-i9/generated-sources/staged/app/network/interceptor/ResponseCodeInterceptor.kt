package app.network.interceptor

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class ResponseCodeInterceptor : Interceptor{
    /**
     * -1 passes responses through. Any other value replaces the status code of every response and
     * keeps headers and body.
     */
    var responseCode = -1
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.proceed(chain.request())

        return when {
            responseCode != -1 -> original.newBuilder().code(responseCode).build()
            else -> original
        }
    }



}
