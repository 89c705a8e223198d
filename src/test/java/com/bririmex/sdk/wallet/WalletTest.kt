/*
 * Robolectric tests of the wallet SDK against a ShopServer that is started once for the class. The
 * balance helper builds a BririMexSdk for a country and asks for the wallet with the given cookie.
 * It then observes the returned LiveData and hands back the first final resource. Cookies come
 * from LocalShop.signIn(). The tests cover a signed-in balance, a Turkish default locale with
 * country CI, an unknown cookie and a null one.
 */
package com.bririmex.sdk.wallet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bririmex.sdk.BririMexResource
import com.bririmex.sdk.BririMexSdk
import com.bririmex.sdk.Status
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.LocalShop
import java.util.Locale

/** X01: the wallet SDK reads its config, authenticates with the shop's wallet cookie and reads the balance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletTest {

    private fun balance(jsc: String?, country: String = "NG"): BririMexResource<TotalBalance> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val live = BririMexSdk("mall", country, app).wallet(true, jsc).get()
        var last: BririMexResource<TotalBalance>? = null
        // observeForever needs no lifecycle owner; last always holds the newest emission.
        live.observeForever { last = it }
        // Loading emissions are passed over: the wait ends only on SUCCESS or ERROR, and that is
        // what makes last!! below non-null.
        LocalShop.idleUntil { last?.status == Status.SUCCESS || last?.status == Status.ERROR }
        return last!!
    }

    @Test
    fun signedInCustomerSeesTheWalletBalance() {
        val result = balance(LocalShop.signIn().getValue("JSC"))
        assertEquals(Status.SUCCESS, result.status)
        assertEquals("15000.00", result.data!!.mTotalValue)
    }

    /** On a device in Turkish, "CI" lowercases to "cı"; the wallet config must still list Côte d'Ivoire. */
    @Test
    fun walletOfCoteDIvoireIsFoundOnATurkishDevice() {
        val before = Locale.getDefault()
        // The previous default is saved first and restored in finally, so later tests in the same
        // JVM do not run with a Turkish locale.
        Locale.setDefault(Locale("tr", "TR"))
        try {
            assertEquals(Status.SUCCESS, balance(LocalShop.signIn().getValue("JSC"), "CI").status)
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun unknownWalletCookieIsRefused() {
        assertEquals(Status.ERROR, balance("not-a-session").status)
    }

    @Test
    fun missingWalletCookieMakesNoRequest() {
        assertEquals(904, balance(null).code)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
