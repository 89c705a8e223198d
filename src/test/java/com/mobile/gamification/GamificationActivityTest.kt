package com.mobile.gamification

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.deeplinks.DeepLinkNavigator
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * P18: a web game link ("webgame::" target) opens GamificationActivity, which shows the shop's game
 * page to the signed-in customer in a web view that carries the customer's shop session.
 */
@RunWith(RobolectricTestRunner::class)
class GamificationActivityTest {

    @Test
    fun gameLinkOpensTheWebGameInTheCustomersSession() {
        AppSignIn.signIn()
        val game = "http://127.0.0.1:8080/pages/game.html"
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DeepLinkNavigator.navigateWithDefaults(host, FragmentType.GAME_WEB, game, "webgame", "")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(GamificationActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(GamificationActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.wv_game)
        LocalShop.idleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(game, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, webView.visibility)
        val cookies = CookieManager.getInstance().getCookie(game).orEmpty()
        assertTrue(cookies, cookies.isNotEmpty())
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
