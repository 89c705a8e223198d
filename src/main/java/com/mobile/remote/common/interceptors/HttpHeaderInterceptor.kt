/*
 * Adds identifying headers to each outgoing OkHttp request and then passes it down the chain. The
 * User-Agent combines the system agent, the shop path and the app version, and the version is also
 * sent on its own. The user language is added when one is set, and the stored Airship channel id
 * is sent as Perso-ID. All values are read again on every call from AigRestContract.INSTANCE and
 * the Airship data store.
 */
package com.mobile.remote.common.interceptors

import android.content.Context
import app.context.AppContextHolder
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.newFramework.utils.prefs.AirshipDataStore
import com.mobile.remote.common.configs.AigRestContract
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.analytics.StringUtils
import java.lang.ref.WeakReference

@Instrumented
class HttpHeaderInterceptor(
    context: Context,
): Interceptor {

    /**
     * orEmpty stops the template from printing "null" when the property is unset.
     */
    private val userAgent = System.getProperty("http.agent").orEmpty()
    /**
     * A weak reference means the interceptor does not keep the context alive, so get() may return
     * null.
     */
    private val contextRef = WeakReference(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder: Request.Builder = chain.request().newBuilder()

        val shopPath = AigRestContract.INSTANCE.shopPath
        val versionCode = DeviceInfoHelper.getAppVersion(contextRef.get())

        // For example, agent "Dalvik/2.1.0", shopPath "ng" and version "123" give "Dalvik/2.1.0 ng
        // GaltetiaApp/123".
        requestBuilder.header("User-Agent", "$userAgent $shopPath GaltetiaApp/$versionCode")
        // header() replaces any existing value under the same name instead of appending one.
        requestBuilder.header("x-app-version", versionCode.toString())

        val userLanguage = AigRestContract.INSTANCE.language
        // The header is skipped when the language is null or empty.
        if (StringUtils.isNotNullOrEmpty(userLanguage)) {
            requestBuilder.header("User-Language", userLanguage)
        }

        requestBuilder.apply {
            val airshipDataStore = AirshipDataStore.getInstance(AppContextHolder.application.applicationContext)
            // runBlocking blocks the OkHttp calling thread until the store's first emission, with
            // "" as the default when no channel id is stored.
            val persoId = runBlocking {
                airshipDataStore.getData(AirshipDataStore.PreferencesKeys.AIRSHIP_CHANNEL_ID, "")
                    .first()
            }
            header("Perso-ID", persoId)
        }

        // The request is built through the New Relic helper so that the call is instrumented.
        return chain.proceed(OkHttp3Instrumentation.build(requestBuilder))
    }
}
