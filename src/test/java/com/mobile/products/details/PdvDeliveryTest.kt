package com.mobile.products.details

import android.view.View
import com.mobile.domain.model.productsmodule.delivery.DeliveryInfo
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.children.delivery.CityEvent
import com.mobile.products.details.children.delivery.RegionsCitiesDialogFragment
import com.mobile.products.details.children.delivery.RegionsCitiesViewModel
import com.mobile.products.details.children.delivery.RegionsState
import com.mobile.products.details.holders.deliverypayment.rvdelivery.DeliveryItemHolder
import com.mobile.products.details.holders.deliverypayment.rvdelivery.DeliveryItemsBuilder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import productcache.ProductsViewModelFactory
import com.mobile.products.ProductsActivity
import com.mobile.products.variation.openProductPage
import com.zando.android.app.R
import stubs.shopserver.ShopServer
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * P10: on the product page the customer picks a region, then one of its cities, from the region
 * and city lists the product factory's view model loads; the delivery block then shows that
 * city's delivery options with their fees.
 */
@RunWith(RobolectricTestRunner::class)
class PdvDeliveryTest {

    @Test
    fun aPickedCityShowsItsDeliveryOptionsAndFees() {
        val factory = ProductsViewModelFactory.sharedFactory
        val places = factory.create(RegionsCitiesViewModel::class.java)
        val lists = ArrayList<RegionsState>()
        places.getRegions().observeForever { lists.add(it) }
        places.registerCallback(CityEvent.EmptyEvent)
        LocalShop.idleUntil { lists.lastOrNull() is RegionsState.RegionsOrCitiesResults }
        assertEquals(listOf("Lagos", "Abuja FCT", "Oyo"), (lists.last() as RegionsState.RegionsOrCitiesResults).results!!.map { it.second })
        lists.clear()
        places.registerCallback(CityEvent.InitCityEvent("2"))
        LocalShop.idleUntil { lists.lastOrNull() is RegionsState.RegionsOrCitiesResults }
        assertEquals(listOf("21" to "Garki", "22" to "Wuse"), (lists.last() as RegionsState.RegionsOrCitiesResults).results)

        val product = factory.create(PdvViewModel::class.java)
        var shown: ProductDetailsEvent? = null
        val events = ArrayList<ProductDetailsAction2>()
        product.cartState.observeForever { shown = it }
        product.velraZoState.observeForever { events.add(it) }
        product.handleAction(ProductDetailsAction.FetchProductDetails("AC400AA01", false))
        LocalShop.idleUntil { shown is ProductDetailsEvent.ProductCompleteScreen }

        product.handleAction(ProductDetailsAction.RegionSelectedShouldCleanDelivery("Abuja FCT", 2))
        LocalShop.idleUntil { events.any { it is ProductDetailsAction2.DeliveryAction.RegionSelection } }
        product.handleAction(ProductDetailsAction.FetchLeadTimes(22))
        LocalShop.idleUntil { events.any { it is ProductDetailsAction2.DeliveryAction.DeliverInfo && it.delivery.cityId == 22 } }
        val wuse = events.filterIsInstance<ProductDetailsAction2.DeliveryAction.DeliverInfo>().last().delivery
        assertEquals("Wuse", wuse.city)
        assertEquals(listOf("standard" to "₦ 1,500", "express" to "₦ 3,000", "pickup" to "₦ 700"),
            wuse.options!!.map { it.type to it.shippingText })

        // Garki has no pickup station, so its options leave pickup out
        product.handleAction(ProductDetailsAction.FetchLeadTimes(21))
        LocalShop.idleUntil { events.any { it is ProductDetailsAction2.DeliveryAction.DeliverInfo && it.delivery.cityId == 21 } }
        val garki = events.filterIsInstance<ProductDetailsAction2.DeliveryAction.DeliverInfo>().last().delivery
        assertEquals(listOf("standard", "express"), garki.options!!.map { it.type })
    }

    /** P10 on the page: the region row lists the regions; a picked region asks for a city, whose row lists its cities; a picked city shows its fees. */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun aPickedRegionAsksForACityAndThePickedCityShowsItsFees() {
        DeclaredProviders.install()
        val page = openProductPage("AC400AA01")
        val screen = page.window.decorView
        LocalShop.idleUntil { LocalShop.shows(screen, "Lagos") }
        LocalShop.tap(screen, "Lagos")
        pick(page, "Abuja FCT")
        LocalShop.idleUntil { LocalShop.shows(screen, "Please select a city") }
        assertFalse(LocalShop.shows(screen, "Door delivery"))
        LocalShop.tap(screen, "Please select a city")
        pick(page, "Wuse")
        LocalShop.idleUntil { LocalShop.shows(screen, "Wuse") && LocalShop.shows(screen, "₦ 700") }
    }

    /** P10 on two pages: the delivery block built for a second product leaves the first page's block showing its own region and city. */
    @Test
    fun eachPagesDeliveryBlockKeepsItsOwnCity() {
        val first = DeliveryItemsBuilder.buildDeliveryItems(ProductComplete(), DeliveryInfo("Abuja FCT", 2, "Wuse", 22, emptyList()))
        DeliveryItemsBuilder.buildDeliveryItems(ProductComplete(), DeliveryInfo("Lagos", 1, "Ikeja", 11, emptyList()))
        val shown = first.filterIsInstance<DeliveryItemHolder.ProductDeliveryHolder>().single().deliveryInfo
        assertEquals("Abuja FCT" to "Wuse", shown.region to shown.city)
    }

    /** Taps the row of [place] in the region or city list the page shows. */
    private fun pick(page: ProductsActivity, place: String) {
        var row: View? = null
        LocalShop.idleUntil {
            val list = page.supportFragmentManager.fragments.filterIsInstance<RegionsCitiesDialogFragment>().lastOrNull()?.binding?.list
            row = list?.let { LocalShop.rows(it) }?.firstOrNull { LocalShop.shows(it, place) }
            row != null
        }
        row!!.findViewById<View>(R.id.container).performClick()
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
