package com.mobile.jalrotor.inbox

import app.inbox.model.SimpleTypeVO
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
 * messages screen builds it; tapping a message opens its target; the screen draws the message's row.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesViewModelTest {

    @Test
    fun inboxListsTheWelcomeMessageAndATapOpensItsTarget() {
        AppSignIn.signIn()
        val viewModel = JalrotorViewModelFactory.factory.create(MessagesViewModel::class.java)
        var shown: InboxState? = null
        var event: InboxEvent? = null
        viewModel.inboxState.observeForever { shown = it }
        viewModel.items.observeForever { event = it }

        viewModel.setInboxListener(InboxAction.RefreshAction)
        LocalShop.idleUntil { shown is InboxState.Inbox }
        val message = (shown as InboxState.Inbox).messages!!.single() as SimpleTypeVO
        assertEquals("Welcome to the shop", message.simpleTitle)
        assertEquals(true, message.isSimpleUnread)

        viewModel.setInboxListener(InboxAction.NavigateToTarget(message.simpleTarget!!))
        LocalShop.idleUntil { event != null }
        assertEquals(InboxEvent.GoToTarget("catalogcategory::smartphones"), event)

        // opened from the account tab, the inbox draws the message's row
        DeclaredProviders.installInAppProcess()
        val screen = LocalShop.openAccount("INBOX_MESSAGES", "Inbox")
        val rows = screen.findViewById<RecyclerView>(R.id.rv_messages)
        LocalShop.idleUntil { LocalShop.shows(rows, "Welcome to the shop") }
        assertTrue(LocalShop.shows(rows, "Enjoy 10% off with WELCOME10."))
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
