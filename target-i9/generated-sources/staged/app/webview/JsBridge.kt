package app.webview

import android.webkit.JavascriptInterface
import app.analytics.Logger2

class JsBridge (private val innerInterface: ContentFailListener){

    /**
     * The annotation exposes this method to page JavaScript. The content argument is ignored and
     * only the failure is forwarded.
     */
    @JavascriptInterface
    @Suppress("unused")
    fun processContentFail(content: String) {
        Logger2.logStackTrace()
        innerInterface.onContentFailed()
    }

}
