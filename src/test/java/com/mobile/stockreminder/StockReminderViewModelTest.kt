package com.mobile.stockreminder

import mvi.ViewModelFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.LocalShop

/**
 * P15: the back-in-stock reminder's view model, as its screen's factory builds it: without a chosen
 * size the form is refused, with one the shop takes the reminder.
 */
@RunWith(RobolectricTestRunner::class)
class StockReminderViewModelTest {

    @Test
    fun reminderForTheChosenSoldOutSizeIsTakenByTheShop() {
        val viewModel = ViewModelFactory().create(StockReminderViewModel::class.java)
        val events = mutableListOf<StockReminderEvent>()
        viewModel.getEvents().observeForever { events.add(it) }
        val soldOut = StockReminderSimpleProductView("PH100AA03-2", "Blue", false)
        viewModel.dispatch(StockReminderAction.InitPage(StockReminderView(listOf(soldOut), "Color", true)))

        viewModel.dispatch(StockReminderAction.UpdateForm("Ada", "ada@example.com"))
        assertEquals(StockReminderEvent.ErrorForm(listOf(StockReminderEvent.ErrorForm.ErrorType.UnknownError)), events.last())

        viewModel.dispatch(StockReminderAction.ToggleSimpleProduct(soldOut))
        viewModel.dispatch(StockReminderAction.UpdateForm("Ada", "ada@example.com"))
        LocalShop.idleUntil { events.last() !is StockReminderEvent.ErrorForm }
        val success = events.last() as StockReminderEvent.SuccessEvent
        assertTrue(success.res.message!!, success.res.message!!.contains("back in stock"))
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
