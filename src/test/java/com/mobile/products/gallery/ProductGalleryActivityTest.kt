/*
 * Checks the gallery activity using images that the product page's view model loads from a local
 * shop server started for the class. The images come from the view model's complete-screen event.
 * They go into a bundle keyed as the product page would key it, and that bundle travels in the
 * intent as a single extra. The test checks the position label, taps the third thumbnail, lets the
 * large list scroll, then closes the gallery and reads the result intent.
 */
package com.mobile.products.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.PdvViewModel
import com.mobile.products.details.ProductDetailsAction
import com.mobile.products.details.ProductDetailsEvent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import productcache.ProductsViewModelFactory
import stubs.shopserver.ShopServer
import java.time.Duration
import testsupport.LocalShop

/**
 * P09: the product's images, as the product page loads them, open in the gallery at the tapped
 * image; a tapped thumbnail becomes the shown image, and closing hands its position back.
 */
@RunWith(RobolectricTestRunner::class)
class ProductGalleryActivityTest {

    @Test
    fun galleryShowsTheTappedImageAndReturnsThePositionOnClose() {
        val product = ProductsViewModelFactory.sharedFactory.create(PdvViewModel::class.java)
        var shown: ProductDetailsEvent? = null
        // Only the latest event is kept; each new one overwrites the last.
        product.cartState.observeForever { shown = it }
        product.handleAction(ProductDetailsAction.FetchProductDetails("PH100AA01", false))
        LocalShop.idleUntil { shown is ProductDetailsEvent.ProductCompleteScreen }
        val images = (shown as ProductDetailsEvent.ProductCompleteScreen).productComplete.imageList

        // the bundle the product page hands to the navigator for a tap on its first image
        val extras = Bundle().apply {
            putString("com.mobile.view.FragmentType", FragmentType.PRODUCT_GALLERY.name)
            // Position 0 opens the gallery at the first image, which the label below shows as 1/3.
            putInt("com.mobile.view.ProductPosition", 0)
            putParcelableArrayList("com.mobile.view.ProductImages", images)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductGalleryActivity::class.java)
            .putExtra("com.mobile.view.GalleryExtras", extras)
        val gallery = Robolectric.buildActivity(ProductGalleryActivity::class.java, intent).setup().get()
        val thumbnails = gallery.binding.horizontalList
        // Three thumbnails must be laid out before the label is read; the label's 1/3 ties this to
        // the image count.
        LocalShop.idleUntil { thumbnails.childCount == 3 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("1/3", gallery.binding.label.text.toString())

        thumbnails.getChildAt(2).performClick()
        // The label is checked right after the click, with no idling, so it must change on the
        // click itself.
        assertEquals("3/3", gallery.binding.label.text.toString())
        // the large image slides to the tapped thumbnail's image
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Index 2 is the tapped thumbnail's position, and it must be completely visible, not just
        // partly scrolled in.
        assertEquals(2, (gallery.binding.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())

        gallery.binding.icon.performClick()
        val result = shadowOf(gallery)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The default -1 would mean the extra is missing; the tapped position 2 must come back
        // instead.
        assertEquals(2, result.resultIntent.getIntExtra("com.mobile.view.ProductPosition", -1))
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
