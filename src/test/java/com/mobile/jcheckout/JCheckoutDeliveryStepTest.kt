package com.mobile.jcheckout

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.checkout.shipment.CheckoutShipmentInnerItemUiModel
import app.checkout.shipment.ShipmentAdapter
import app.checkout.shipment.ShippingTypeUiModel
import com.mobile.jcheckout.shipping.JCheckoutShippingFragment
import com.mobile.jcheckout.shipping.ShippingSectionsState
import com.zando.android.app.jcheckout.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.shopserver.ShopServer
import testsupport.LocalShop

/**
 * C06 and C08: from the cart, the new checkout's delivery step goes on with the chosen door delivery to the payment
 * step, whose methods show their terms line (the delivery step's list must leave its view alone once it has left);
 * a shipment's delivery type is changed through its Change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class JCheckoutDeliveryStepTest {

    private lateinit var server: ShopServer

    @Before fun startServer() { server = LocalShop.start() }

    @After fun stopServer() = server.stop()

    @Test
    fun doorDeliveryGoesOnToThePaymentMethods() {
        val checkout = Robolectric.buildActivity(JCheckoutActivity::class.java, CartCheckout.tap()).setup().get()
        val host = checkout.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val steps = host.navController
        LocalShop.idleUntil { steps.currentDestination?.id == R.id.shippingFragment }
        val screen = checkout.window.decorView
        LocalShop.idleUntil { LocalShop.shows(screen, "Proceed to Payment") }
        val sections = (host.childFragmentManager.primaryNavigationFragment as JCheckoutShippingFragment).viewModel.shippingEvents
        val drawn = sections.value
        assertTrue(LocalShop.tap(screen, "Door delivery"))
        // The choice is saved and the sections drawn again before the user goes on, as the screen settles for a user.
        LocalShop.idleUntil { sections.value.let { it is ShippingSectionsState.ShippingSections && it !== drawn } }
        // the shipment's Change opens its delivery types, and Express applied ships it by express; its row is drawn once
        // the sections list's diff, worked out off the main thread, comes back
        LocalShop.idleUntil { screen.findViewById<TextView>(R.id.tv_shipment_action_label) != null }
        val change = screen.findViewById<TextView>(R.id.tv_shipment_action_label)
        assertEquals("Change", change.text.toString())
        assertTrue(change.isShown)
        change.performClick()
        LocalShop.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { LocalShop.shows(it, "Express") } == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(LocalShop.shows(sheet, "Delivery type"))
        // Standard's fee reads FREE (it was an empty box)
        assertTrue(LocalShop.shows(sheet, "FREE"))
        assertTrue(LocalShop.tap(sheet, "Express"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LocalShop.tap(sheet, "Apply"))
        LocalShop.idleUntil { LocalShop.shows(screen, "Express") }
        LocalShop.idleUntil { LocalShop.tap(screen, "Proceed to Payment") }
        LocalShop.idleUntil { LocalShop.shows(screen, "Confirm payment method") }
        assertTrue(LocalShop.shows(screen, "By paying this way you accept our Terms and conditions"))
    }

    /** A shipment card reused for a shipment without delivery types shows neither the other shipment's date nor its name. */
    @Test
    fun shipmentCardReusedForAShipmentWithoutDeliveryTypesDropsTheOtherOnesDateAndName() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val cards = ShipmentAdapter(null, "Fulfilled by", "Shipment", "Delivery between", "Change",
            null, null, null, null, null, null, null, null, null)
        cards.submitList(listOf(
            CheckoutShipmentInnerItemUiModel(null, "shipment-1", "Standard", 0.0, null, null,
                listOf(ShippingTypeUiModel("shipment-1", "Standard", "Delivered in 3-5 working days", 0.0, false, true, "standard"))),
            CheckoutShipmentInnerItemUiModel(null, "shipment-2", null, 0.0, null, null, null)))
        val card = cards.onCreateViewHolder(FrameLayout(screen), 0)
        screen.setContentView(card.itemView)
        cards.onBindViewHolder(card, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LocalShop.shows(card.itemView, "Delivered in 3-5 working days"))
        assertTrue(LocalShop.shows(card.itemView, "Standard"))
        // the list gives the same card to the second shipment
        cards.onBindViewHolder(card, 1)
        card.itemView.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Shipment 2/2", card.itemView.findViewById<TextView>(R.id.tv_payment_group_title).text.toString())
        assertFalse(LocalShop.shows(card.itemView, "Delivered in"))
        assertFalse(LocalShop.shows(card.itemView, "Standard"))
    }
}
