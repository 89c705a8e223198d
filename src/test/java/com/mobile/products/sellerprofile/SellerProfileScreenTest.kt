package com.mobile.products.sellerprofile

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.objects.product.seller.SellerDTO
import com.mobile.products.ProductsActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/** P14 on the screen: the seller profile reads each label apart from its value, and the seller's score. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class SellerProfileScreenTest {

    @Test
    fun profileScreenShowsItsLabelsApartFromTheirValues() {
        DeclaredProviders.install()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProductsActivity::class.java)
            .putExtra("com.mobile.view.FragmentType", FragmentType.SELLER_PROFILE.name)
            .putExtra("com.mobile.view.sellerpage", SellerDTO(name = "Style Corner", id = 102L).toDomainSeller())
        val screen = Robolectric.buildActivity(ProductsActivity::class.java, intent).setup().get().window.decorView
        LocalShop.idleUntil { LocalShop.shows(screen, "Country of origin: Abuja") }
        assertTrue(LocalShop.shows(screen, "Selling on Galtetia since 2021"))
        assertTrue(LocalShop.shows(screen, "Items sold: "))
        // the header is drawn again from the fetched seller: its score, not "New seller" of the seller it was opened with
        assertTrue(LocalShop.shows(screen, "Seller score"))
        assertFalse(LocalShop.shows(screen, "New seller"))
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
