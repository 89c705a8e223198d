package com.mobile.shop.newsfeed.tab

import app.viewmodel2.ViewModelFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * P17: a news feed tab's view model, as the tab's factory builds it, for a signed-in customer: the
 * sellers' posts load, the customer follows a post's seller, opens a post's product and shares it.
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
        val post = posts.first { it.sellerEntity?.isFollowed == false }
        assertTrue(post.target, post.target.startsWith("productdetail::"))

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

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
