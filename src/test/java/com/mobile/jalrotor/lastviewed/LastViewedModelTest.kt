/*
 * Exercises the recently viewed products list against a local shop server that the companion
 * starts once for the class. A product page view model fetches a product; the test then reloads
 * the last-viewed view model until that sku appears, because the page records the view in the
 * background. The first test then adds a viewed product to the cart, checks the account screen's
 * newest-first rows and clears them. The second opens a row's variation sheet, and the third seeds
 * the repository directly and checks that a sku the shop lacks is dropped when the list loads.
 * Each view model is observed with observeForever, so its LiveData emits without a lifecycle
 * owner, and every wait goes through LocalShop.idleUntil.
 */
package com.mobile.jalrotor.lastviewed

import android.os.SystemClock
import com.mobile.jdomain.repository.lastviewed.LastViewedRepository
import com.mobile.newFramework.objects.product.pojo.ProductRegular
import com.mobile.products.details.PdvViewModel
import com.mobile.products.details.ProductDetailsAction
import com.mobile.products.details.ProductDetailsEvent
import com.zando.android.app.R
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
import testsupport.LocalShop
import viewmodel.factory.JalrotorViewModelFactory

/**
 * A11: products opened on their pages show among the recently viewed, the newest first (the view
 * model built by the account's factory as the screen builds it), go from there to the cart, and
 * "clear all" empties the list.
 */
@RunWith(RobolectricTestRunner::class)
class LastViewedModelTest {

    @Test
    fun viewedProductIsListedAddedToTheCartAndClearedAway() {
        // Built through the same factory the screen uses, so it shares that screen's repository
        // and use cases.
        val viewModel = JalrotorViewModelFactory.factory.create(LastViewedModel::class.java)
        var shown: LastViewedState? = null
        val events = mutableListOf<LastViewedEvent>()
        viewModel.lastViewedLiveData.observeForever { shown = it }
        viewModel.lastViewedFlow.observeForever { events.add(it) }
        // Gives null until the state is LastViewedLoaded, so the waits compare the result with
        // true rather than calling it directly.
        fun listed() = (shown as? LastViewedState.LastViewedLoaded)?.products?.productMultiples
        fun view(sku: String) {
            val product = ProductsViewModelFactory.sharedFactory.create(PdvViewModel::class.java)
            var page: ProductDetailsEvent? = null
            product.cartState.observeForever { page = it }
            product.velraZoState.observeForever { }
            product.lastViewedState.observeForever { }
            product.handleAction(ProductDetailsAction.FetchProductDetails(sku, false))
            LocalShop.idleUntil { page is ProductDetailsEvent.ProductCompleteScreen }
            // Counts the checks idleUntil makes, so the reload below is not dispatched on every
            // check.
            var polls = 0
            LocalShop.idleUntil {
                // The product page records the view in the background: load again (as on resume) until it shows.
                if (polls++ % 25 == 0) viewModel.setLastViewedListener(LastViewedAction.ClearAll)
                listed()?.any { it.sku == sku } == true
            }
        }
        view("HA700AA03")
        // Spaces the two views in time, so they are recorded at different moments and the
        // newest-first order asserted on the screen can be told apart.
        SystemClock.sleep(1_000)
        view("PH100AA02")
        val viewed = listed()!!.first { it.sku == "PH100AA02" }

        // Uses the selected simple's sku when the product has one; otherwise it uses the product's
        // own sku.
        viewModel.setLastViewedListener(LastViewedAction.AddToCart(viewed, viewed.selectedSimple?.sku ?: viewed.sku))
        // Stops on success or error alike, so a failed add ends the wait and makes the single()
        // below fail instead of timing out.
        LocalShop.idleUntil { events.any { it is LastViewedEvent.IncreaseQuantityCartSuccess || it is LastViewedEvent.IncreaseQuantityCartError } }
        val added = events.filterIsInstance<LastViewedEvent.IncreaseQuantityCartSuccess>().single()
        assertEquals("PH100AA02", added.mainSku)
        // One unit in the cart confirms that the add ran once.
        assertEquals(1, added.resource.data!!.widgetValues!!.count)

        // as tapped on the screen: the row is drawn, and "Clear all" leaves the recommendations in its place
        DeclaredProviders.installInAppProcess()
        AppSignIn.signIn()
        val screen = LocalShop.openAccount("LAST_VIEWED_LIST", "Nova X1 Lite Smartphone")
        // the newest viewed product comes first
        val rows = LocalShop.rows(screen.findViewById(R.id.rv_last_viewed))
        // Exactly the two products viewed above; the one viewed second is row 0.
        assertEquals(2, rows.size)
        assertTrue(LocalShop.shows(rows[0], "Nova X1 Lite Smartphone") && LocalShop.shows(rows[1], "Microwave Oven 20L"))
        // The tap's result is asserted, so a missing "Clear all" button fails here rather than in
        // the wait.
        assertTrue(LocalShop.tap(screen.window.decorView, "Clear all"))
        LocalShop.idleUntil { LocalShop.shows(screen.window.decorView, "Continue shopping") }

        // "clear all": the list empties and the screen offers recommendations in its place
        events.clear()
        viewModel.setLastViewedListener(LastViewedAction.Dismiss)
        // Requires both outcomes: the recommendations event and the state dropping back to
        // LastViewedIdle.
        LocalShop.idleUntil { events.any { it is LastViewedEvent.RecommendedProducts } && shown == LastViewedState.LastViewedIdle }
        // loading again (as on resume) finds nothing left
        events.clear()
        viewModel.setLastViewedListener(LastViewedAction.ClearAll)
        // Ends on either outcome, so the assertion below tells an emptied history (idle) from a
        // reload that still found products.
        LocalShop.idleUntil { events.any { it is LastViewedEvent.RecommendedProducts } || shown is LastViewedState.LastViewedLoaded }
        assertEquals(LastViewedState.LastViewedIdle, shown)
    }

    /** A11: a viewed product with sizes shows the row's variation box, which offers the sizes when tapped. */
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun viewedProductWithSizesOffersThemFromItsRowsVariationBox() {
        val product = ProductsViewModelFactory.sharedFactory.create(PdvViewModel::class.java)
        var page: ProductDetailsEvent? = null
        product.cartState.observeForever { page = it }
        product.velraZoState.observeForever { }
        product.lastViewedState.observeForever { }
        // Opening the page is what records this product as viewed.
        product.handleAction(ProductDetailsAction.FetchProductDetails("MF500AA01", false))
        LocalShop.idleUntil { page is ProductDetailsEvent.ProductCompleteScreen }
        val viewModel = JalrotorViewModelFactory.factory.create(LastViewedModel::class.java)
        var shown: LastViewedState? = null
        viewModel.lastViewedLiveData.observeForever { shown = it }
        viewModel.lastViewedFlow.observeForever { }
        var polls = 0
        LocalShop.idleUntil {
            // Uses the same reload cadence as view(), once every 25 checks.
            if (polls++ % 25 == 0) viewModel.setLastViewedListener(LastViewedAction.ClearAll)
            (shown as? LastViewedState.LastViewedLoaded)?.products?.productMultiples?.any { it.sku == "MF500AA01" } == true
        }

        DeclaredProviders.installInAppProcess()
        AppSignIn.signIn()
        // The sheet below comes from the row of this product, which has sizes.
        val root = LocalShop.openAccount("LAST_VIEWED_LIST", "Classic Cotton Shirt").window.decorView
        assertTrue(LocalShop.tap(root, "Variation"))
        LocalShop.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The sheet is drawn asynchronously after the dialog shows, so the test waits for its
        // text.
        LocalShop.idleUntil { LocalShop.shows(sheet, "Currently unavailable: XL") }
        assertTrue(LocalShop.shows(sheet, "Add to cart"))
    }

    /** A11: a viewed product the shop no longer has leaves the stored history once the list loads. */
    @Test
    fun viewedProductTheShopNoLongerHasLeavesTheHistory() {
        val viewModel = JalrotorViewModelFactory.factory.create(LastViewedModel::class.java)
        var shown: LastViewedState? = null
        viewModel.lastViewedLiveData.observeForever { shown = it }
        viewModel.lastViewedFlow.observeForever { }
        // The cast reaches the repository behind the use case, so history can be written and read
        // without a product page.
        val history = viewModel.fetchLastViewedUseCase.lastViewedRepository as LastViewedRepository
        runBlocking(Dispatchers.IO) {
            // Seeds one sku the shop has and one it does not.
            listOf("HA700AA03", "GONE00001").forEach { history.addLastViewed(ProductRegular().apply { sku = it }) }
        }
        viewModel.setLastViewedListener(LastViewedAction.ClearAll)
        LocalShop.idleUntil { shown is LastViewedState.LastViewedLoaded }
        // Read back from storage, not from the view model, so this checks that loading pruned the
        // stored history itself.
        val stored = runBlocking(Dispatchers.IO) { history.getRecentlyViewedList() }
        assertTrue("HA700AA03" in stored)
        assertFalse("GONE00001" in stored)
    }

    /**
     * A single ShopServer is started before the first test and stopped after the last; all tests
     * share its data.
     */
    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
