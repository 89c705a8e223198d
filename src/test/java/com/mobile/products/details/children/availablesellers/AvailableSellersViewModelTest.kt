/*
 * Checks the other-sellers flow against a local shop server that the companion object starts once
 * before the class and stops after it. Two tests use the available-sellers view model from the
 * shared products factory directly. They record every posted state in a list, then inspect the
 * last populated state or count states and logged analytics events. The third test opens the
 * product page, scrolls to the other-sellers block, opens one offer's size sheet and adds a size
 * to the cart. It reads the outcome from the sheet's view model.
 */
package com.mobile.products.details.children.availablesellers

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.products.details.PdvFragment
import com.mobile.products.variation.VariationDialogFragment
import com.mobile.products.variation.VariationState
import com.mobile.products.variation.footerButton
import com.mobile.products.variation.openProductPage
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P11: the other sellers' offers of a product, from the products factory's view model: each seller
 * with its price.
 */
@RunWith(RobolectricTestRunner::class)
class AvailableSellersViewModelTest {

    @Test
    fun otherSellersOffersListWithTheirPrices() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(AvailableSellersViewModel::class.java)
        val states = ArrayList<AvailableSellersState>()
        // observeForever needs no lifecycle owner, so every posted state, intermediate ones
        // included, lands in the list in posting order; the observer is never removed.
        viewModel.getSellersState().observeForever { states.add(it) }

        viewModel.selectSeller(AvailableSellersAction.FetchAvailableSellers("HA700AA01"))
        // Only the latest state is checked, so a populated state followed by one of another kind
        // does not satisfy the wait.
        LocalShop.idleUntil { states.lastOrNull() is AvailableSellersState.AvailableSellersPopulatedState }
        val shown = states.last() as AvailableSellersState.AvailableSellersPopulatedState
        // If the populated state carries no sellers, the non-null assertion throws instead of
        // failing with an assertion message.
        val offers = shown.availableSellers!!.offers
        assertEquals(2, shown.totalSellers)
        // Each offer is paired as seller name and final price, and list order matters: the offer
        // at 19900.0 must come before the one at 20500.0.
        assertEquals(listOf("Home Plus" to 19900.0, "Bright Gadgets" to 20500.0), offers.map { it.seller.name to it.finalPrice })
        // the global badge (AvailableSellersAdapter) shows only on the global seller's own offer
        assertEquals(listOf(true, false), offers.map { it.productMultiple?.isShopGlobal })
    }

    /** Two requests in quick succession, as a list scrolled to its end sends them, fetch the offers once: one answer, one screen view tracked. */
    @Test
    fun twoQuickRequestsFetchTheOffersOnce() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(AvailableSellersViewModel::class.java)
        val states = ArrayList<AvailableSellersState>()
        viewModel.getSellersState().observeForever { states.add(it) }
        val events = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).loggedEvents
        // Clearing the logged events first means the count below covers only this test's requests.
        events.clear()

        // The two identical fetches go out back to back with no idling between them, which is the
        // case where a duplicate fetch could happen.
        viewModel.selectSeller(AvailableSellersAction.FetchAvailableSellers("HA700AA01"))
        viewModel.selectSeller(AvailableSellersAction.FetchAvailableSellers("HA700AA01"))
        LocalShop.idleUntil { states.lastOrNull() is AvailableSellersState.AvailableSellersPopulatedState }
        // time for a second answer to come in
        Thread.sleep(2000)
        // Idling the main looper after the real-time sleep runs anything a late second answer
        // posted, so a duplicate would show in the counts below.
        shadowOf(Looper.getMainLooper()).idle()
        // A second answer would log a second screen view with the same page sub type and sku as
        // page name; exactly one is allowed.
        assertEquals(1, events.count { it.key == "app_screen_view" && it.value.getString("page_sub_type") == "Product Mpg Detail" && it.value.getString("page_name") == "HA700AA01" })
        // Populated and update states are counted together, because a second answer could arrive
        // as either kind.
        assertEquals(1, states.count { it is AvailableSellersState.AvailableSellersPopulatedState || it is AvailableSellersState.AvailableSellersUpdateState })
    }

    /** P11 from the product page: the size sheet of another seller's offer prices each size at that seller's price, and a size added from it is that seller's in the cart. */
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun anOffersSizeSheetPricesEachSizeAtTheOffersPriceAndAddsItToTheCart() {
        DeclaredProviders.install()
        val activity = openProductPage("PH100AA01")
        footerButton(activity)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PdvFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_product_details)
        var block: View? = null
        // The product list recycles its rows, so the block exists only while its position is laid
        // out. Each pass scrolls to every position in turn and idles the main looper so layout
        // runs, stopping at the first position where the block is found.
        LocalShop.idleUntil {
            (0 until list.adapter!!.itemCount).any {
                list.scrollToPosition(it)
                shadowOf(Looper.getMainLooper()).idle()
                block = list.findViewById(R.id.pdv_other_sellers_block)
                block != null
            }
        }
        block!!.performClick()
        var offer: View? = null
        // Right after the click the sellers list may not exist yet; a null list keeps the
        // condition false instead of throwing.
        LocalShop.idleUntil {
            val sellers = activity.findViewById<RecyclerView>(R.id.rv_available_sellers)
            offer = sellers?.let { LocalShop.rows(it) }?.firstOrNull { LocalShop.shows(it, "Home Plus") }
            offer != null
        }
        // The click goes to the row's variation control, not the row itself, to open the size
        // sheet for that offer.
        offer!!.findViewById<View>(R.id.item_available_seller_variation).performClick()
        var prices: List<String>? = null
        var sheet: VariationDialogFragment? = null
        var rows: RecyclerView? = null
        // The condition needs the sheet fragment, its dialog showing and exactly two rows. Each
        // row's price text is cut down to its digits, so symbols and separators don't affect the
        // comparison.
        LocalShop.idleUntil {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<VariationDialogFragment>().firstOrNull()
            rows = sheet?.dialog?.takeIf { it.isShowing }?.findViewById(R.id.item_list)
            prices = rows?.let { (0 until it.childCount).map { i -> it.getChildAt(i).findViewById<TextView>(R.id.price_text).text.filter(Char::isDigit).toString() } }
            prices?.size == 2
        }
        assertEquals(listOf("101000", "101000"), prices)

        // the first size added from the sheet is Home Plus's: the cart's total is now its price
        rows!!.getChildAt(0).findViewById<View>(R.id.button).performClick()
        LocalShop.idleUntil { sheet!!.viewModel.variationLiveData.value is VariationState.VariationUpdatedSuccessState }
        val added = sheet!!.viewModel.variationLiveData.value as VariationState.VariationUpdatedSuccessState
        // With a delta of 0.0 the cart total must match exactly.
        assertEquals(101000.0, added.resource.data!!.widgetValues!!.total, 0.0)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
