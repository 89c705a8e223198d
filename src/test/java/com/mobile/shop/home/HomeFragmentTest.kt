package com.mobile.shop.home

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.databinding.FenroVelBinding
import com.google.gson.Gson
import com.mobile.components.recycler.HorizontalListView
import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.products.ProductsActivity
import com.mobile.shop.ShopActivity
import com.mobile.shop.search.SearchActivity
import com.zando.android.app.R
import fenrovel.CatalogWidgetViewHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import seltaria.ui.WidgetActionListener
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P01: the shop's home tab shows the home page's CMS widgets with the shop's products in them,
 * followed by recommended products; a tapped product (carousel or "New arrivals" grid) opens its
 * product page, a tapped category its catalog, and the search bar the search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3200dp")
class HomeFragmentTest {

    @Test
    fun homeWidgetsShowTheShopsProductsAndOpenProductAndCategory() {
        DeclaredProviders.install()
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        val home = shop.findViewById<View>(R.id.fragment_container)
        LocalShop.idleUntil { LocalShop.shows(home, "Recommended for you") }
        // the flash sale carousel leads with the biggest discount, the mouse at 4,900 instead of 6,500
        assertEquals(true, LocalShop.shows(home, "Wireless Mouse M20"))
        assertEquals(true, LocalShop.shows(home, "New arrivals"))
        // each carousel (top categories, flash sales, top rated, brands) shows its items side by side
        val carousels = ArrayList<HorizontalListView>()
        fun collect(view: View) {
            if (view is HorizontalListView && view.isShown) carousels.add(view)
            else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(home)
        assertEquals(listOf(listOf("Phones & Tablets", "Computing"), listOf("Clicky Wireless Mouse M20", "Tailor & Co Classic Cotton Shirt"),
            listOf("Nova X1 Smartphone 6.5\"", "Orbit 9 Pro Smartphone"), listOf("Nova", "Orbit")),
            carousels.map { row -> (0..1).map { row.getChildAt(it)?.let { item -> firstText(item) } } })
        // the titled carousels (top categories, flash sales, top rated) show their title above their items
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        assertEquals(listOf("Top categories", "Flash sales", "Top rated"), carousels.take(3).map { row ->
            (row.parent as View).findViewById<TextView>(R.id.tv_teaser_title).takeIf { top(it) < top(row) }?.text.toString() })

        LocalShop.tap(home, "Wireless Mouse M20")
        val product = shadowOf(shop).nextStartedActivity
        assertEquals(ProductsActivity::class.java.name, product.component!!.className)
        assertEquals(FragmentType.PRODUCT_DETAILS.name, product.getStringExtra("com.mobile.view.FragmentType"))
        assertEquals("AC400AA01", product.getStringExtra("arg_id"))

        LocalShop.tap(home, "Phones & Tablets")
        val category = shadowOf(shop).nextStartedActivity
        assertEquals(ProductsActivity::class.java.name, category.component!!.className)
        assertEquals(FragmentType.CATALOG.name, category.getStringExtra("com.mobile.view.FragmentType"))
        assertEquals("phones-tablets", category.getStringExtra("arg_id"))

        // a product of the "New arrivals" grid opens its product page
        LocalShop.tap(home, "Ankara Print Dress")
        assertEquals("WF600AA01", shadowOf(shop).nextStartedActivity.getStringExtra("arg_id"))
        // no game runs, so no countdown bar floats over home
        assertFalse(shop.findViewById<View>(R.id.countdown_button).isShown)
        // the search bar over home opens the search
        shop.findViewById<View>(R.id.custom_search_view).findViewById<View>(R.id.search_input_text).performClick()
        assertEquals(SearchActivity::class.java.name, LocalShop.nextStarted(shop).component!!.className)
    }

    /** P01 while the shop can't be reached: home says what went wrong beside "Try again", which loads home once it answers. */
    @Test
    fun unreachableShopShowsTheErrorsMessageAndTryAgainLoadsHome() {
        DeclaredProviders.install()
        server.stop()
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        val home = shop.findViewById<View>(R.id.fragment_container)
        LocalShop.idleUntil { LocalShop.shows(home, "Try again") }
        assertTrue(LocalShop.shows(home, "There was a problem fetching the data"))

        server = LocalShop.start()
        LocalShop.tap(home, "Try again")
        LocalShop.idleUntil { LocalShop.shows(home, "Recommended for you") }
    }

    /** P01: a thumbnails widget whose header text colour comes malformed still shows its title and items, in theme grey. */
    @Test
    fun thumbnailsWidgetWithAMalformedTextColourShowsItsItemsInGrey() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = FrameLayout(screen).also(screen::setContentView)
        val widget = Gson().fromJson(
            """{"type":"thumbnails","title":"Top categories","header_text_color":"dark grey","data":[{"title":"Phones & Tablets"}]}""",
            Widget::class.java
        )
        val thumbnails = CatalogWidgetViewHolder(FenroVelBinding.inflate(LayoutInflater.from(screen), list), object : WidgetActionListener {
            override fun handleUrl(url: String) {}
        })
        list.addView(thumbnails.itemView)
        thumbnails.onWidgetUpdated(widget)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LocalShop.shows(list, "Top categories"))
        val label = thumbnails.binding.products.getChildAt(0).findViewById<TextView>(R.id.catalog_thumbnail_product_label)
        assertEquals("Phones & Tablets", label.text.toString())
        assertEquals(ContextCompat.getColor(screen, R.color.pkthemeGray800), label.currentTextColor)
    }

    private fun firstText(view: View): String? = if (view is TextView) view.text.toString().takeIf { view.isShown && it.isNotEmpty() }
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstText(group.getChildAt(it)) } }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
