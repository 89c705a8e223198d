package com.mobile.shop

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.viewmodels.CartViewModelFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.cartmodule.CartActivity
import com.mobile.cartmodule.shoppingcart.CartAction
import com.mobile.cartmodule.shoppingcart.CartState
import com.mobile.cartmodule.shoppingcart.CartViewModel
import com.mobile.jalrotor.JalroTorActivity
import com.mobile.jdomain.common.Resource
import com.mobile.shop.account.AccountFragment
import com.mobile.shop.categories.maincategories.MainCategoriesFragment
import com.mobile.shop.home.HomeFragment
import com.mobile.shop.newsfeed.NewsFeedFragment
import com.mobile.shop.search.SearchActivity
import com.mobile.shop.support.SupportFragment
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop
import java.time.Duration

/**
 * S04: the shop's main screen as Android starts it: each bottom tab shows its screen in the one
 * fragment container, the toolbar's cart icon counts what the shop's cart holds and opens the cart,
 * its search icon opens the search screen, a screen's warning shows in the banner, and back on the
 * home tab leaves the app. Each tab has its own icon, the selected one is tinted apart from the
 * others, and each button a tab shows has a word.
 */
@RunWith(RobolectricTestRunner::class)
class ShopActivityTest {

    @Test
    fun tabsSwitchTheScreenAndTheToolbarCountsTheCartAndOpensCartAndSearch() {
        DeclaredProviders.install()
        // one product in the session's cart, added through the app's cart
        val cart = CartViewModelFactory().create(CartViewModel::class.java)
        var cartState: CartState? = null
        cart.publicState.observeForever { cartState = it }
        cart.handleAction(CartAction.AddProductToCart("TB200AA01-1"))
        LocalShop.idleUntil { (cartState as? CartState.SuccessState)?.widgetValues?.count == 1 }

        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        fun shown() = shop.supportFragmentManager.findFragmentById(R.id.fragment_container)
        LocalShop.idleUntil { shown() is HomeFragment }

        val tabs = shop.findViewById<BottomNavigationView>(R.id.navigation)
        listOf(
            R.id.navigation_categories to MainCategoriesFragment::class.java,
            R.id.navigation_newsFeed to NewsFeedFragment::class.java,
            R.id.navigation_support to SupportFragment::class.java,
            R.id.navigation_account to AccountFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java,
        ).forEach { (tab, screen) ->
            tabs.selectedItemId = tab
            LocalShop.idleUntil { screen.isInstance(shown()) }
            assertEquals(tab, tabs.selectedItemId)
            // every button the tab shows has a word (the feed's once its posts are drawn)
            if (tab == R.id.navigation_newsFeed) {
                LocalShop.idleUntil { (shop.findViewById<RecyclerView?>(R.id.newsFeed_content_screen)?.childCount ?: 0) > 0 }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shownButtons(shop.window.decorView).forEach { assertTrue("$it has no word", it.text.isNotBlank()) }
        }
        // home, reached right after the account tab, has its own search bar and no search icon in the toolbar
        assertFalse(shop.binding.headerBinding.toolbar.menu.findItem(R.id.menu_search_pktheme).isVisible)

        // each tab draws its own icon, and the selected tab's icon is tinted apart from the others
        val tabIds = listOf(R.id.navigation_home, R.id.navigation_categories, R.id.navigation_newsFeed, R.id.navigation_account, R.id.navigation_support)
        val icons = tabIds.map { tabs.menu.findItem(it).icon!! }
        assertEquals(tabIds.size, icons.map { it.intrinsicWidth to it.intrinsicHeight }.distinct().size)
        fun tint(tab: Int) = tabs.itemIconTintList!!.getColorForState(tabs.findViewById<View>(tab).drawableState, 0)
        tabIds.drop(1).forEach { assertNotEquals(tint(R.id.navigation_home), tint(it)) }

        // the toolbar's title and the selected tab follow the shown tab, also when back returns from one
        fun title() = shop.supportActionBar!!.title.toString()
        tabs.selectedItemId = R.id.navigation_support
        LocalShop.idleUntil { shown() is SupportFragment }
        assertEquals("Help", title())
        shop.onBackPressedDispatcher.onBackPressed()
        LocalShop.idleUntil { shown() is HomeFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(shop.getString(R.string.app_name) to R.id.navigation_home, title() to tabs.selectedItemId)
        tabs.selectedItemId = R.id.navigation_support
        LocalShop.idleUntil { shown() is SupportFragment }
        tabs.selectedItemId = R.id.navigation_categories
        LocalShop.idleUntil { shown() is MainCategoriesFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Categories" to R.id.navigation_categories, title() to tabs.selectedItemId)

        // the cart icon counts the cart and opens it
        fun badge() = shop.findViewById<TextView?>(R.id.action_cart_count_pktheme)
        LocalShop.idleUntil { badge()?.isShown == true && badge()?.text == "1" }
        shop.binding.headerBinding.toolbar.menu.findItem(R.id.menu_basket_pktheme).actionView!!.performClick()
        assertEquals(CartActivity::class.java.name, shadowOf(shop).nextStartedActivity.component!!.className)

        // on a tab with the search bar folded away, the toolbar's search icon opens the search screen
        tabs.selectedItemId = R.id.navigation_support
        LocalShop.idleUntil { shown() is SupportFragment }
        var search: View? = null
        LocalShop.idleUntil {
            search = shop.binding.headerBinding.toolbar.menu.findItem(R.id.menu_search_pktheme)?.takeIf { it.isVisible }?.actionView
            search != null
        }
        search!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(SearchActivity::class.java.name, shadowOf(shop).nextStartedActivity.component!!.className)

        // a screen's failure shows in the warning banner
        shop.setWarningMessage(Resource.error<Any>("Out of stock"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val banner = shop.binding.toastView
        assertTrue(banner.isShown)
        assertEquals("Out of stock", banner.findViewById<TextView>(R.id.warning_text).text.toString())

        // back returns to home, the first tab, and back on home leaves the app
        shop.onBackPressedDispatcher.onBackPressed()
        LocalShop.idleUntil { shown() is HomeFragment }
        shop.onBackPressedDispatcher.onBackPressed()
        assertTrue(shop.isFinishing)
    }

    private fun shownButtons(view: View): List<Button> = when {
        !view.isShown -> emptyList()
        view is Button -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** S04 with the inbox link: the shop opens the inbox screen once and keeps its own launch intent. */
    @Test
    fun inboxLinkOpensTheInboxOnce() {
        DeclaredProviders.install()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("zando://ng/customer/inbox"))
        val shop = Robolectric.buildActivity(ShopActivity::class.java, link).setup().get()
        val inbox = LocalShop.nextStarted(shop)
        assertEquals(JalroTorActivity::class.java.name, inbox.component!!.className)
        assertEquals("INBOX_MESSAGES", inbox.getStringExtra("com.mobile.view.FragmentType"))
        assertEquals(ShopActivity::class.java.name, shop.intent.component!!.className)
        assertNull(shadowOf(shop).nextStartedActivity)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
