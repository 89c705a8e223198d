/*
 * Runs one delivered order of the signed-in customer, with the SKUs HA700AA01 and MF500AA01,
 * through the closed orders tab, its details, buy again, the cart, the status history and the
 * tracking page, against a local shop server started once for the class. The first test works the
 * view models directly: it observes their LiveData with observeForever, keeps the latest value and
 * waits through LocalShop.idleUntil for a given state. The other tests build JalroTorActivity or
 * CartActivity under Robolectric, then find, tap and read views by their text. Every test signs in
 * through AppSignIn first.
 */
package com.mobile.jalrotor.order

import android.app.Application
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.orders.details2.OrderDetailsAdapter
import app.orders.di.OrderDetailsComponent
import com.mobile.cartmodule.CartActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jalrotor.JalroTorActivity
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsEvent
import com.mobile.jalrotor.order.details.OrderDetailsContract.OrderDetailsState
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersContract
import com.mobile.jalrotor.order.list.closedorders.ClosedOrdersViewModel
import com.mobile.jalrotor.order.list.openorders.OpenOrdersContract
import com.mobile.jalrotor.order.list.openorders.OpenOrdersViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop
import viewmodel.factory.JalrotorViewModelFactory
import java.net.URL
import com.zando.android.app.R

/**
 * A05 and A06: the signed-in customer's orders tabs, built by the account's view model factory, and
 * the details of a delivered order, built by the details screen's component, with "buy again".
 */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {

    @Test
    fun deliveredOrderShowsOnTheClosedTabWithItsDetailsAndCanBeBoughtAgain() {
        // signIn returns the component that OrderDetailsComponent is built over further down.
        val component = AppSignIn.signIn()

        val open = JalrotorViewModelFactory.factory.create(OpenOrdersViewModel::class.java)
        // Only the latest emission is kept, so the wait below compares the open tab's last screen
        // by equality with NoOrdersScreen.
        var openShown: Any? = null
        open.screenEvents().observeForever { openShown = it }
        // The effects are observed but never checked.
        open.effectEvents().observeForever { }
        // OnLoadInitial, sent under the contract's DeleteAddress type as named, starts the open
        // tab's load; the delivered order is expected to leave that tab empty.
        open.onUserInteraction(OpenOrdersContract.DeleteAddress.OnLoadInitial)
        LocalShop.idleUntil { openShown == OpenOrdersContract.FetchRecommendationsBoughtTogether.Screen.NoOrdersScreen }

        val closed = JalrotorViewModelFactory.factory.create(ClosedOrdersViewModel::class.java)
        var closedShown: Any? = null
        closed.events.observeForever { closedShown = it }
        closed.effects.observeForever { }
        closed.onUserInteraction(ClosedOrdersContract.UserInteraction.LoginCheck)
        LocalShop.idleUntil { closedShown is ClosedOrdersContract.UiState.ScreenState.SuccessScreen }
        // The cast follows the is-check that ended the wait; closedOrders holds one entry per
        // closed line.
        val lines = (closedShown as ClosedOrdersContract.UiState.ScreenState.SuccessScreen).closedOrders
        // Compared as sets, so the order of the lines and any repeated SKU do not matter, while a
        // line without a productItem maps to null and fails.
        assertEquals(setOf("HA700AA01", "MF500AA01"), lines.map { it.productItem?.sku }.toSet())

        val details = OrderDetailsComponent(component).viewModelProvider.get()
        var detailsShown: OrderDetailsState.ScreenState? = null
        // A list keeps every effect, so the wait below can find a finished add-to-cart message
        // even if loading ones arrive around it.
        val effects = mutableListOf<OrderDetailsState.OrderDetailsEffect>()
        details.state.observeForever { detailsShown = it }
        details.effects.observeForever { effects.add(it) }
        // The first closed line's orderNumber opens the details; the !! fails the test if that
        // line has no number.
        details.onEvent(OrderDetailsEvent.InitPage(lines.first().orderNumber!!))
        LocalShop.idleUntil { detailsShown is OrderDetailsState.ScreenState.SuccessScreen }
        val order = (detailsShown as OrderDetailsState.ScreenState.SuccessScreen).orderDetails
        // The details must list the same two SKUs as the closed tab.
        assertEquals(setOf("HA700AA01", "MF500AA01"), order.orderItems!!.map { it.productItem?.sku }.toSet())

        // Adds the simple SKU HA700AA01-1 to the cart; the first argument is passed as null.
        details.onEvent(OrderDetailsEvent.IncreaseQuantityCart(null, "HA700AA01-1"))
        LocalShop.idleUntil {
            effects.any { it is OrderDetailsState.OrderDetailsEffect.AddToCartMessage && !it.res.isLoading }
        }
        // last with !isLoading picks the newest finished result if more than one arrives.
        val added = effects.filterIsInstance<OrderDetailsState.OrderDetailsEffect.AddToCartMessage>().last { !it.res.isLoading }
        assertTrue(added.res.isSuccess)
        // A count of 1 after a single add expects the cart to hold nothing else.
        assertEquals(1, added.res.data!!.widgetValues!!.count)
    }

    /**
     * A06, A07, A09 as tapped: the closed tab's line opens the order, whose rows each wrap their item (both drawn
     * on one screen) with the return policy link; its status history lists the steps; back walks the screens
     * back and then leaves the account screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun tappedOrderDrawsEachItemWithItsReturnPolicyAndStatusHistoryAndBackLeavesTheScreen() {
        DeclaredProviders.installInAppProcess()
        AppSignIn.signIn()
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The extra names the fragment the activity opens on, here the orders list.
        val screen = Robolectric.buildActivity(JalroTorActivity::class.java, Intent(application, JalroTorActivity::class.java)
            .putExtra("com.mobile.view.FragmentType", FragmentType.ORDERS_LIST.name)).setup().get()
        val root = screen.window.decorView
        // tap returns a Boolean and is itself the condition, so the test moves on only once the
        // label was found and tapped.
        LocalShop.idleUntil { LocalShop.tap(root, "Closed orders") }
        LocalShop.idleUntil { LocalShop.tap(root, "Blender 1.5L") }
        // "Placed on" marks that the details screen is showing.
        LocalShop.idleUntil { LocalShop.shows(root, "Placed on") }
        // rv_order_details carries the item rows and also the payment block checked below.
        val rows = screen.findViewById<RecyclerView>(R.id.rv_order_details)
        LocalShop.idleUntil { LocalShop.shows(rows, "Classic Cotton Shirt") }
        assertTrue(LocalShop.shows(rows, "Blender 1.5L 600W"))
        assertTrue(LocalShop.shows(rows, "Returnable within 7 days of delivery. Return policy"))
        // the payment block names its amounts
        LocalShop.idleUntil { LocalShop.shows(rows, "Payment method") }
        assertTrue(LocalShop.shows(rows, "Pay on delivery") && LocalShop.shows(rows, "Subtotal"))
        // buy again on the shirt bought in size L: the cart's line reads size L
        assertTrue(LocalShop.tap(LocalShop.rows(rows).first { LocalShop.shows(it, "Classic Cotton Shirt") }, "Buy again"))
        LocalShop.idleUntil { LocalShop.shows(root, "Classic Cotton Shirt is now 1") }
        // A separate CartActivity on the SHOPPING_CART fragment shows the line that buy again
        // added.
        val cart = Robolectric.buildActivity(CartActivity::class.java, Intent(application, CartActivity::class.java)
            .putExtra("com.mobile.view.FragmentType", "SHOPPING_CART")).setup().get()
        LocalShop.idleUntil { LocalShop.shows(cart.findViewById(R.id.rv_cart), "Classic Cotton Shirt") }
        val line = LocalShop.rows(cart.findViewById(R.id.rv_cart)).first { LocalShop.shows(it, "Classic Cotton Shirt") }
        // The shirt's cart line must show L in its variation value.
        assertEquals("L", line.findViewById<TextView>(R.id.tv_cart_product_item_variation_value).text.toString())

        assertTrue(LocalShop.tap(root, "See status history"))
        LocalShop.idleUntil { LocalShop.shows(root, "Order placed") }
        assertTrue(LocalShop.shows(root, "Delivered"))
        // "Track on the web" opens the order's tracking page
        assertTrue(LocalShop.tap(root, "Track on the web"))
        var web: Intent? = null
        // nextStartedActivity hands out each started intent once; takeIf skips any that are not
        // ACTION_VIEW, and also stores the match in web, which ends the wait.
        LocalShop.idleUntil { shadowOf(screen).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { web = it } != null }
        // Order 300000101 is the order opened above.
        assertTrue(web!!.dataString!!.endsWith("/pages/track.html?order=300000101"))
        // the browser, without the app's session, shows the order's lines and their states
        val tracking = URL(web!!.dataString).readText()
        assertTrue(tracking.contains("Blender 1.5L 600W: delivered") && tracking.contains("Classic Cotton Shirt: delivered"))

        // Each back press leaves one screen: the status history back to the details, the details
        // back to the closed tab, then the activity itself.
        screen.onBackPressed()
        LocalShop.idleUntil { LocalShop.shows(root, "Placed on") }
        screen.onBackPressed()
        LocalShop.idleUntil { LocalShop.shows(root, "Closed orders") }
        // The activity stays open while there is still a screen to go back to.
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    /** A06: an item bought with a cross-sell shows the cross-sell's picture in its own slot, not over the product's. */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun crossSellPictureShowsInItsOwnSlot() {
        DeclaredProviders.installInAppProcess()
        AppSignIn.signIn()
        val screen = LocalShop.openAccount(FragmentType.ORDERS_LIST.name, "Closed orders")
        val root = screen.window.decorView
        LocalShop.idleUntil { LocalShop.tap(root, "Closed orders") }
        LocalShop.idleUntil { LocalShop.tap(root, "Blender 1.5L") }
        LocalShop.idleUntil { LocalShop.shows(root, "Placed on") }
        val list = screen.findViewById<RecyclerView>(R.id.rv_order_details)
        LocalShop.idleUntil { LocalShop.shows(list, "Classic Cotton Shirt") }
        // the centre pixel of the picture a slot shows (the faded-in one), none while it shows the placeholder
        fun centre(drawable: Any?) = (drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        // The placeholder's own centre pixel marks "no picture yet"; if the placeholder is not a
        // BitmapDrawable, centre gives null.
        val placeholder = centre(ContextCompat.getDrawable(screen, R.drawable.svg_placeholder))
        fun picture(slot: View?) = slot?.findViewById<ImageView>(R.id.image_view)?.drawable
            .let { centre((it as? TransitionDrawable)?.getDrawable(1) ?: it) }?.takeUnless { it == placeholder }
        var shirtPicture: Int? = null
        // Waits until the shirt's product image shows a real picture and keeps its centre pixel to
        // compare against.
        LocalShop.idleUntil {
            shirtPicture = picture(LocalShop.rows(list).firstOrNull { LocalShop.shows(it, "Classic Cotton Shirt") }?.findViewById(R.id.iv_product_image))
            shirtPicture != null
        }
        // the blender was bought with the shirt as its cross-sell
        val adapter = list.adapter as OrderDetailsAdapter
        // partition puts the item named Blender 1.5L 600W in the first list and the remaining
        // items in the second.
        val (blender, shirt) = adapter.items.mapNotNull { it.orderItem }.partition { it.salesItem?.name == "Blender 1.5L 600W" }
        // The blender's salesItem is replaced by a copy whose cross-sell is named Jar and uses the
        // shirt's image URL, so its picture has a known centre pixel.
        blender[0].salesItem = blender[0].salesItem!!.copy(crossSellName = "Jar", crossSellImageUrl = shirt[0].salesItem!!.imageUrl)
        // Rebinds every row so that the blender row shows the new cross-sell.
        adapter.notifyDataSetChanged()
        LocalShop.idleUntil {
            // The cross-sell slot must show the shirt's pixel; while that slot is empty or still
            // shows the placeholder, picture gives null and the wait goes on.
            picture(LocalShop.rows(list).firstOrNull { LocalShop.shows(it, "Jar") }?.findViewById(R.id.iv_cross_sell)) == shirtPicture
        }
    }

    /** A05 on a phone: each closed order's row shows its name, number and status on the screen. */
    @Test
    @Config(qualifiers = "w411dp-h914dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // images drawn at their decoded size, as on a device
    fun closedOrderRowsShowNameNumberAndStatusOnTheScreen() {
        DeclaredProviders.installInAppProcess()
        AppSignIn.signIn()
        val screen = LocalShop.openAccount(FragmentType.ORDERS_LIST.name, "Closed orders")
        // A single tap, without waiting, since openAccount was already handed this text.
        assertTrue(LocalShop.tap(screen.window.decorView, "Closed orders"))
        val list = screen.findViewById<RecyclerView>(R.id.rv_closed_orders)
        LocalShop.idleUntil { LocalShop.shows(list, "Classic Cotton Shirt") }
        // once each row's picture has taken the place of the placeholder
        val placeholder = ContextCompat.getDrawable(screen, R.drawable.pktheme_image_placeholder)!!.intrinsicHeight
        LocalShop.idleUntil {
            // A row whose image drawable is null or as tall as the placeholder keeps the wait
            // going.
            LocalShop.rows(list).all { row -> row.findViewById<ImageView>(R.id.iv_order_image).drawable?.intrinsicHeight.let { it != null && it != placeholder } }
        }
        // The display height for w411dp-h914dp is the bottom edge that every text must end above.
        val screenBottom = screen.resources.displayMetrics.heightPixels
        val rows = LocalShop.rows(list)
        // One row for each of the two closed orders.
        assertEquals(2, rows.size)
        for (row in rows) for (id in listOf(R.id.tv_order_name, R.id.tv_order_number, R.id.tv_order_status)) {
            val text = row.findViewById<TextView>(id)
            // getLocationInWindow fills x and y; y plus the height is the bottom edge, so a top at
            // 1800 with height 60 ends at 1860, which must not pass heightPixels.
            val at = IntArray(2).also { text.getLocationInWindow(it) }
            // isShown also needs every ancestor to be visible.
            assertTrue(text.isShown && text.text.isNotBlank() && at[1] + text.height <= screenBottom)
        }
    }

    /**
     * One ShopServer serves every test in the class: it starts before the first test and stops
     * after the last, and the lateinit field throws if it is read before startServer has set it.
     */
    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
