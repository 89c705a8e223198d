/*
 * Receives the checkout fail page's text from JavaScript and parses it as JSON. Whether or not
 * parsing succeeds, it then posts showMessage(null) to the main thread.
 */
package webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import app.analytics.CrashReporter
import app.analytics.Logger2

import app.presentation.ProductViewContract

import org.json.JSONException
import org.json.JSONObject

/**
 * Class to declare methods of this class as callable from javascript.
 */
class JavascriptBridge(val actions: ProductViewContract) {

    @JavascriptInterface
    fun processContentFail(content: String) {
        try {
            Logger2.logStackTrace()
            val jsonObject = JSONObject(content)
            // getBoolean throws JSONException if "success" is missing, and that lands in the catch
            // block below.
            if (jsonObject.getBoolean("success") == false) {
                val messages = jsonObject.getJSONObject("messages")
                val errors = messages.getJSONArray("error")
                errors.getJSONObject(0)
            }
        } catch (e: JSONException) {
            Logger2.logException("json parse exception:", e)
            CrashReporter.recordException(e)
        }
        // WebView calls JavascriptInterface methods off the UI thread, so the UI call is posted to
        // the main looper.
        val handler = Handler(Looper.getMainLooper())
        handler.post { actions.showMessage(null) }
    }
}
