/*
 * Once a page finishes loading, runs the activity's JavaScript in the activity's own bound WebView
 * (not the `webView` argument) with a LiveChatValueCallback, and only then asks the activity to
 * register the device for push notifications.
 */
package com.mobile.livechat

import android.webkit.WebView
import android.webkit.WebViewClient
import app.livechat.LiveChatValueCallback

/**
 * Receive callbacks when a page has finished loading in the [WebView].
 */
class LiveChatWebViewClient(private val activity: LiveChatActivity): WebViewClient() {
    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        activity.binding.webView.evaluateJavascript(activity.javascript, LiveChatValueCallback())
        activity.registerDeviceForPushNotifications()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
