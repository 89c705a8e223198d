/*
 * Tests the signed-in customer's vouchers under Robolectric against a local shop server that the
 * companion starts once for the class. The first test builds the active and inactive tab view
 * models from the sign-in component and observes their LiveData. It sends each tab its first
 * message, then reads back the loaded vouchers, and on the active tab also the effect a copy
 * action produces. The second test drives the vouchers screen itself: it checks the first row's
 * discount text and that tapping "Copy code" fills the system clipboard.
 */
package com.mobile.jalrotor.voucher

import com.mobile.jalrotor.voucher.active.VouchersAction
import com.mobile.jalrotor.voucher.active.VouchersEffect
import com.mobile.jalrotor.voucher.active.VouchersState
import com.mobile.jalrotor.voucher.inactive.VouchersInactiveAction
import com.mobile.jalrotor.voucher.inactive.VouchersInactiveEvent
import com.mobile.jalrotor.voucher.inactive.VouchersInactiveState
import injection.VouchersActiveComponent
import android.content.ClipboardManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zando.android.app.R
import android.content.Context
import org.robolectric.annotation.Config
import org.junit.Assert.assertTrue
import testsupport.DeclaredProviders
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop
import voucherinjection.VouchersInactiveComponent

/**
 * A15: the signed-in customer's vouchers, active and inactive tabs as their components build them,
 * the first messages the tabs send when opened, and copying a code.
 */
@RunWith(RobolectricTestRunner::class)
class VouchersTest {

    @Test
    fun usableVouchersShowAsActiveTheExpiredOneAsInactiveAndACodeIsCopied() {
        val component = AppSignIn.signIn()

        val active = VouchersActiveComponent(component).viewModelProvider.get()
        var activeShown: VouchersState? = null
        val activeEvents = mutableListOf<VouchersEffect>()
        // observeForever needs no lifecycle owner; the state keeps only its latest value, while
        // every effect is appended so the later equality check also fails on a repeated emission.
        active.state.observeForever { activeShown = it }
        active.uiState.observeForever { activeEvents.add(it) }
        active.attach(VouchersAction.Refresh)
        LocalShop.idleUntil { activeShown is VouchersState.VouchersLoaded }
        // The names are compared as an ordered list, so the loaded order must be exactly this one.
        assertEquals(listOf("WELCOME10", "SAVE5000", "FREESHIP"), (activeShown as VouchersState.VouchersLoaded).vouchers.map { it.name })
        active.attach(VouchersAction.CopyVoucherCode("WELCOME10"))
        LocalShop.idleUntil { activeEvents.isNotEmpty() }
        assertEquals(listOf(VouchersEffect.CopyToClipboard("WELCOME10")), activeEvents)

        val inactive = VouchersInactiveComponent(component).viewModelProvider.get()
        var inactiveShown: VouchersInactiveState? = null
        inactive.messages.observeForever { inactiveShown = it }
        // pageState gets an observer that does nothing; only messages is read.
        inactive.pageState.observeForever { }
        inactive.submitVoucher(VouchersInactiveAction.RefreshAction)
        LocalShop.idleUntil { inactiveShown is VouchersInactiveState.VouchersLoadedState }
        // single() fails the test unless exactly one inactive voucher is loaded.
        val expired = (inactiveShown as VouchersInactiveState.VouchersLoadedState).vouchers.single()
        assertEquals("OLD2020" to "Expired", expired.name to expired.statusText)
    }

    /** A15 as tapped: the vouchers screen draws each active voucher's row and its discount; "Copy code" puts the code on the clipboard. */
    @Test
    @Config(qualifiers = "w411dp-h914dp")
    fun vouchersScreenDrawsTheRowsAndCopyCodeFillsTheClipboard() {
        DeclaredProviders.installInAppProcess()
        AppSignIn.signIn()
        val screen = LocalShop.openAccount("VOUCHERS", "WELCOME10")
        val rows = screen.window.decorView
        LocalShop.idleUntil { LocalShop.shows(rows, "SAVE5000") }
        // the 10 % voucher reads its percent, not money
        val list = screen.findViewById<RecyclerView>(R.id.rv_vouchers)
        // Only the first row is checked; its discount field must read a percent such as "10%".
        assertEquals("10%", LocalShop.rows(list).first().findViewById<TextView>(R.id.tv_voucher_discount_type_value).text.toString())
        assertTrue(LocalShop.tap(rows, "Copy code"))
        LocalShop.idleUntil { LocalShop.shows(screen.window.decorView, "Code copied") }
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip!! throws if nothing was copied, failing the test; only the clip's first item
        // is read.
        assertEquals("WELCOME10", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
