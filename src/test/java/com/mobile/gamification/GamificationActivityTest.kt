package com.mobile.gamification

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mobile.shop.ShopActivity
import com.mobile.splash.SplashScreenActivity
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P18: a game link (zando://ng/games/<path>) opens GamificationActivity, which shows the shop's game
 * page to the signed-in customer in a web view that carries the customer's shop session; the home
 * tab's game button opens the shop's game too, whose "See the deals" leads to the web game.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // windows count as shown, as on a device, so the game's animation plays
class GamificationActivityTest {

    @Test
    fun gameLinkOpensTheWebGameInTheCustomersSession() {
        AppSignIn.signIn()
        DeclaredProviders.install()
        val game = "http://127.0.0.1:8080/pages/game.html"
        val application = ApplicationProvider.getApplicationContext<Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zando://ng/games/pages/game.html")).addCategory(Intent.CATEGORY_BROWSABLE)
        link.setClassName(application, application.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup()
        val shop = Robolectric.buildActivity(ShopActivity::class.java, LocalShop.nextStarted(splash.get())).setup().get()
        val intent = LocalShop.nextStarted(shop)
        assertEquals(GamificationActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(GamificationActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.wv_game)
        LocalShop.idleUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(game, shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, webView.visibility)
        val cookies = CookieManager.getInstance().getCookie(game).orEmpty()
        assertTrue(cookies, cookies.isNotEmpty())

        // the home tab's game button opens the shop's game for the signed-in customer
        val button = shop.findViewById<View>(R.id.gamification_fab)
        LocalShop.idleUntil { button.isShown }
        button.performClick()
        val fromHome = LocalShop.nextStarted(shop)
        assertEquals(GamificationActivity::class.java.name, fromHome.component!!.className)
        assertEquals("webgame::$game", fromHome.getStringExtra("gamification_target"))
        assertNotNull((button as FloatingActionButton).drawable)

        // its congratulations play, then words and "See the deals", which opens the web game
        val gameOne = Robolectric.buildActivity(GamificationActivity::class.java, fromHome).setup().get()
        val deals = gameOne.findViewById<View>(R.id.go_to_deals)
        LocalShop.idleUntil { deals.isShown }
        assertTrue(LocalShop.shows(gameOne.window.decorView, "You have unlocked today's deals."))
        deals.performClick()
        assertEquals("game_web_fragment", LocalShop.nextStarted(gameOne).getStringExtra("fragment_destiny"))
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
