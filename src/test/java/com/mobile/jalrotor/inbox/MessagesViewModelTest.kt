package com.mobile.jalrotor.inbox

import app.inbox.model.OrderTypeVO
import app.inbox.model.SimpleTypeVO
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zando.android.app.R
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
import viewmodel.factory.JalrotorViewModelFactory

/**
 * A13: the signed-in customer's inbox, its view model built by the account's factory as the
 * messages screen builds it: the welcome message and the card of the customer's order; tapping a
 * message opens its target; the screen draws both rows, and a tap on the order's card opens the order.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesViewModelTest {

    @Test
    fun inboxListsTheWelcomeMessageAndTheOrderCardWhichOpensTheOrder() {
        AppSignIn.signIn()
        val viewModel = JalrotorViewModelFactory.factory.create(MessagesViewModel::class.java)
        var shown: InboxState? = null
        var event: InboxEvent? = null
        viewModel.inboxState.observeForever { shown = it }
        viewModel.items.observeForever { event = it }

        viewModel.setInboxListener(InboxAction.RefreshAction)
        LocalShop.idleUntil { shown is InboxState.Inbox }
        val (welcome, order) = (shown as InboxState.Inbox).messages!!
        assertEquals("Welcome to the shop" to true, (welcome as SimpleTypeVO).simpleTitle to welcome.isSimpleUnread)
        assertEquals("Blender 1.5L 600W" to "Delivered", (order as OrderTypeVO).name to order.tag)

        viewModel.setInboxListener(InboxAction.NavigateToTarget(welcome.simpleTarget!!))
        LocalShop.idleUntil { event != null }
        assertEquals(InboxEvent.GoToTarget("catalogcategory::smartphones"), event)

        // opened from the account tab, the inbox draws both; a tap on the order's card opens the order
        DeclaredProviders.installInAppProcess()
        val screen = LocalShop.openAccount("INBOX_MESSAGES", "Inbox")
        val rows = screen.findViewById<RecyclerView>(R.id.rv_messages)
        LocalShop.idleUntil { LocalShop.shows(rows, "Welcome to the shop") && LocalShop.shows(rows, "Blender 1.5L 600W") }
        assertTrue(LocalShop.shows(rows, "Enjoy 10% off with WELCOME10."))
        assertTrue(LocalShop.shows(rows, "Delivered"))
        // each row reads its title first, then its message and its date
        for (row in LocalShop.rows(rows)) {
            val (title, message, date) = listOf(R.id.txt_title, R.id.txt_message, R.id.txt_time_elapsed).map { row.findViewById<View>(it).top }
            assertTrue(title < message && message < date)
        }
        LocalShop.rows(rows).first { LocalShop.shows(it, "Blender 1.5L 600W") }.performClick()
        val opened = LocalShop.nextStarted(screen)
        assertEquals("ORDER_DETAILS", opened.getStringExtra("com.mobile.view.FragmentType"))
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
