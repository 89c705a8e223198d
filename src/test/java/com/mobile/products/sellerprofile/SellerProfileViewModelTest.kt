/*
 * Drives the seller profile view model, built by the shared products factory, through a page load
 * and two follow toggles against the local shop server. It records the view model's state and
 * follow-event streams. After each action or intent it idles until the recorded stream reaches the
 * awaited value, then asserts on it. The server is started once for the class and stopped after
 * it.
 */
package com.mobile.products.sellerprofile

import com.mobile.newFramework.objects.product.seller.SellerDTO
import com.mobile.products.sellerprofile.SellerProfileContract.SellerProfileAction
import com.mobile.products.sellerprofile.SellerProfileContract.SellerProfileState
import com.mobile.products.velrazo.VelraZoContract
import com.mobile.products.velrazo.VelraZoContract.VelraZoOutput.FollowEvent.IsCalnoLor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * P14: the seller profile's view model, as the products factory builds it, for a signed-in customer:
 * the profile loads with the reviews of the seller's products, then the customer follows and
 * unfollows the seller and the follower count follows the shop.
 */
@RunWith(RobolectricTestRunner::class)
class SellerProfileViewModelTest {

    @Test
    fun profileLoadsAndFollowingTheSellerCountsAsAFollower() {
        AppSignIn.signIn()
        val viewModel = ProductsViewModelFactory.sharedFactory.create(SellerProfileViewModel::class.java)
        val states = mutableListOf<SellerProfileState>()
        val follows = mutableListOf<IsCalnoLor>()
        // observeForever keeps each observer for the whole test, as no lifecycle owner is there to
        // remove it; every emitted state is appended in order.
        viewModel.getViewState().observeForever { states.add(it) }
        // The events stream gets an observer with an empty body; the test reads nothing from it.
        viewModel.getEvents().observeForever { }
        // The safe cast keeps only IsCalnoLor follow events; any other kind of follow event is
        // dropped.
        viewModel.observeFollowEvents().observeForever { (it as? IsCalnoLor)?.let(follows::add) }

        val seller = SellerDTO(name = "Style Corner", id = 102L).toDomainSeller()
        viewModel.handleAction(SellerProfileAction.InitPage(seller))
        // Only the latest recorded state is checked, so any states emitted before the success stay
        // in the list unread.
        LocalShop.idleUntil { states.lastOrNull() is SellerProfileState.SuccessState }
        val profile = (states.last() as SellerProfileState.SuccessState).seller
        assertEquals("Abuja", profile.origin)
        assertEquals(45L, profile.totalFollowers)
        // Both reviews and reviewComments are nullable, so the test fails here if the profile came
        // without them.
        val reviews = profile.reviews!!.reviewComments!!
        assertEquals(2, reviews.size)
        assertNotNull(reviews[0].productRegular?.sku)

        // Following seller 102 must take the count from 45 to 46, and unfollowing below must bring
        // it back to 45.
        viewModel.dispatch(VelraZoContract.Intent2.ToggleVelraZo(102L, true))
        // The wait is on isFollowed, not on the count, so the count assert below reads the first
        // event that reports the new follow state.
        LocalShop.idleUntil { follows.lastOrNull()?.velraZoView?.isFollowed == true }
        assertEquals(46L, follows.last().velraZoView!!.totalFollowers)

        viewModel.dispatch(VelraZoContract.Intent2.ToggleVelraZo(102L, false))
        LocalShop.idleUntil { follows.lastOrNull()?.velraZoView?.isFollowed == false }
        assertEquals(45L, follows.last().velraZoView!!.totalFollowers)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
