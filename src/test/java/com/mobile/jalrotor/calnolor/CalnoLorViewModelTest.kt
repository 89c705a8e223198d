package com.mobile.jalrotor.calnolor

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zando.android.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import testsupport.DeclaredProviders
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * A19 as opened from the account tab: once the customer's one followed seller is unfollowed (as its
 * seller page does), the screen suggests sellers; the follow icon of a suggestion follows it and the
 * reloaded screen draws it as a followed seller, with its products.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CalnoLorViewModelTest {

    @Test
    fun followIconOfASuggestedSellerFollowsIt() {
        DeclaredProviders.installInAppProcess()
        val component = AppSignIn.signIn()
        runBlocking { component.getApiService().unVelraZo(101L) }
        val screen = LocalShop.openAccount("FOLLOWED_SELLERS", "Sellers you may like")
        val list = screen.findViewById<RecyclerView>(R.id.rv_velra_zo)
        LocalShop.idleUntil { LocalShop.shows(list, "Home Plus") }
        LocalShop.rows(list).first { LocalShop.shows(it, "Home Plus") }.findViewById<View>(R.id.ic_velra_zo).performClick()
        LocalShop.idleUntil { LocalShop.shows(screen.window.decorView, "You now follow Home Plus.") }
        // the reloaded screen draws Home Plus alone, as a followed seller
        LocalShop.idleUntil { LocalShop.rows(list).map { it.findViewById<TextView>(R.id.tv_seller_store_name)?.text.toString() } == listOf("Home Plus") }
        assertFalse(LocalShop.shows(list, "Sellers you may like"))
        assertTrue(LocalShop.shows(list, "Blender 1.5L 600W"))
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
