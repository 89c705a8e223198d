/*
 * Covers the live chat screen in two ways. The first test fetches the country configuration from a
 * local shop server and waits for the web view to load a URL under that server's chat page. The
 * second test needs no server: it calls the web chrome client's file chooser directly, cancels the
 * chooser activity it starts, and checks that the page's callback gets null.
 */
package com.mobile.livechat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.mobile.jdomain.repository.tallevik.TalleVikDependencies
import com.zando.android.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.LocalShop

/** X03: the web chat that the country's configuration names opens on the chat page that the shop hands out. */
@RunWith(RobolectricTestRunner::class)
class LiveChatActivityTest {

    @Test
    fun webChatLoadsTheChatPageOfTheShop() {
        val server = LocalShop.start()
        try {
            // The country configs are fetched before the screen is built, because the screen takes
            // its chat address from them. The assert fails if the fetch reports false.
            assertTrue(runBlocking { TalleVikDependencies.fetchCountryConfigsUseCase.fetchCountryConfigs() })
            val chat = Robolectric.buildActivity(LiveChatActivity::class.java).setup().get()
            val page = shadowOf(chat.findViewById<WebView>(R.id.web_view))
            LocalShop.idleUntil { page.lastLoadedUrl != null }
            // startsWith accepts any query the chat page gets. The loaded URL is the failure
            // message.
            assertTrue(page.lastLoadedUrl, page.lastLoadedUrl.startsWith(server.baseUrl() + "/pages/livechat.html"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun cancellingTheFilePickerAnswersThePageWithNoFiles() {
        val chat = Robolectric.buildActivity(LiveChatActivity::class.java).setup().get()
        val webView = chat.findViewById<WebView>(R.id.web_view)
        val picked = mutableListOf<Array<Uri>?>()
        // This stands in for the page's file input. Each value handed to the callback is recorded,
        // so a second answer would show up as a second entry.
        webView.webChromeClient!!.onShowFileChooser(webView, ValueCallback { picked.add(it) }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        })
        val chooser = shadowOf(chat).nextStartedActivityForResult
        // A cancelled result with no data is what the system delivers when the user backs out of
        // the picker.
        shadowOf(chat).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null)
        // single() also fails if the callback was called zero times or more than once.
        assertNull(picked.single())
    }
}
