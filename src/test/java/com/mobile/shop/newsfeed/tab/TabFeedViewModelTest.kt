package com.mobile.shop.newsfeed.tab

import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.newsfeed.TimeAgoFormatter
import app.viewmodel2.ViewModelFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity
import com.mobile.shop.ShopActivity
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P17: a news feed tab's view model, as the tab's factory builds it, for a signed-in customer: the
 * sellers' posts load with their time, the customer follows a post's seller, opens a post's product
 * and shares it.
 */
@RunWith(RobolectricTestRunner::class)
class TabFeedViewModelTest {

    @Test
    fun postsLoadAndTheirSellerCanBeFollowedAndThePostOpenedAndShared() {
        AppSignIn.signIn()
        val viewModel = ViewModelFactory.SharedFactoryHolder.getFactory().create(TabFeedViewModel::class.java)
        val states = mutableListOf<TabFeedViewState>()
        val effects = mutableListOf<TabFeedEffect>()
        viewModel.getTabLiveData().observeForever { states.add(it) }
        viewModel.getTabViewModel().observeForever { effects.add(it) }

        viewModel.setTabListener(TabFeedAction.InitPageEvent("all"))
        LocalShop.idleUntil { states.any { it is TabFeedViewState.SuccessState } }
        val posts = (states.first { it is TabFeedViewState.SuccessState } as TabFeedViewState.SuccessState).newsFeedView!!.feeds!!
        assertEquals(10, posts.size)
        // on the first load a post reads its time as the feed's rows show it: added 25 hours ago, 1 day ago
        val phone = posts.first { it.title == "9 Pro Smartphone" }
        assertEquals("1 day ago", phone.dateFormatted?.let { TimeAgoFormatter.formatTimeAgo(it, ApplicationProvider.getApplicationContext()) })
        val post = posts.first { it.sellerEntity?.isFollowed == false }
        assertTrue(post.target, post.target.startsWith("seller::"))

        viewModel.setTabListener(TabFeedAction.VelraZoAction(post.sellerEntity!!.id))
        LocalShop.idleUntil { effects.any { it is TabFeedEffect.VelraZo } }
        val follow = effects.first { it is TabFeedEffect.VelraZo } as TabFeedEffect.VelraZo
        assertTrue(follow.resource.message, follow.isSuccess)
        assertEquals(true, follow.resource.data!!.seller.isFollowed)

        viewModel.setTabListener(TabFeedAction.NavigateToTarget(post.target, post.tracking, 0))
        LocalShop.idleUntil { effects.last() is TabFeedEffect.GoToTarget }
        assertEquals(TabFeedEffect.GoToTarget(post.target), effects.last())
        viewModel.setTabListener(TabFeedAction.NavigateToShare(post.shareUrl, post.shareText, post.sellerName, 0))
        LocalShop.idleUntil { effects.last() is TabFeedEffect.GoToShare }
        assertEquals(TabFeedEffect.GoToShare(post.shareUrl, post.shareText), effects.last())
    }

    /** P17 on the feed tab: the signed-in customer sees the posts alone, and a post's Follow follows its seller. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun feedTabShowsThePostsAndTheirFollowButtonFollowsTheSeller() {
        AppSignIn.signIn()
        DeclaredProviders.install()
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        shop.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_newsFeed
        val tab = shop.findViewById<View>(R.id.fragment_container)
        LocalShop.idleUntil { LocalShop.shows(tab, "Flagship camera phone.") }
        assertFalse(LocalShop.shows(tab, "Continue shopping"))
        assertFalse(LocalShop.shows(tab, "Login"))

        fun follows(view: View): List<View> = if (view.id == R.id.ic_velra_zo) listOf(view).filter { it.isShown }
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { follows(group.getChildAt(it)) } }.orEmpty()
        val follow = follows(tab).first()
        LocalShop.tap(follow, "Follow")
        // the shop answers the follow: the seller's posts no longer offer it
        LocalShop.idleUntil { !follow.isShown }
        assertFalse(shop.isFinishing)
    }

    /** P17 signed out: the Following tab shows its logged-out screen, not an error, and its Login button opens the login. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun followingTabSignedOutShowsTheLoggedOutScreen() {
        DeclaredProviders.install()
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        shop.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_newsFeed
        val feed = shop.findViewById<View>(R.id.fragment_container)
        LocalShop.idleUntil { LocalShop.shows(feed, "Following") }
        LocalShop.tap(feed, "Following")
        LocalShop.idleUntil { LocalShop.shows(feed, "Login") }
        assertFalse(LocalShop.shows(feed, "There was a problem"))
        LocalShop.tap(feed, "Login")
        assertEquals(GaltetiaAccountActivity::class.java.name, LocalShop.nextStarted(shop).component!!.className)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
