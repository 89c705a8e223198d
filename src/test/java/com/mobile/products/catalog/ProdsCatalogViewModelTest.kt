package com.mobile.products.catalog

import android.content.ContentValues
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.os.Looper
import android.os.Parcel
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import android.view.inputmethod.EditorInfo
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mobile.authenticator.Authenticator
import com.mobile.shop.search.SearchActivity
import androidx.recyclerview.widget.RecyclerView
import com.mobile.products.ProductsActivity
import com.mobile.shop.ShopActivity
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.product.pojo.ProductSponsored
import com.mobile.domain.model.productsmodule.ProductsCatalog
import com.mobile.domain.model.productsmodule.components.ProductsCatalogPage
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.usecases.catalog.FetchCatalogUseCase
import com.mobile.newFramework.pojo.RedirectEntity
import com.mobile.utils.catalog.CatalogSort
import com.mobile.utils.dialogfragments.DialogSortListFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
import java.io.File
import java.time.Duration
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P04: the catalog screen's view model, as the products factory builds it, over the app's shop client:
 * a category's first page, the next page added on scrolling, and a new sort order starting over.
 */
@RunWith(RobolectricTestRunner::class)
class ProdsCatalogViewModelTest {

    @Test
    fun categoryCatalogPagesOnAndReSortsFromTheFirstPage() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(ProdsCatalogViewModel::class.java)
        var shown: CatalogPageState? = null
        viewModel.getCatalogResult().observeForever { shown = it }
        viewModel.getActions().observeForever { }
        fun skus() = viewModel.getProductsCatalog()?.catalogPage?.products.orEmpty()
            .filter { it !is ProductSponsored }.mapNotNull { it?.sku?.takeIf(String::isNotEmpty) }

        val values = ContentValues().apply {
            put("category", "phones-tablets")
            put("sort", CatalogSort.POPULARITY.path)
            put("page", 1)
            put("maxitems", 2)
        }
        viewModel.onAction(CatalogAction.FetchCatalog(values, ContentValues(values), sort = CatalogSort.POPULARITY))
        LocalShop.idleUntil { skus().size == 2 }
        assertTrue(shown is CatalogPageState.CatalogScreen || shown is CatalogPageState.ShowAdvertisingSection)
        assertEquals(3, viewModel.getPageStructure().maxPages)
        val firstPage = skus()

        viewModel.onAction(CatalogAction.Retry)
        LocalShop.idleUntil { skus().size == 4 }
        assertTrue(shown is CatalogPageState.CatalogPage)
        assertEquals(firstPage, skus().take(2))
        assertEquals(2, viewModel.getPageStructure().currentPage)

        viewModel.onAction(CatalogAction.UpdateCatalogSortingOrder(CatalogSort.PRICE_UP))
        LocalShop.idleUntil { skus() == listOf("TB200AA02", "PH100AA02") }
        assertEquals(1, viewModel.getPageStructure().currentPage)
        assertEquals(CatalogSort.PRICE_UP, viewModel.getPageStructure().sortCatalog)
    }

    /** P04: a catalog answer that carries a redirect besides its page hands the screen the redirect, not only the page. */
    @Test
    fun aCatalogAnswerWithARedirectHandsTheScreenTheRedirect() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(ProdsCatalogViewModel::class.java)
        val shown = mutableListOf<CatalogPageState>()
        viewModel.getCatalogResult().observeForever { shown.add(it) }
        val redirect = RedirectEntity().apply { targetLink = "zando://ng/c/phones-tablets" }
        val answer = ProductsCatalog(catalogPage = ProductsCatalogPage(products = arrayListOf()), redirectEntity = redirect)
        viewModel.catalog.value = FetchCatalogUseCase.FetchCatalogState.Content(Resource.success(answer), null, null, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown.toString(), CatalogPageState.RedirectRequired(redirect) in shown)
    }

    /** P04 on the catalog screen opened from home: the category's name, the filter button's word and each card's price. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun categoryCatalogShowsItsNameTheFilterWordAndEachCardsPrice() {
        val catalog = openPhonesAndTablets()

        assertEquals("Phones & Tablets", catalog.supportActionBar!!.title)
        assertTrue(LocalShop.shows(catalog.window.decorView, "Filter"))
        // a product without a special price shows its price
        val card = cards(catalog).first { LocalShop.shows(it, "X1 Lite Smartphone") }
        assertTrue(LocalShop.shows(card, "80,000") || LocalShop.shows(card, "80000"))
        // a card shows its name under its image, and its rating stars fit in the card
        assertTrue(card.findViewById<View>(R.id.catalog_product_name).top >= card.findViewById<View>(R.id.catalog_product_image).bottom)
        val stars = cards(catalog).first { LocalShop.shows(it, "(2)") }.findViewById<View>(R.id.catalog_product_rating_value)
        assertEquals(0, stars.measuredWidthAndState and View.MEASURED_STATE_TOO_SMALL)
    }

    /** P04 signed in: a card's heart fills and the product is on the wishlist; a second tap empties it and takes it off. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun aCardsHeartPutsTheProductOnTheWishlistAndTakesItOff() {
        // the app's view models read the authenticator kept from the first application of the run
        Authenticator.getInstance().setCustomer(AppSignIn.signIn().authenticator().customer)
        val catalog = openPhonesAndTablets()
        fun heart() = cards(catalog).first { LocalShop.shows(it, "X1 Lite Smartphone") }.findViewById<ImageView>(R.id.catalog_product_favorite_icon)
        fun shows(drawable: Int) = heart().drawable.constantState == ContextCompat.getDrawable(catalog, drawable)!!.constantState
        assertTrue(shows(R.drawable.svg_favorite_border))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        fun message() = catalog.findViewById<TextView>(R.id.warning_text).text.toString()
        heart().performClick()
        LocalShop.idleUntil { message().contains("was added to your wishlist") }
        assertTrue(shows(R.drawable.svg_favorite))
        heart().performClick()
        LocalShop.idleUntil { message().contains("removed from your wishlist") }
        assertTrue(shows(R.drawable.svg_favorite_border))
    }

    /** P04: a tap on the sort the header shows opens the sort choices, and "Price: low to high" puts the cheapest first. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun theSortOpensItsChoicesAndAChoiceReordersTheCards() {
        val catalog = openPhonesAndTablets()
        LocalShop.tap(catalog.findViewById(R.id.filter_on_fragment), "Popularity")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val sort = catalog.supportFragmentManager.fragments.filterIsInstance<ProdsCatalogFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<DialogSortListFragment>().single()
        assertTrue(sort.requireDialog().isShowing && LocalShop.shows(sort.requireView(), "Sort by"))

        val choices = sort.requireView().findViewById<ListView>(R.id.dialog_list_view)
        val choice = (0 until choices.childCount).map { choices.getChildAt(it) }.first { LocalShop.shows(it, "Price: low to high") }
        choices.performItemClick(choice, choices.getPositionForView(choice), 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        LocalShop.idleUntil { cards(catalog).firstOrNull { it.findViewById<View>(R.id.catalog_product_name)?.isShown == true }
            ?.let { LocalShop.shows(it, "Kids Tablet") } == true }
    }

    /** P04: back from a product shows the category's title again, also once scrolling added the next page (which sets no title). */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun backFromAProductShowsTheCategorysTitle() {
        // the shop with 20 more tablets, so that Phones & Tablets holds more than a page of 24
        val data = JsonParser.parseString(File("stubs/shop-data.json").readText()).asJsonObject
        val products = data.getAsJsonArray("products")
        val tablet = products.first { it.asJsonObject["sku"].asString == "TB200AA02" }
        repeat(20) { products.add(tablet.deepCopy().asJsonObject.apply { addProperty("sku", "TB2${10 + it}AA01") }) }
        System.setProperty("shopserver.data", File.createTempFile("shop-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }.path)
        server.stop()
        server = LocalShop.start().also { System.clearProperty("shopserver.data") }
        try {
            val catalog = openPhonesAndTablets()
            val viewModel = catalog.supportFragmentManager.fragments.filterIsInstance<ProdsCatalogFragment>().first().viewModel
            // the first page settles (its sponsored products come after it), then scrolling adds the next page
            val settled = System.currentTimeMillis() + 3000
            LocalShop.idleUntil { System.currentTimeMillis() > settled }
            LocalShop.idleUntil { catalog.findViewById<RecyclerView>(R.id.rv_catalog_fragment).scrollBy(0, 300)
                viewModel.getProductsCatalog()!!.catalogPage!!.products!!.size > 24 }
            val name = cards(catalog).firstNotNullOf { it.findViewById<TextView>(R.id.catalog_product_name)?.takeIf(View::isShown)?.text?.toString() }
            LocalShop.tap(catalog.findViewById(R.id.rv_catalog_fragment), name)
            LocalShop.idleUntil { cards(catalog).isEmpty() && catalog.supportActionBar!!.title == "Details" }

            catalog.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Phones & Tablets", catalog.supportActionBar!!.title)
        } finally {
            server.stop()
            server = LocalShop.start()
        }
    }

    /** P03 with no result: the catalog shows its icon, message and "Continue shopping" in that order, and no product cards. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun aSearchWithoutResultsShowsItsMessageAloneInOrder() {
        DeclaredProviders.install()
        val start = Intent(ApplicationProvider.getApplicationContext(), SearchActivity::class.java).putExtra("PUT_EXTENDED_STATE", true)
        val search = Robolectric.buildActivity(SearchActivity::class.java, start).setup().get()
        search.binding.header.searchView.expandedSearchInput.apply { setText("zzzqq") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val catalog = Robolectric.buildActivity(ProductsActivity::class.java, LocalShop.nextStarted(search)).setup().get()
        LocalShop.idleUntil { LocalShop.shows(catalog.window.decorView, "No results for \"zzzqq\"") }

        assertFalse(catalog.findViewById<View>(R.id.rv_catalog_fragment).isShown)
        assertFalse(catalog.findViewById<View>(R.id.fabGoToTop).isShown)
        val order = listOf(R.id.image_not_found, R.id.empty_state_title, R.id.empty_state_subtitle, R.id.empty_state_button)
            .map { catalog.findViewById<View>(it).top }
        assertEquals(order.sorted(), order)
        assertEquals("Continue shopping", catalog.findViewById<TextView>(R.id.empty_state_button).text.toString())
    }

    /** P04 from home's Flash sales: "See all" lists the flash-sale (discounted) products alone, under the carousel's title. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun flashSalesSeeAllListsTheFlashSaleProducts() {
        DeclaredProviders.install()
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        val home = shop.findViewById<View>(R.id.fragment_container)
        LocalShop.idleUntil { LocalShop.shows(home, "Flash sales") }
        // the "See all" beside the carousel's title
        fun title(view: View): View? = if (view is TextView && view.text.toString() == "Flash sales") view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { title(group.getChildAt(it)) } }
        var header = title(home)!!.parent as View
        while (header.findViewById<View>(R.id.tv_see_all) == null) header = header.parent as View
        header.findViewById<View>(R.id.tv_see_all).performClick()
        val catalog = Robolectric.buildActivity(ProductsActivity::class.java, LocalShop.nextStarted(shop)).setup().get()
        fun skus() = runCatching { catalog.supportFragmentManager.fragments.filterIsInstance<ProdsCatalogFragment>().first().viewModel }
            .getOrNull()?.getProductsCatalog()?.catalogPage?.products.orEmpty().filter { it !is ProductSponsored }.mapNotNull { it?.sku }
        LocalShop.idleUntil { skus().isNotEmpty() }

        assertEquals("Flash sales", catalog.supportActionBar!!.title)
        assertEquals(setOf("PH100AA01", "PH100AA03", "TB200AA01", "LP300AA01", "AC400AA01", "MF500AA01", "MF500AA03", "WF600AA01",
            "WF600AA03", "HA700AA01", "HA700AA03", "CW800AA01"), skus().toSet())
    }

    /** P04: a catalog page written to a parcel and read back keeps its sponsored product's SKU, price and ad. */
    @Test
    fun aSponsoredProductKeepsItsSkuAndPriceThroughTheCatalogPagesParcel() {
        val sponsored = Gson().fromJson("""{"sku": "PH100AA01", "price": 99000, "mabaya_ad_info": "local-ad-PH100AA01"}""", ProductSponsored::class.java)
        val parcel = Parcel.obtain().apply { ProductsCatalogPage(products = arrayListOf<ProductMultiple?>(sponsored)).writeToParcel(this, 0); setDataPosition(0) }
        val read = ProductsCatalogPage.CREATOR.createFromParcel(parcel).products!!.single() as ProductSponsored
        assertEquals("PH100AA01", read.sku)
        assertEquals(99000.0, read.price, 0.0)
        assertEquals("local-ad-PH100AA01", read.adInfo)
    }

    /** P04: a catalog product written to the catalog page's parcel and read back keeps the list name and position it is tracked with. */
    @Test
    fun aCatalogProductKeepsItsTrackingThroughTheCatalogPagesParcel() {
        val product = Gson().fromJson("""{"sku": "PH100AA01", "name": "X1 Smartphone", "tracking": {"name": "Phones & Tablets", "position": "3"}}""", ProductMultiple::class.java)
        val parcel = Parcel.obtain().apply { ProductsCatalogPage(products = arrayListOf<ProductMultiple?>(product)).writeToParcel(this, 0); setDataPosition(0) }
        val read = ProductsCatalogPage.CREATOR.createFromParcel(parcel).products!!.single()!!
        assertEquals("X1 Smartphone", read.name)
        assertEquals("Phones & Tablets" to "3", read.tracking.name to read.tracking.position)
    }

    /** P04 opened with its request values (as a product page's category link opens it): the request carries no tracking key and the given values stay as given. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    fun aCatalogOpenedWithItsRequestValuesLeavesThemAsGiven() {
        DeclaredProviders.install()
        val values = ContentValues().apply { put("category", "phones-tablets") }
        val start = Intent(ApplicationProvider.getApplicationContext(), ProductsActivity::class.java).putExtra("com.mobile.view.FragmentType", "CATALOG")
            .putExtra("CONTENT_VALUES", values).putExtra("com.mobile.view.searchedTerm", "phones")
        val catalog = Robolectric.buildActivity(ProductsActivity::class.java, start).setup().get()
        LocalShop.idleUntil { cards(catalog).any { LocalShop.shows(it, "X1 Lite Smartphone") } }
        val viewModel = catalog.supportFragmentManager.fragments.filterIsInstance<ProdsCatalogFragment>().first().viewModel
        assertFalse((viewModel as ProdsCatalogViewModel).queryContentMap!!.containsKey("searched_term_for_tracking"))
        assertEquals(setOf("category"), values.keySet())
    }

    /** The catalog of home's "Phones & Tablets", once its cards show the X1 Lite. */
    private fun openPhonesAndTablets(): ProductsActivity {
        DeclaredProviders.install()
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        val home = shop.findViewById<View>(R.id.fragment_container)
        LocalShop.idleUntil { LocalShop.shows(home, "Phones & Tablets") }
        LocalShop.tap(home, "Phones & Tablets")
        val catalog = Robolectric.buildActivity(ProductsActivity::class.java, LocalShop.nextStarted(shop)).setup().get()
        LocalShop.idleUntil { cards(catalog).any { LocalShop.shows(it, "X1 Lite Smartphone") } }
        return catalog
    }

    /** The catalog's cards as laid out on the screen. */
    private fun cards(catalog: ProductsActivity) = catalog.findViewById<RecyclerView>(R.id.rv_catalog_fragment)?.let(LocalShop::rows).orEmpty()

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
