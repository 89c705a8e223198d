package com.mobile.products.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.mobile.controllers.fragments.FragmentType
import com.mobile.products.ProductsActivity
import app.databinding.BundleItemBinding
import app.productbundle.ProductViewHolder
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.variation.footerButton
import com.mobile.products.variation.openProductPage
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.bumptech.glide.request.Request
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import java.net.URL
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import locations.CatalogFeed
import java.time.Duration
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P06: the product page's view model, as the products factory builds it, over the app's shop client:
 * the product's details load, and the product is recorded among the recently viewed; the page shows
 * its blocks.
 */
@RunWith(RobolectricTestRunner::class)
class PdvViewModelTest {

    @Test
    fun productDetailsLoadAndTheProductIsRecordedAsRecentlyViewed() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(PdvViewModel::class.java)
        var shown: ProductDetailsEvent? = null
        var lastViewed: List<String>? = null
        viewModel.cartState.observeForever { shown = it }
        viewModel.velraZoState.observeForever { }
        viewModel.lastViewedState.observeForever {
            lastViewed = (it as? ProductDetailsEvent.LastViewedEvent.InsertOrUpdateLastViewed)?.lastViewed?.map { product -> product.sku }
        }

        viewModel.handleAction(ProductDetailsAction.FetchProductDetails("PH100AA01", false))
        LocalShop.idleUntil { shown is ProductDetailsEvent.ProductCompleteScreen }
        val product: ProductComplete = (shown as ProductDetailsEvent.ProductCompleteScreen).productComplete
        assertEquals("X1 Smartphone 6.5\"", product.name)
        assertEquals(120000.0, product.price, 0.0)
        assertEquals(99000.0, product.specialPrice, 0.0)
        assertEquals(3, product.imageList.size)
        assertEquals("Bright Gadgets", product.seller.name)

        var polls = 0
        LocalShop.idleUntil {
            // Recording runs in the background after the load: ask again every half second until it shows.
            if (polls++ % 25 == 0) viewModel.handleAction(ProductDetailsAction.FetchRecentlyView("PH100AA02"))
            lastViewed?.contains("PH100AA01") == true
        }
    }

    /** The second product's page shows the first one in its Recently viewed row, however early the row is bound; the page tracks the product's view with its SKU. */
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun theSecondProductsPageShowsTheFirstInItsRecentlyViewedRow() {
        DeclaredProviders.install()
        footerButton(openProductPage("HA700AA01"))
        val list = openProductPage("HA700AA02").findViewById<RecyclerView>(R.id.rv_product_details)
        val position = (list.adapter as app.productdetails.ProductDetailsAdapter).blockTypes.indexOf(app.listeners.ItemType.ItemTypeSeventeen)
        var row: View? = null
        LocalShop.idleUntil {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            row = list.findViewHolderForAdapterPosition(position)?.itemView
            row?.let { LocalShop.shows(it, "Blender 1.5L 600W") } == true
        }
        assertTrue(LocalShop.shows(row!!, "Recently viewed"))
        val events = FirebaseAnalytics.getInstance(list.context).loggedEvents
        assertTrue(events.any { it.key == "view_item" && it.value.getBundle("items")?.getString("item_id") == "HA700AA02" })
    }

    /** A tall page asks for both recommendation rows at once: Customers also viewed and Frequently bought together both reach it, even when both answers are in before the main thread runs. */
    @Test
    fun bothRecommendationRowsReachThePage() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(PdvViewModel::class.java)
        var shown: ProductDetailsEvent? = null
        val titles = ArrayList<String>()
        viewModel.cartState.observeForever { shown = it }
        viewModel.velraZoState.observeForever {
            when (it) {
                is ProductDetailsAction2.RecommendationBinding.BindViewedTogetherSection -> titles.add(it.recommendedProdsValidated.title)
                is ProductDetailsAction2.RecommendationBinding.BindBoughtTogetherSection -> titles.add(it.recommendedProdsValidated.title)
                else -> {}
            }
        }
        viewModel.handleAction(ProductDetailsAction.FetchProductDetails("PH100AA01", false))
        LocalShop.idleUntil { shown is ProductDetailsEvent.ProductCompleteScreen }
        viewModel.handleAction(ProductDetailsAction.LoadAction)
        viewModel.handleAction(ProductDetailsAction.RetryAction)
        shadowOf(Looper.getMainLooper()).idle()
        // both answers come back from the shop while the main thread waits
        Thread.sleep(3000)
        LocalShop.idleUntil(5_000) { titles.size == 2 }
        assertEquals(setOf("Customers also viewed", "Frequently bought together"), titles.toSet())
    }

    /** A product asked for while the one before still loads is the one the page keeps, however late the earlier answer comes. */
    @Test
    fun aProductAskedForWhileAnotherLoadsIsTheOneKept() {
        val viewModel = ProductsViewModelFactory.sharedFactory.create(PdvViewModel::class.java)
        val useCase = PdvViewModel::class.java.getDeclaredField("fetchProductCompleteUseCase").apply { isAccessible = true }.get(viewModel)
        val feed = useCase.javaClass.getDeclaredField("repository").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val shop = feed.get(useCase) as CatalogFeed<ProductComplete>
        // the shop answers for the first product three seconds late
        feed.set(useCase, object : CatalogFeed<ProductComplete> {
            override suspend fun getProductComplete(sku: String, req: String?, isKey: Boolean) =
                shop.getProductComplete(sku, req, isKey).onStart { if (sku == "PH100AA01") delay(3_000) }
        })
        val pages = ArrayList<String>()
        viewModel.cartState.observeForever { (it as? ProductDetailsEvent.ProductCompleteScreen)?.let { page -> pages.add(page.productComplete.sku) } }
        viewModel.velraZoState.observeForever { }

        viewModel.handleAction(ProductDetailsAction.FetchProductDetails("PH100AA01", false))
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.handleAction(ProductDetailsAction.FetchProductDetails("HA700AA01", false))
        LocalShop.idleUntil { pages.isNotEmpty() }
        Thread.sleep(5_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("HA700AA01"), pages.toSet())
        assertEquals("HA700AA01", viewModel.currentProduct?.sku)
    }

    /** What the customer sees scrolling down the page: the seller, delivery and description blocks, no empty state, no "null". */
    @Test
    fun theProductPageShowsItsSellerDeliveryAndDescriptionBlocks() {
        DeclaredProviders.install()
        val activity = openProductPage("HA700AA01")
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PdvFragment>().single()
        footerButton(activity)
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_product_details)
        val shown = HashSet<String>()
        var kpisUnderFollow = false
        var reviewComment: String? = null
        fun collect(view: View) {
            if (view is TextView && view.isShown) shown.add(view.text.toString())
            if (view.id == R.id.pdv_comment && view.isShown) reviewComment = (view as TextView).text.toString()
            // the seller block shows "Not enough data yet" under its score, followers and Follow button, over none of them
            if (view.id == R.id.tv_no_kpis && view.isShown) kpisUnderFollow = listOf(R.id.tv_score_label, R.id.tv_follow_label, R.id.tv_follow_seller)
                .all { val other = list.findViewById<View>(it); other.isShown && windowTop(other) + other.height <= windowTop(view) }
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        // the delivery fees arrive after the product: scroll down the page until they show
        LocalShop.idleUntil {
            for (position in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                collect(list)
            }
            "Delivery from ₦ 1,500 Details" in shown
        }
        assertTrue(shown.toString(), "Home Plus" in shown)
        assertTrue(shown.toString(), "Delivery information" in shown)
        assertTrue(shown.toString(), "Product details" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("1 More sellers") })
        assertFalse(shown.toString(), shown.any { "null" in it })
        assertTrue(kpisUnderFollow)
        // the review's own line reads its comment, not the verified-purchase slot
        assertEquals("Crushes ice.", reviewComment)
        assertFalse(page.requireView().findViewById<View>(R.id.bt_pdv_empty_state).isShown)
        // the seller block's "How is this measured?" opens the score's explanation
        list.findViewById<View>(R.id.tv_kpi_container_title).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val explanation = page.childFragmentManager.findFragmentByTag("CloseFragmentDialog") as DialogFragment
        assertTrue(LocalShop.shows(explanation.requireDialog().window!!.decorView, "Based on ratings and deliveries."))
        // back at the top, the product's image spans the page as a square
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(list.width, list.findViewById<RecyclerView>(R.id.iv_pdv_image_block_holder).getChildAt(0).height)
    }

    /** P05 on the page: the main image shows the product's first picture once its cross-fade has run, not the grey placeholder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMainImageShowsTheProductsPicture() {
        DeclaredProviders.install()
        val activity = openProductPage("PH100AA03")
        footerButton(activity)
        val slider = activity.findViewById<View>(R.id.iv_pdv_image_block_holder)
        LocalShop.idleUntil {
            val image = slider.findViewById<View>(R.id.start_image)
            (image?.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true
        }
        val shown = Bitmap.createBitmap(slider.width, slider.height, Bitmap.Config.ARGB_8888)
        // the first draw starts the fade from the placeholder, which a screen ends within a second
        slider.draw(Canvas(shown))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        slider.draw(Canvas(shown))
        val picture = URL(server.baseUrl() + "/images/PH100AA03-1.png").openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(picture.getPixel(picture.width / 2, picture.height / 2), shown.getPixel(shown.width / 2, shown.height / 2))
    }

    /** A link to a product the shop doesn't have: "no longer available" and Continue shopping alone, no page blocks, error or Add to cart bar. */
    @Test
    fun anUnknownProductShowsItsNotFoundStateAlone() {
        DeclaredProviders.install()
        val view = openProductPage("NOPE1234").supportFragmentManager.fragments.filterIsInstance<PdvFragment>().single().requireView()
        LocalShop.idleUntil { view.findViewById<View>(R.id.bt_pdv_empty_state).isShown }
        assertEquals("This product is no longer available", view.findViewById<TextView>(R.id.tv_pdv_empty_state_title).text.toString())
        listOf(R.id.add_to_cart_button, R.id.rv_product_details, R.id.fragment_root_error_button_message)
            .forEach { assertFalse(view.findViewById<View>(it).isShown) }
    }

    /** Scrolled down to once the product is in, the Sponsored products row shows the shop's sponsored products, not its loading bar. */
    @Test
    fun theSponsoredRowShowsItsProductsWhenScrolledTo() {
        DeclaredProviders.install()
        val activity = openProductPage("PH100AA01")
        val list = activity.findViewById<RecyclerView>(R.id.rv_product_details)
        val adapter = list.adapter as app.productdetails.ProductDetailsAdapter
        LocalShop.idleUntil { adapter.productComplete != null }
        val position = adapter.blockTypes.indexOf(app.listeners.ItemType.ItemTypeSixteen)
        var row: View? = null
        LocalShop.idleUntil {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            row = list.findViewHolderForAdapterPosition(position)?.itemView
            row?.findViewById<RecyclerView>(R.id.pdv_sponsored_products_horizontal_list)?.let { it.isShown && it.childCount > 0 } == true
        }
        assertTrue(row!!.findViewById<View>(R.id.pdv_sponsored_products_section_title).isShown)
        assertFalse(row!!.findViewById<View>(R.id.skeleton_container).isShown)
    }

    /** Turned while a delivery option's Details show, the page shows the same details again instead of crashing. */
    @Test
    fun theDeliveryDetailsShowAgainWhenTheScreenTurns() {
        DeclaredProviders.install()
        val page = productPage("HA700AA01")
        footerButton(page.get())
        val list = page.get().findViewById<RecyclerView>(R.id.rv_product_details)
        var details: View? = null
        // the delivery fees arrive after the product: scroll down the page until their Details show
        LocalShop.idleUntil {
            for (position in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                details = details ?: list.findViewById<View>(R.id.shipping_fee_details)?.takeIf { it.isShown }
            }
            details != null
        }
        details!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = page.get().supportFragmentManager.findFragmentByTag("shipping_fee") as DialogFragment
        assertTrue(LocalShop.shows(shown.requireDialog().window!!.decorView, "3-5 working days"))
    }

    /** Turned while the seller score's explanation shows, the page shows the same explanation again instead of crashing. */
    @Test
    fun theSellerScoresExplanationShowsAgainWhenTheScreenTurns() {
        DeclaredProviders.install()
        val page = productPage("HA700AA01")
        footerButton(page.get())
        val list = page.get().findViewById<RecyclerView>(R.id.rv_product_details)
        var howMeasured: View? = null
        // the seller block sits down the page: scroll until its "How is this measured?" shows
        LocalShop.idleUntil {
            for (position in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                howMeasured = howMeasured ?: list.findViewById<View>(R.id.tv_kpi_container_title)?.takeIf { it.isShown }
            }
            howMeasured != null
        }
        howMeasured!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        page.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val pdv = page.get().supportFragmentManager.fragments.filterIsInstance<PdvFragment>().single()
        val shown = pdv.childFragmentManager.findFragmentByTag("CloseFragmentDialog") as DialogFragment
        assertTrue(LocalShop.shows(shown.requireDialog().window!!.decorView, "Based on ratings and deliveries."))
    }

    /** The product page of [sku], held by its controller so that a test can turn the screen. */
    private fun productPage(sku: String): ActivityController<ProductsActivity> {
        val extras = Bundle().apply {
            putString("arg_id", sku)
            putString("com.mobile.view.FragmentType", FragmentType.PRODUCT_DETAILS.name)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductsActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(ProductsActivity::class.java, intent).setup()
    }

    /** A product tapped in the Sponsored products row opens that product's page. */
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun aTappedSponsoredProductOpensItsPage() {
        DeclaredProviders.install()
        val activity = openProductPage("PH100AA01")
        val list = activity.findViewById<RecyclerView>(R.id.rv_product_details)
        val adapter = list.adapter as app.productdetails.ProductDetailsAdapter
        LocalShop.idleUntil { adapter.productComplete != null }
        val position = adapter.blockTypes.indexOf(app.listeners.ItemType.ItemTypeSixteen)
        var sponsored: RecyclerView? = null
        LocalShop.idleUntil {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            sponsored = list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById(R.id.pdv_sponsored_products_horizontal_list)
            sponsored?.let { it.isShown && it.childCount > 0 } == true
        }
        // the row's first product is the shop's first sponsored one, the wireless mouse
        sponsored!!.getChildAt(0).performClick()
        LocalShop.idleUntil {
            val page = activity.supportFragmentManager.findFragmentById(R.id.contentFrame)?.view
            page?.findViewById<TextView>(R.id.tv_pdv_brand_block_holder)?.text?.toString() == "Wireless Mouse M20"
        }
    }

    /** A tapped bundle product other than the page's own is tracked as a click on the page's bundles, not as one seen. */
    @Test
    fun aTappedBundleProductIsTrackedAsAClick() {
        DeclaredProviders.install()
        val other = openProductPage("PH100AA01").also { footerButton(it) }.supportFragmentManager.fragments
            .filterIsInstance<PdvFragment>().single().viewModel.favoriteState.value!!.resource!!.data!!
        val activity = openProductPage("HA700AA01")
        footerButton(activity)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PdvFragment>().single()
        val row = ProductViewHolder(BundleItemBinding.inflate(LayoutInflater.from(activity), null, false), page)
        row.bind(other, "Price", "Bundle price", true, 0)
        val events = FirebaseAnalytics.getInstance(activity).loggedEvents
        events.clear()
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bundleEvents = events.filter { it.value.getString("item_list") == "product_bundles" }
        assertEquals(listOf("select_content" to "PH100AA01"), bundleEvents.map { it.key to it.value.getBundle("items")?.getString("item_id") })
    }

    /** A bundle product other than the page's own, once shown, is tracked as seen among the page's bundles, not as clicked. */
    @Test
    fun aShownBundleProductIsTrackedAsAnImpression() {
        DeclaredProviders.install()
        val other = openProductPage("PH100AA01").also { footerButton(it) }.supportFragmentManager.fragments
            .filterIsInstance<PdvFragment>().single().viewModel.favoriteState.value!!.resource!!.data!!
        val activity = openProductPage("HA700AA01")
        footerButton(activity)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PdvFragment>().single()
        val row = ProductViewHolder(BundleItemBinding.inflate(LayoutInflater.from(activity), null, false), page)
        val events = FirebaseAnalytics.getInstance(activity).loggedEvents
        events.clear()
        row.bind(other, "Price", "Bundle price", true, 0)
        val bundleEvents = events.filter { it.value.getString("item_list") == "product_bundles" }
        assertEquals(listOf("view_item_list"), bundleEvents.map { it.key })
        val seen = bundleEvents.single().value.getParcelableArrayList<android.os.Bundle>("items")!!
        assertEquals(listOf("PH100AA01"), seen.map { it.getString("item_id") })
    }

    /** The page's product written to a parcel, as it is handed to the next screen, keeps the key-values its ad row is targeted with. */
    @Test
    fun theProductKeepsItsAdTargetingThroughAParcel() {
        val product = Gson().fromJson("""{"sku": "PH100AA01", "description": "A phone.", "ads": [{"key": "category", "values": ["phones"]}]}""", ProductComplete::class.java)
        val parcel = Parcel.obtain().apply { product.writeToParcel(this, 0); setDataPosition(0) }
        val read = ProductComplete.CREATOR.createFromParcel(parcel)
        assertEquals("A phone.", read.description)
        assertEquals(listOf("category" to listOf("phones")), read.adTargeting.map { it.key to it.values })
    }

    private fun windowTop(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
