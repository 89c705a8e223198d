package com.mobile.jalrotor.calnolor

import androidx.recyclerview.widget.RecyclerView
import com.zando.android.app.R
import org.junit.Assert.assertTrue
import testsupport.DeclaredProviders
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.FollowedSellerViewModelProvider
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * A19: the sellers the signed-in customer follows, the view model built by the screen's provider;
 * removing one unfollows it, and the reloaded screen offers it among the suggestions.
 */
@RunWith(RobolectricTestRunner::class)
class CalnoLorViewModelTest {

    @Test
    fun followedSellerIsListedAndRemovingItUnfollowsIt() {
        val component = AppSignIn.signIn()
        val viewModel = FollowedSellerViewModelProvider(component).viewModelProvider.get()
        var shown: CalnoLorState? = null
        var event: CalnoLorAction2? = null
        viewModel.followedSellersLiveData.observeForever { shown = it }
        viewModel.followedSellersEvents.observeForever { event = it }
        fun loaded() = (shown as? CalnoLorState.SuccessState)?.sellerResponse

        viewModel.dispatchAction(CalnoLorAction.Refresh)
        LocalShop.idleUntil { loaded() != null }
        val seller = loaded()!!.sellers!!.single()
        assertEquals("Bright Gadgets", seller.name)

        viewModel.dispatchAction(CalnoLorAction.VelraZo(seller.id))
        LocalShop.idleUntil { event != null }
        val result = (event as CalnoLorAction2.VelraZoMessage).resource
        assertEquals("You no longer follow Bright Gadgets." to true, result.message to result.isSuccess)

        // the screen reloads on the result
        shown = null
        viewModel.dispatchAction(CalnoLorAction.Refresh)
        LocalShop.idleUntil { loaded() != null }
        assertEquals(emptyList<Any>(), loaded()!!.sellers.orEmpty())
        assertEquals(true, loaded()!!.suggestedSellers!!.any { it.id == seller.id })
    }

    /** A19 as opened from the account tab: the followed seller's row is drawn with its products. */
    @Test
    fun followedSellersScreenDrawsTheSellerRow() {
        DeclaredProviders.installInAppProcess()
        AppSignIn.signIn()
        val screen = LocalShop.openAccount("FOLLOWED_SELLERS", "Followed sellers")
        val rows = screen.findViewById<RecyclerView>(R.id.rv_velra_zo)
        LocalShop.idleUntil { LocalShop.shows(rows, "Bright Gadgets") }
        assertTrue(LocalShop.shows(rows, "Nova X1 Lite Smartphone"))
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
