/*
 * Tests the back-in-stock reminder in two ways: directly on the view model through actions and
 * observed events, and through the form screen opened from a product page or from its size sheet.
 * The screen tests open a product page, tap "Notify me when available", build
 * StockReminderActivity from the intent the page started, then fill the name and email fields and
 * press the send button. All tests share one local shop server, started before the first test and
 * stopped after the last. Waits on shop answers go through LocalShop.idleUntil.
 */
package com.mobile.stockreminder

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.mobile.products.variation.VariationDialogFragment
import com.mobile.products.variation.footerButton
import com.mobile.products.variation.openProductPage
import com.mobile.products.variation.shownSheet
import com.zando.android.app.R
import mvi.ViewModelFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P15: the back-in-stock reminder's view model, as its screen's factory builds it: without a chosen
 * size the form is refused, with one the shop takes the reminder.
 */
@RunWith(RobolectricTestRunner::class)
class StockReminderViewModelTest {

    @Test
    fun reminderForTheChosenSoldOutSizeIsTakenByTheShop() {
        // No screen is involved, so observeForever collects every event the view model emits
        // without a lifecycle owner, and the assertions read the newest one.
        val viewModel = ViewModelFactory().create(StockReminderViewModel::class.java)
        val events = mutableListOf<StockReminderEvent>()
        viewModel.getEvents().observeForever { events.add(it) }
        val soldOut = StockReminderSimpleProductView("PH100AA03-2", "Blue", false)
        // InitPage offers exactly one variant and toggles none, so the first submit below has no
        // chosen size.
        viewModel.dispatch(StockReminderAction.InitPage(StockReminderView(listOf(soldOut), "Color", true)))

        viewModel.dispatch(StockReminderAction.SubmitStockReminder("Ada", "ada@example.com"))
        // With nothing toggled, the submit yields an ErrorForm holding only UnknownError and no
        // request to the shop.
        assertEquals(StockReminderEvent.ErrorForm(listOf(StockReminderEvent.ErrorForm.ErrorType.UnknownError)), events.last())

        // The toggle selects the one variant, so this submit goes to the shop. The wait ends on
        // the first event that is not an ErrorForm, and the cast fails the test if that event is
        // not a SuccessEvent.
        viewModel.dispatch(StockReminderAction.ToggleSimpleProduct(soldOut))
        viewModel.dispatch(StockReminderAction.SubmitStockReminder("Ada", "ada@example.com"))
        LocalShop.idleUntil { events.last() !is StockReminderEvent.ErrorForm }
        val success = events.last() as StockReminderEvent.SuccessEvent
        // The shop's message doubles as the assertion message, so a failure shows the text it
        // actually sent.
        assertTrue(success.res.message!!, success.res.message!!.contains("back in stock"))
    }

    /** P15 from a sold-out one-size product's page: "Notify me when available" opens the form, which the shop takes. */
    @Test
    fun theSoldOutPagesNotifyButtonOpensTheFormWhichTheShopTakes() {
        DeclaredProviders.install()
        val page = openProductPage("LP300AA02")
        // The button appears only after the page has loaded the product, so the tap waits for its
        // label.
        LocalShop.idleUntil { LocalShop.shows(page.window.decorView, "Notify me when available") }
        LocalShop.tap(page.window.decorView, "Notify me when available")
        // The form is built from the intent the page started, so it receives whatever product data
        // the page put in that intent.
        val form = Robolectric.buildActivity(StockReminderActivity::class.java, LocalShop.nextStarted(page)).setup().get()
        val email = form.findViewById<EditText>(R.id.tv_stock_reminder_email).apply { setText("ada@example.com") }
        // without a name the name field asks for it, and the good email shows no error
        form.findViewById<View>(R.id.bt_stock_reminder).performClick()
        // A send with an email but no name marks only the name layout, with the required_field
        // text. The email layout's error stays null.
        assertEquals(form.getString(R.string.required_field), form.findViewById<TextInputLayout>(R.id.til_stock_reminder_name).error?.toString())
        assertNull(form.findViewById<TextInputLayout>(R.id.til_stock_reminder_email).error)
        form.findViewById<EditText>(R.id.tv_stock_reminder_name).setText("Ada")
        // typing sends nothing and keeps what was typed; the button sends the form
        assertEquals("ada@example.com", email.text.toString())
        form.findViewById<View>(R.id.bt_stock_reminder).performClick()
        LocalShop.idleUntil { form.isFinishing }
        // On success the form finishes and puts the shop's message in its result intent under this
        // extra key.
        val message = shadowOf(form).resultIntent.getStringExtra("com.mobile.view.stockReminderWarningMessage")!!
        assertTrue(message, message.contains("15 Laptop Core i3 is back in stock"))
    }

    /** P15 from the size sheet: with M and L in stock, the sold-out XL offers the reminder, and the page confirms it. */
    @Test
    fun theSizeSheetsSoldOutSizeOffersTheReminderWhichThePageConfirms() {
        DeclaredProviders.install()
        val page = openProductPage("MF500AA01")
        footerButton(page).performClick()
        // The sheet is found by the text it shows for the sold-out size, and the reminder is
        // offered from inside that sheet.
        val sheet = shownSheet<VariationDialogFragment>(page, "Currently unavailable: XL")
        assertTrue(LocalShop.tap(sheet, "Notify me when available"))
        val started = LocalShop.nextStarted(page)
        val form = Robolectric.buildActivity(StockReminderActivity::class.java, started).setup().get()
        // The size buttons exist only once the form has loaded its variations, so the tap on "XL"
        // waits for the first bt_variation_simple view.
        LocalShop.idleUntil { form.findViewById<View>(R.id.bt_variation_simple) != null }
        assertTrue(LocalShop.tap(form.window.decorView, "XL"))
        form.findViewById<EditText>(R.id.tv_stock_reminder_name).setText("Bola")
        form.findViewById<EditText>(R.id.tv_stock_reminder_email).setText("bola@example.org")
        form.findViewById<View>(R.id.bt_stock_reminder).performClick()
        LocalShop.idleUntil { form.isFinishing }
        // Robolectric does not pass results between activities built separately. The form's result
        // code and intent are handed back to the page under the intent it started, and the page
        // then shows the confirmation.
        shadowOf(page).receiveResult(started, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        LocalShop.idleUntil { LocalShop.shows(page.window.decorView, "We will email you when Classic Cotton Shirt is back in stock.") }
    }

    /** P15 from the size sheet: the form sent before a size is picked asks for one and stays open. */
    @Test
    fun theFormSentWithoutASizeAsksForOne() {
        DeclaredProviders.install()
        val page = openProductPage("MF500AA01")
        footerButton(page).performClick()
        assertTrue(LocalShop.tap(shownSheet<VariationDialogFragment>(page, "Currently unavailable: XL"), "Notify me when available"))
        val form = Robolectric.buildActivity(StockReminderActivity::class.java, LocalShop.nextStarted(page)).setup().get()
        LocalShop.idleUntil { form.findViewById<View>(R.id.bt_variation_simple) != null }
        // Before any send, the form shows no "choose a variation" prompt.
        assertFalse(LocalShop.shows(form.window.decorView, "Please choose a variation"))
        form.findViewById<EditText>(R.id.tv_stock_reminder_name).setText("Bola")
        form.findViewById<EditText>(R.id.tv_stock_reminder_email).setText("bola@example.org")
        form.findViewById<View>(R.id.bt_stock_reminder).performClick()
        // A send with no size picked shows the prompt and leaves the form open.
        assertTrue(LocalShop.shows(form.window.decorView, "Please choose a variation"))
        assertFalse(form.isFinishing)
    }

    /**
     * The server lives in the companion object so that one instance serves every test of the
     * class. It is lateinit because startServer assigns it only when the class's tests begin.
     */
    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
