package com.mobile.products.details.children.reviews

import com.mobile.newFramework.objects.product.pojo.ProductComplete
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
import testsupport.LocalShop

/**
 * P13: the ratings and reviews screen's view model, as the products factory builds it: the product
 * loads by its sku, and the first page of its reviews follows.
 */
@RunWith(RobolectricTestRunner::class)
class PdvRatingReviewsViewModelTest {

    @Test
    fun productAndItsFirstPageOfReviewsLoad() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(PdvRatingReviewsViewModel::class.java)
        val states = mutableListOf<ReviewsState>()
        viewModel.state.observeForever { states.add(it) }

        viewModel.handleAction(ReviewsAction.LoadProductAction(ProductComplete(), "PH100AA01"))
        LocalShop.idleUntil { states.any { it is ReviewsState.ProductLoadedState } }
        assertEquals("PH100AA01", (states.last() as ReviewsState.ProductLoadedState).product.sku)

        viewModel.handleAction(ReviewsAction.LoadMoreAction)
        LocalShop.idleUntil { states.last() is ReviewsState.ReviewsLoadedState || states.last() is ReviewsState.DoneState }
        val reviews = (states.last() as ReviewsState.ReviewsLoadedState).reviews
        assertEquals(2, reviews.size)
        assertEquals(setOf(5, 4), reviews.map { it.rate }.toSet())
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
