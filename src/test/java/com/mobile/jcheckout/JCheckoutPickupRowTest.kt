package com.mobile.jcheckout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zando.android.app.jcheckout.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.LocalShop

/** C07: a pickup station chosen in the new checkout's picker shows in the delivery step's pickup row, then on the summary. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class JCheckoutPickupRowTest {

    private val server = LocalShop.start()

    @After fun stopServer() = server.stop()

    @Test
    fun chosenPickupStationShowsInThePickupRowAndOnTheSummary() {
        val checkout = Robolectric.buildActivity(JCheckoutActivity::class.java, CartCheckout.tap()).setup().get()
        val screen = checkout.window.decorView
        LocalShop.idleUntil { LocalShop.shows(screen, "Proceed to Payment") }
        // the pickup row's station box shows only once pickup is chosen, and asks for a station
        assertFalse(LocalShop.shows(screen, "Select pickup station"))
        LocalShop.idleUntil { LocalShop.tap(screen, "Pickup station") }
        LocalShop.idleUntil { LocalShop.shows(screen, "No pickup station selected") }
        LocalShop.idleUntil { LocalShop.tap(screen, "Select pickup station") }
        LocalShop.idleUntil { LocalShop.tap(screen, "Ikeja Pickup Station") }
        LocalShop.idleUntil { LocalShop.tap(screen, "Choose this station") }
        LocalShop.idleUntil { LocalShop.shows(screen, "Proceed to Payment") && LocalShop.shows(screen, "12 Allen Avenue") }
        assertFalse(LocalShop.shows(screen, "Select pickup station"))
        assertTrue(LocalShop.tap(screen, "Proceed to Payment"))
        LocalShop.idleUntil { LocalShop.tap(screen, "Pay on delivery") }
        LocalShop.idleUntil { LocalShop.tap(screen, "Confirm payment method") }
        LocalShop.idleUntil { LocalShop.shows(screen, "Place order") }
        assertTrue(LocalShop.shows(screen, "Ikeja Pickup Station"))
        // the shipment card names its delivery type under its heading and shows when it arrives
        assertEquals("Standard", checkout.findViewById<TextView>(R.id.tv_shipment_name).text.toString())
        assertEquals("Delivered in 3-6 working days", checkout.findViewById<TextView>(R.id.shipment_time_value).text.toString())
        // and the summary says it once
        assertEquals(1, shownTimes(screen, "Delivered in"))
    }

    /** How many texts that [screen] shows contain [text]. */
    private fun shownTimes(screen: View, text: String): Int = when (screen) {
        is TextView -> if (screen.isShown && screen.text.contains(text)) 1 else 0
        is ViewGroup -> (0 until screen.childCount).sumOf { shownTimes(screen.getChildAt(it), text) }
        else -> 0
    }
}
