/*
 * Checks the ratings and reviews screen against a local shop server started for the class, once
 * through its view model and once from the product page. The view-model test records every state,
 * loads the product by sku, then asks for more reviews and reads them from the last state. The
 * screen test taps the product page's ratings row and collects each star row's label and count by
 * walking the fragment's view tree.
 */
package com.mobile.products.details.children.reviews

import android.view.View
import android.widget.TextView
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.variation.footerButton
import com.mobile.products.variation.openProductPage
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P13: the ratings and reviews screen's view model, as the products factory builds it: the product
 * loads by its sku, and the first page of its reviews follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PdvRatingReviewsViewModelTest {

    @Test
    fun productAndItsFirstPageOfReviewsLoad() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(PdvRatingReviewsViewModel::class.java)
        val states = mutableListOf<ReviewsState>()
        viewModel.state.observeForever { states.add(it) }

        // The product passed in is empty; the assertion below compares the loaded state's sku with
        // the sku passed alongside it.
        viewModel.handleAction(ReviewsAction.LoadProductAction(ProductComplete(), "PH100AA01"))
        LocalShop.idleUntil { states.any { it is ReviewsState.ProductLoadedState } }
        // The wait accepts a loaded state anywhere in the list, but the cast reads the last one,
        // so a later state of another kind fails the cast.
        assertEquals("PH100AA01", (states.last() as ReviewsState.ProductLoadedState).product.sku)

        viewModel.handleAction(ReviewsAction.LoadMoreAction)
        // The wait also ends on a done state, but the cast below expects reviews, so a done state
        // fails the test.
        LocalShop.idleUntil { states.last() is ReviewsState.ReviewsLoadedState || states.last() is ReviewsState.DoneState }
        val reviews = (states.last() as ReviewsState.ReviewsLoadedState).reviews
        assertEquals(2, reviews.size)
        // Ratings are compared as a set, so the order of the two reviews does not matter.
        assertEquals(setOf(5, 4), reviews.map { it.rate }.toSet())
    }

    /** The ratings row of the product page opens the screen, whose star rows count the product's ratings. */
    @Test
    fun theRatingsRowOpensTheStarCounts() {
        DeclaredProviders.install()
        val activity = openProductPage("PH100AA01")
        footerButton(activity)
        activity.findViewById<View>(R.id.lin_pdv_ratings_block_holder).performClick()
        val screen = LocalShop.shown<PdvRatingReviewsFragment>(activity)
        var counts: Map<String, String> = emptyMap()
        LocalShop.idleUntil {
            counts = (screen.view as? android.view.ViewGroup)?.let { labels(it) } ?: emptyMap()
            counts.size == 5
        }
        // Star labels map to their counts exactly as displayed, parentheses included, and ratings
        // with no reviews must show (0).
        assertEquals(mapOf("5" to "(1)", "4" to "(1)", "3" to "(0)", "2" to "(0)", "1" to "(0)"), counts)
    }

    /** Each star row's label and its count, as shown. */
    private fun labels(view: android.view.ViewGroup): Map<String, String> {
        val found = HashMap<String, String>()
        val star = view.findViewById<TextView>(R.id.rate_item_label)
        val count = view.findViewById<TextView>(R.id.rate_totallabel)
        // A label and a count pair up only when they share a parent and the label is shown, which
        // ignores a label and count that sit apart.
        if (star != null && count != null && star.parent === count.parent && star.isShown) found[star.text.toString()] = count.text.toString()
        // findViewById on a group returns one match from its subtree, so the recursion into every
        // child group is what reaches the other star rows. Entries with the same label are
        // overwritten by later finds.
        for (i in 0 until view.childCount) (view.getChildAt(i) as? android.view.ViewGroup)?.let { found.putAll(labels(it)) }
        return found
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
