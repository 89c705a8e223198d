/*
 * Covers the size sheet on a product page. One test opens a product with several sizes, taps its
 * footer button, picks size 43 on the sheet and reads the cart back from the shop. The other test
 * binds one size row twice to check that a reused row shows a discount's old price. The top-level
 * helpers open a product page, wait for a shown dialog or for the loaded footer button, and fetch
 * the cart's product lines. Each helper polls with LocalShop.idleUntil until its view or state is
 * ready.
 */
package com.mobile.products.variation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.callbacks2.VariationAdapter
import app.viewmodels.CartViewModelFactory
import com.mobile.cartmodule.shoppingcart.CartAction
import com.mobile.cartmodule.shoppingcart.CartState
import com.mobile.cartmodule.shoppingcart.CartViewModel
import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.objects.product.pojo.ProductSimple
import com.mobile.products.ProductsActivity
import com.mobile.products.details.PdvFragment
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop
import ui.productlist.ProductGridViewHolder

/**
 * P07: "Add to cart" on the page of a product with several sizes opens the variation sheet, and
 * the size picked there is the simple that goes into the cart.
 */
@RunWith(RobolectricTestRunner::class)
class VariationDialogFragmentTest {

    @Test
    fun theSizePickedOnTheSheetGoesIntoTheCart() {
        DeclaredProviders.install()
        val activity = openProductPage("MF500AA03")
        val button = footerButton(activity)
        assertEquals("Add to cart", button.text.toString())
        button.performClick()

        // the sheet lists the sizes in stock, each with its own add button
        var sheet: VariationDialogFragment? = null
        var size43: View? = null
        // Each pass looks the sheet up again, since it may not be attached yet. Only rows
        // currently laid out as children of the list are searched, so size 43 must be among the
        // drawn rows.
        LocalShop.idleUntil {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<VariationDialogFragment>().firstOrNull()
            val rows = sheet?.dialog?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.item_list)
            size43 = rows?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
                ?.firstOrNull { it.findViewById<TextView>(R.id.title_text).text == "43" }
            size43 != null
        }
        size43!!.findViewById<View>(R.id.button).performClick()
        // The test waits first for the view model's update success, then for the dialog to stop
        // showing, and only then reads the cart.
        LocalShop.idleUntil { sheet!!.viewModel.variationLiveData.value is VariationState.VariationUpdatedSuccessState }
        LocalShop.idleUntil { sheet!!.dialog?.isShowing != true }

        // the cart, read back from the shop, holds the sneakers in size 43
        val line = cartLines()!!.single { it.sku == "MF500AA03" }
        // The line must hold exactly one simple, and its sku is the one the test expects for size
        // 43.
        assertEquals("MF500AA03-2", line.simples!!.single().sku)
    }

    @Test
    fun aRowReusedForADiscountedSizeShowsItsOldPrice() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Builds a simple priced 100.0 with the given special price; the test passes 0.0 for the
        // first size and 80.0 for the second, discounted one.
        val size = { special: Double -> ProductSimple().apply { price = 100.0; specialPrice = special; quantity = 5 } }
        val sizes = VariationAdapter(null, arrayListOf(size(0.0), size(80.0)), false, false)
        // One view holder is created for position 0's view type and bound to both positions in
        // turn, as a recycled row would be.
        val row = sizes.onCreateViewHolder(RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }, sizes.getItemViewType(0)) as ProductGridViewHolder
        sizes.onBindViewHolder(row, 0)
        sizes.onBindViewHolder(row, 1)
        // The subtitle must be visible once the row holds the 80.0 size, whatever the bind of
        // position 0 left on it.
        assertEquals(View.VISIBLE, row.binding.subtitleText.visibility)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}

internal fun openProductPage(sku: String): ProductsActivity {
    val extras = Bundle().apply {
        // The page is told which product to show through "arg_id" and which fragment to open
        // through the FragmentType name.
        putString("arg_id", sku)
        putString("com.mobile.view.FragmentType", FragmentType.PRODUCT_DETAILS.name)
    }
    val intent = Intent(ApplicationProvider.getApplicationContext(), ProductsActivity::class.java).putExtras(extras)
    // setup() takes the activity through create, start and resume before it is returned.
    return Robolectric.buildActivity(ProductsActivity::class.java, intent).setup().get()
}

/** The window of the page's shown dialog of type [F], once it shows [text]. */
internal inline fun <reified F : DialogFragment> shownSheet(page: ProductsActivity, text: String): View {
    var sheet: View? = null
    LocalShop.idleUntil {
        sheet = page.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
            ?.dialog?.takeIf { it.isShowing }?.window?.decorView
        // The condition holds only when a showing dialog of type F exists and LocalShop.shows
        // finds the text in its window.
        sheet?.let { LocalShop.shows(it, text) } == true
    }
    return sheet!!
}

/** The footer's button, once it has its action (the product has loaded). */
internal fun footerButton(activity: ProductsActivity): TextView {
    var button: TextView? = null
    LocalShop.idleUntil {
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PdvFragment>().firstOrNull()
        button = page?.view?.findViewById(R.id.add_to_cart_button)
        // A click listener on the button is what marks the product as loaded here.
        button?.hasOnClickListeners() == true
    }
    return button!!
}

/** The cart's product lines, read back from the shop as the cart screen reads them (null until it answers). */
internal fun cartLines() = run {
    // A fresh cart view model, apart from any screen, asks the shop for the cart.
    val cart = CartViewModelFactory().create(CartViewModel::class.java)
    var shown: CartState? = null
    cart.publicState.observeForever { shown = it }
    cart.handleAction(CartAction.GetCart(false))
    LocalShop.idleUntil { shown is CartState.SuccessState }
    (shown as CartState.SuccessState).widgetSections.firstOrNull { it.type == "products" }?.products
}
