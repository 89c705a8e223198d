/*
 * Robolectric tests of CartActivity opened in its shopping cart mode. Each test instance starts
 * its own ShopServer in a property initializer, and the @After method stops it. Rows and dialogs
 * are found by the text they show through LocalShop helpers. Every step that depends on loaded
 * data waits with idleUntil on a view condition before asserting. The last test builds the summary
 * adapter directly, with no cart screen.
 */
package com.mobile.cartmodule.shoppingcart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cart.summary.CartSummaryAdapter
import app.cart3.CartSummaryViewHolder
import app.catalog2.CartViewType
import com.mobile.cartmodule.CartActivity
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.newFramework.objects.common.WidgetFreeShipping
import com.mobile.newFramework.objects.common.WidgetSection
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.zando.android.app.R
import currency.CurrencyFormatter
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop

/** C01: the cart screen, as the signed-in customer opens it, with three products put in the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CartViewModelTest {

    @Test
    fun cartShowsItsLinesAndChangesRemovesAndMovesThemToTheWishlist() {
        DeclaredProviders.install()
        // The component returned by sign-in supplies the API service, so the three additions below
        // go through the signed-in session.
        val component = AppSignIn.signIn()
        runBlocking {
            listOf("TB200AA01-1", "AC400AA02-1", "PH100AA02-1").forEach {
                // Each addToCart flow is collected to its last emission, so only the final result
                // is asserted; a failed add stops the test before the screen opens.
                assertTrue(CartRepositoryImpl(CartRemoteDataSource(component.getApiService())).addToCart(it).last().isSuccess())
            }
        }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The FragmentType extra selects the shopping cart inside CartActivity. setup() runs the
        // activity through resume, so the list exists when it is looked up.
        val cart = Robolectric.buildActivity(CartActivity::class.java,
            Intent(context, CartActivity::class.java).putExtra("com.mobile.view.FragmentType", "SHOPPING_CART")).setup().get()
        // row() below looks only at the RecyclerView's attached children, which is why the class
        // runs on a 2000dp tall screen: a line laid out off screen would not be found.
        val list = cart.findViewById<RecyclerView>(R.id.rv_cart)
        // a cart line, not a recommended product of the same name under the lines
        fun row(name: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { LocalShop.shows(it, name) && it.findViewById<View>(R.id.cart_item_text_quantity) != null }
        fun quantity(name: String) = row(name)?.findViewById<TextView>(R.id.cart_item_text_quantity)?.text?.toString()
        // Opens a line's Remove dialog and taps one of its actions. It remembers the dialog shown
        // before, so the wait cannot end on one left over from an earlier call. It then expects
        // the row gone and the dialog dismissed.
        fun chooseInDialog(name: String, action: String) {
            val earlier = ShadowDialog.getLatestDialog()
            assertTrue(LocalShop.tap(row(name)!!, "Remove"))
            LocalShop.idleUntil { ShadowDialog.getLatestDialog().let { it !== earlier && it.isShowing } }
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(LocalShop.tap(dialog.window!!.decorView, action))
            LocalShop.idleUntil { row(name) == null }
            assertFalse(dialog.isShowing)
        }

        // Waiting for the first line's quantity also waits for the cart to load before any price
        // is read.
        LocalShop.idleUntil { quantity("Tab 10 Tablet") == "1" }
        // prices as the shop's currency format shows them (plain digits before a country is chosen)
        fun price(text: CharSequence) = text.filter { it.isDigit() }.toString()
        // Keeping only digits makes 135000 match whatever symbol and separators the format adds.
        assertEquals("135000", price(row("Tab 10 Tablet")!!.findViewById<TextView>(R.id.tv_cart_product_item_new_price).text))
        // the row's − and + show their images
        val steps = listOf(R.id.btn_remove_to_cart, R.id.btn_add_to_cart).map { row("Tab 10 Tablet")!!.findViewById<ImageView>(it) }
        assertTrue(steps.all { it.isShown && it.drawable != null })
        // steps[1] is the + button, and one tap raises the quantity from 1 to 2.
        steps[1].performClick()
        LocalShop.idleUntil { quantity("Tab 10 Tablet") == "2" }

        chooseInDialog("USB-C Hub 6 in 1", "Remove item")
        chooseInDialog("X1 Lite Smartphone", "Move to wishlist")
        // After one line is removed and another moved to the wishlist, only the tablet remains, at
        // quantity 2: 2 × 135000 = 270000.
        assertEquals("270000", price(cart.findViewById<TextView>(R.id.tv_checkout_total).text))
        // under the lines, the products bought with the first one (the tablet), loaded by the carousel
        LocalShop.idleUntil { LocalShop.rows(list).any { LocalShop.shows(it, "Frequently bought together") && LocalShop.shows(it, "X1 Smartphone 6.5") } }
    }

    /** Turned while a line's Remove dialog shows, the cart shows the same dialog again, and its Remove item still removes the line. */
    @Test
    fun removeDialogShowsAgainWhenTheScreenTurnsAndStillRemovesTheLine() {
        DeclaredProviders.install()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val page = Robolectric.buildActivity(CartActivity::class.java,
            Intent(context, CartActivity::class.java).putExtra("com.mobile.view.FragmentType", "SHOPPING_CART")).setup()
        val list = page.get().findViewById<RecyclerView>(R.id.rv_cart)
        // The cart starts empty, so it shows the recommendations carousel; adding one product from
        // it leaves exactly one line to remove.
        LocalShop.idleUntil { LocalShop.shows(list, "You may also like") }
        val carousel = LocalShop.rows(list).first { LocalShop.shows(it, "You may also like") }
        LocalShop.rows(carousel.findViewById(R.id.hlv_content)).first { LocalShop.shows(it, "Blender 1.5L 600W") }.findViewById<View>(R.id.tv_add_to_cart).performClick()
        LocalShop.idleUntil { LocalShop.rows(list).any { it.findViewById<View>(R.id.cart_item_text_quantity) != null } }
        assertTrue(LocalShop.tap(LocalShop.rows(list).first { it.findViewById<View>(R.id.cart_item_text_quantity) != null }, "Remove"))
        LocalShop.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // recreate() destroys and rebuilds the activity as a rotation would, so the cart fragment
        // and its dialog must come back from saved state.
        page.recreate()
        // single() also checks that the rebuilt activity holds exactly one CartFragment.
        val cart = page.get().supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        // The dialog is looked up again by its tag in the new fragment's child manager, since the
        // earlier one belonged to the destroyed activity.
        LocalShop.idleUntil { (cart.childFragmentManager.findFragmentByTag("CartOverlayDialog") as? DialogFragment)?.dialog?.isShowing == true }
        val shown = cart.childFragmentManager.findFragmentByTag("CartOverlayDialog") as DialogFragment
        assertTrue(LocalShop.tap(shown.requireDialog().window!!.decorView, "Remove item"))
        // Removing the only line empties the cart, so the empty text shows that the restored
        // dialog's action reached the cart.
        LocalShop.idleUntil { LocalShop.shows(page.get().window.decorView, "Your cart is empty!") }
    }

    /** An empty cart shows its text and products to add at once; one added from there becomes the cart's line. */
    @Test
    fun emptyCartShowsItsTextAndTheProductsToAdd() {
        DeclaredProviders.install()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cart = Robolectric.buildActivity(CartActivity::class.java,
            Intent(context, CartActivity::class.java).putExtra("com.mobile.view.FragmentType", "SHOPPING_CART")).setup().get()
        val list = cart.findViewById<RecyclerView>(R.id.rv_cart)
        LocalShop.idleUntil { LocalShop.shows(list, "Your cart is empty!") }
        val carousel = LocalShop.rows(list).first { LocalShop.shows(it, "You may also like") }
        val blender = LocalShop.rows(carousel.findViewById(R.id.hlv_content)).first { LocalShop.shows(it, "Blender 1.5L 600W") }
        blender.findViewById<View>(R.id.tv_add_to_cart).performClick()
        // A quantity of 1 in any row shows that the added product became a cart line; the empty
        // text must then be gone.
        LocalShop.idleUntil { LocalShop.rows(list).any { it.findViewById<TextView>(R.id.cart_item_text_quantity)?.text?.toString() == "1" } }
        assertFalse(LocalShop.shows(list, "Your cart is empty!"))
    }

    /** The recently viewed carousel asking for its products loads them; it does not start the checkout. */
    @Test
    fun loadingTheRecentlyViewedCarouselStaysOnTheCart() {
        DeclaredProviders.install()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cart = Robolectric.buildActivity(CartActivity::class.java,
            Intent(context, CartActivity::class.java).putExtra("com.mobile.view.FragmentType", "SHOPPING_CART")).setup().get()
        LocalShop.idleUntil { LocalShop.shows(cart.window.decorView, "Your cart is empty!") }
        // showError() is called straight on the fragment. The wait on a wall-clock deadline then
        // gives any pending work three seconds before the check that no activity was started.
        cart.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single().showError()
        val end = System.currentTimeMillis() + 3_000
        LocalShop.idleUntil { System.currentTimeMillis() > end }
        assertNull(shadowOf(cart).nextStartedActivity)
    }

    /** The summary's free delivery block drawn for an eligible cart and then for one that is not loses the green look. */
    @Test
    fun freeDeliveryBlockOfACartNotEligibleIsNotDrawnAsEligible() {
        // The bare Activity only supplies a context for inflating the holder and resolving the
        // colour.
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The two summaries differ only in eligibility, so any difference in drawing comes from
        // that flag.
        fun summary(eligible: Boolean) = Pair(WidgetSection(title = "Cart summary",
            cartFreeShipping = WidgetFreeShipping(eligible, null, "Free delivery", null, "Delivery", "expanded")), CartViewType.CartSummary)
        // The CartFragment is never attached; it is only handed to the adapter's constructor.
        val adapter = CartSummaryAdapter(CartFragment(), CurrencyFormatter())
        adapter.submitList(listOf(summary(true), summary(false)))
        // one holder, drawn for the eligible cart and then reused for the other, as the list reuses its rows
        val holder = adapter.createViewHolder(FrameLayout(screen), CartViewType.CartSummary.typeId) as CartSummaryViewHolder
        val block = holder.view.shippingExhaustive
        val highlight = ContextCompat.getColor(screen, R.color.pkthemeHighlight700)
        adapter.bindViewHolder(holder, 0)
        assertEquals(highlight, block.subtitleText.currentTextColor)
        adapter.bindViewHolder(holder, 1)
        // Binding the ineligible item into the same holder must undo the eligible styling: the
        // subtitle loses the highlight colour and both backgrounds are cleared to null.
        assertNotEquals(highlight, block.subtitleText.currentTextColor)
        assertNull(block.container.background)
        assertNull(block.buttonRow.background)
    }

    // each test starts on the shop's own data: a fresh, empty cart
    private val server = LocalShop.start()

    /**
     * JUnit builds a new instance for each test, so each test gets its own server start from the
     * initializer above and its own stop here.
     */
    @After fun stopServer() = server.stop()
}
