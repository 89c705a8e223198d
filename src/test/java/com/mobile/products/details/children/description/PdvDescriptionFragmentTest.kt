/*
 * Opens the products activity on a product and checks what the description fragment shows, against
 * a local shop server started once for the class. The first test waits until the product page's
 * view model holds the requested sku, then scrolls to and taps the product-details entry. It
 * checks the description and specifications there, then pops back and asks the page to open the
 * size guide, whose web view must load a page from the local server. The second test builds the
 * product from JSON and passes it in the intent extras under a different fragment type.
 */
package com.mobile.products.details.children.description

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.ProductsActivity
import com.mobile.products.details.PdvFragment
import com.mobile.view.fragments.PdvSizeGuideFragment
import com.zando.android.app.R
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemType
import app.productdetails.ProductDetailsAdapter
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
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P12: from a product's page, its details screen shows the product's description and specifications,
 * and its size guide opens on the size-guide page the product names.
 */
@RunWith(RobolectricTestRunner::class)
class PdvDescriptionFragmentTest {

    @Test
    fun detailsShowDescriptionAndSpecsAndTheSizeGuideOpens() {
        DeclaredProviders.install()
        // Together, the sku and the fragment type choose which screen the activity opens and for
        // which product.
        val extras = Bundle().apply {
            putString("arg_id", "MF500AA01")
            putString("com.mobile.view.FragmentType", FragmentType.PRODUCT_DETAILS.name)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductsActivity::class.java).putExtras(extras)
        // setup() takes the activity through creation to a resumed, visible state before the waits
        // below.
        val activity = Robolectric.buildActivity(ProductsActivity::class.java, intent).setup().get()
        var product: ProductComplete? = null
        var page: PdvFragment? = null
        LocalShop.idleUntil {
            page = activity.supportFragmentManager.fragments.filterIsInstance<PdvFragment>().firstOrNull()
            // runCatching turns any exception while reading the view model's chain into null, so
            // the condition stays false instead of throwing.
            product = runCatching { page?.viewModel?.favoriteState?.value?.resource?.data }.getOrNull()
            product?.sku == "MF500AA01"
        }

        // the page's "Product details" entry
        val list = page!!.requireView().findViewById<RecyclerView>(R.id.rv_product_details)
        var entry: View? = null
        LocalShop.idleUntil {
            // The entry's position is looked up from the adapter's block types, so the scroll
            // finds it wherever it sits. The view must also be shown and have a non-zero height
            // before it counts as found.
            list.scrollToPosition((list.adapter as ProductDetailsAdapter).blockTypes.indexOf(ItemType.ItemTypeNine))
            entry = list.findViewById<View>(R.id.pdv_subtitle_container)?.takeIf { it.isShown && it.height > 0 }
            entry != null
        }
        // The found container must carry this text, so a different subtitle row with the same id
        // fails here.
        assertTrue(LocalShop.shows(entry!!, "Product details"))
        entry!!.performClick()
        LocalShop.idleUntil {
            val details = activity.supportFragmentManager.fragments.filterIsInstance<PdvDescriptionFragment>().firstOrNull()?.view
            // Both a specification label and its value must be visible in the details fragment's
            // view.
            details != null && LocalShop.shows(details, "Material:") && LocalShop.shows(details, "100% cotton")
        }
        val details = activity.supportFragmentManager.fragments.filterIsInstance<PdvDescriptionFragment>().first().requireView()
        // the description shows once
        fun count(view: View): Int = if (view is android.widget.TextView) (if (view.isShown && view.text.contains("Long-sleeve cotton shirt.")) 1 else 0)
            else if (view is android.view.ViewGroup) (0 until view.childCount).sumOf { count(view.getChildAt(it)) } else 0
        // count walks the whole view tree and adds one for each shown TextView containing the
        // description, so a description drawn in two views gives 2.
        assertEquals(1, count(details))
        // the description reads as text, without the markup of a web page
        assertFalse(LocalShop.shows(details, "<p>"))

        // Popping back returns to the product page, which then handles the size-guide request.
        activity.supportFragmentManager.popBackStackImmediate()
        // The URL comes from the loaded product, so the check below ties the opened page to what
        // the product names.
        page!!.onSimpleSelected(product!!.sizeGuideUrl)
        LocalShop.idleUntil { activity.supportFragmentManager.fragments.any { it is PdvSizeGuideFragment && it.view != null } }
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<PdvSizeGuideFragment>().first()
        val web = guide.requireView().findViewById<WebView>(R.id.wv_sizeguide)
        // The whole last loaded URL is compared, including the local server's host and port.
        assertEquals("http://127.0.0.1:8080/pages/size-guide.html", shadowOf(web).lastLoadedUrl)
    }

    /** A product with a description but no specifications: its details screen shows the description and the short description. */
    @Test
    fun detailsWithoutSpecsShowTheDescription() {
        DeclaredProviders.install()
        // Only sku, name, description and short description are set, so the product has no
        // specifications.
        val product = Gson().fromJson("""{"sku": "MF500AA01", "name": "Classic Cotton Shirt", "description": "Long-sleeve cotton shirt.", "short_description": "Slim fit"}""", ProductComplete::class.java)
        val extras = Bundle().apply {
            putParcelable("com.mobile.view.Product", product)
            putString("com.mobile.view.ProductSku", product.sku)
            putString("com.mobile.view.FragmentType", FragmentType.PRODUCT_INFO.name)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductsActivity::class.java).putExtras(extras)
        val activity = Robolectric.buildActivity(ProductsActivity::class.java, intent).setup().get()
        // The condition holds only once both the description and the short description are shown.
        LocalShop.idleUntil {
            val details = activity.supportFragmentManager.fragments.filterIsInstance<PdvDescriptionFragment>().firstOrNull()?.view
            details != null && LocalShop.shows(details, "Long-sleeve cotton shirt.") && LocalShop.shows(details, "Slim fit")
        }
    }


    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
