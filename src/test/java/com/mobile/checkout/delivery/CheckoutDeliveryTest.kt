package com.mobile.checkout.delivery

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.checkout8.RegionSpinnerAdapter
import app.databinding.AddressSelectionBinding
import app.databinding.CheckoutDeliveryBinding
import app.databinding.FulfillmentListBinding
import app.databinding.PickupStationsBinding
import app.databinding.RalreTixInfoBinding
import app.databinding.TextValueBinding
import app.databinding.TitleBinding2
import com.google.gson.Gson
import com.mobile.checkout.CheckoutActivity
import com.mobile.checkout.payment.CheckoutPaymentFragment
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.newFramework.objects.checkout.RalreTix
import com.mobile.newFramework.objects.checkout.Region
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.view.checkout.selectpickupstation.RalreTixActivity
import com.mobile.view.checkout.selectpickupstation.cityregion.SelectRalreTixRegionCityFragment
import com.mobile.view.checkout.selectpickupstation.ralretix.SelectRalreTixFragment
import com.zando.android.app.R
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * C13: the old checkout's delivery step, opened as the cart opens it ("NextStep" = delivery), for the
 * signed-in sample customer with a tablet and a blender, two sellers' items, in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutDeliveryTest {

    @Test
    fun pickupWithoutAStationOpensTheStationPickerAndTheChosenStationLeadsToPayment() {
        val component = AppSignIn.signIn()
        runBlocking {
            val cart = CartRepositoryImpl(CartRemoteDataSource(component.getApiService()))
            assertTrue(cart.addToCart("TB200AA01-1").last().isSuccess())
            assertTrue(cart.addToCart("HA700AA01-1").last().isSuccess())
        }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java,
            Intent(context, CheckoutActivity::class.java).putExtra("NextStep", "delivery")).setup().get()
        val delivery = LocalShop.shown<CheckoutDeliveryFragment>(checkout)
        val viewModel = delivery.viewModel
        LocalShop.idleUntil { viewModel.getDeliveryOptions() != null }
        val options = viewModel.getDeliveryOptions()!!
        assertTrue(options.map { it.id }.containsAll(listOf("standard", "pickup")))
        // Each option is a row of the list, under the toolbar and the steps.
        val optionsList = DataBindingUtil.getBinding<CheckoutDeliveryBinding>(delivery.requireView())!!.optionsList
        LocalShop.idleUntil { LocalShop.rows(optionsList).size == options.size }
        assertTrue(LocalShop.shows(optionsList, "Door delivery"))
        assertTrue(LocalShop.shows(optionsList, "Shipping fee: Free"))
        assertTrue(LocalShop.shows(delivery.requireView(), "Free delivery from"))
        // The delivery address reads whole, both its lines, as the summary reads it.
        assertTrue(LocalShop.shows(delivery.requireView(), "5 Awolowo Road Flat 2"))
        // The two sellers' items ship as two packages, numbered in order.
        val packages = DataBindingUtil.getBinding<CheckoutDeliveryBinding>(delivery.requireView())!!.itemsList
        LocalShop.idleUntil { LocalShop.rows(packages).size == 2 }
        assertEquals(listOf("Package 1 of 2", "Package 2 of 2"),
            LocalShop.rows(packages).map { DataBindingUtil.getBinding<FulfillmentListBinding>(it)!!.price.text.toString() })
        val (toolbar, steps, content) = listOf(R.id.toolbar, R.id.stepsViews, R.id.contentFrame).map { checkout.findViewById<View>(it) }
        assertTrue(toolbar.bottom <= steps.top && steps.bottom <= content.top)
        val pickup = options.indexOfFirst { it.isRalreTix }
        assertNull(options[pickup].ralreTix)

        // The customer picks the pickup option in the list and goes on: no station yet, so the picker opens.
        viewModel.currentDeliveryOptionIndex.value = pickup
        LocalShop.idleUntil { LocalShop.tap(checkout.window.decorView, "Proceed to Payment") }
        var picker: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        LocalShop.idleUntil { shadowOf(checkout).nextStartedActivityForResult?.also { picker = it } != null }
        assertEquals(RalreTixActivity::class.java.name, picker!!.intent.component!!.className)
        assertEquals(314, picker!!.requestCode)

        // The picker lists the stations of the delivery address's city.
        val stations = Robolectric.buildActivity(RalreTixActivity::class.java, picker!!.intent).setup().get()
        var list = LocalShop.shown<SelectRalreTixFragment>(stations)
        var stationList = DataBindingUtil.getBinding<PickupStationsBinding>(list.requireView())!!.stationList
        LocalShop.idleUntil { LocalShop.rows(stationList).isNotEmpty() }
        assertTrue(LocalShop.shows(stationList, "Ikeja Pickup Station"))
        assertFalse(LocalShop.shows(stations.window.decorView, "couldn't find"))

        // Change opens the region and city choice; Abuja FCT, then Wuse, lists Wuse's station, which the customer chooses.
        assertTrue(LocalShop.tap(stations.window.decorView, "Change"))
        val chooser = LocalShop.shown<SelectRalreTixRegionCityFragment>(stations)
        // The chooser first shows the listed stations' region and city again (Lagos, Ikeja) once its lists load; the
        // customer picks after that, as a pick made while Ikeja was still loading would be put back to Lagos.
        val chooserBinding = DataBindingUtil.getBinding<AddressSelectionBinding>(chooser.requireView())!!
        LocalShop.idleUntil { chooser.viewModel.selectedCity.value?.name == "Ikeja" && !chooserBinding.hasPendingBindings() }
        choose(stations.findViewById(R.id.pickup_station_region_spinner), "Abuja FCT")
        LocalShop.idleUntil { chooser.viewModel.selectedRegion.value?.name == "Abuja FCT" }
        choose(stations.findViewById(R.id.pickup_station_city_spinner), "Wuse")
        val continueButton = chooserBinding.confirmButton
        LocalShop.idleUntil { continueButton.isEnabled }
        assertTrue(LocalShop.tap(continueButton, "Continue"))
        list = LocalShop.shown(stations)
        stationList = DataBindingUtil.getBinding<PickupStationsBinding>(list.requireView())!!.stationList
        LocalShop.idleUntil { LocalShop.rows(stationList).isNotEmpty() && LocalShop.shows(stationList, "Wuse Pickup Station") }
        val station = list.viewModel.pickupStations.value!!.data!!.pickupStations!!.options!!.first()
        assertTrue(LocalShop.tap(LocalShop.rows(stationList).first(), "Choose this station"))
        LocalShop.idleUntil { stations.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(stations).resultCode)

        // Back in checkout the delivery step reloads with the station, and going on saves it and opens payment.
        shadowOf(checkout).receiveResult(picker!!.intent, shadowOf(stations).resultCode, shadowOf(stations).resultIntent)
        LocalShop.idleUntil { viewModel.getCurrentDeliveryOption()?.ralreTix?.id == station.id }
        // The chosen station's row reads its fee (it read Free for a paid station).
        LocalShop.idleUntil { LocalShop.rows(optionsList).isNotEmpty() && LocalShop.shows(optionsList, "Shipping fee: 700") }
        LocalShop.idleUntil { LocalShop.tap(checkout.window.decorView, "Proceed to Payment") }
        LocalShop.shown<CheckoutPaymentFragment>(checkout)
    }

    /** C13: a station row that the list reuses for a station with a contact shows the contact, also when its last station had none. */
    @Test
    fun aReusedStationRowShowsTheContactOfItsNewStation() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val row = DataBindingUtil.inflate<RalreTixInfoBinding>(LayoutInflater.from(context), R.layout.pickup_station_list_item, null, false)
        row.setRalreTix(Gson().fromJson("""{"name": "Ikeja Pickup Station"}""", RalreTix::class.java))
        row.executePendingBindings()
        row.setRalreTix(Gson().fromJson("""{"name": "Wuse Pickup Station", "contact_info": "0803 555 0101"}""", RalreTix::class.java))
        row.executePendingBindings()
        assertEquals(View.VISIBLE, row.contactInfoView.visibility)
        assertEquals("Contact: 0803 555 0101", row.contactInfoView.text.toString())
    }

    /** C13: the region chooser shows its chosen region in the spinner's own row and lists the regions in drop-down rows. */
    @Test
    fun theRegionSpinnerShowsItsChoiceInTheListRowAndItsListInDropDownRows() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val adapter = RegionSpinnerAdapter()
        adapter.setItems(arrayListOf(Gson().fromJson("""{"id": "2", "name": "Abuja FCT"}""", Region::class.java)))
        val parent = FrameLayout(context)
        // spinner_list_one_item binds a title, spinner_dropdown_one_item a text value.
        val shown = DataBindingUtil.getBinding<ViewDataBinding>(adapter.getView(1, null, parent)) as? TitleBinding2
        val listed = DataBindingUtil.getBinding<ViewDataBinding>(adapter.getDropDownView(1, null, parent)) as? TextValueBinding
        shown?.executePendingBindings()
        listed?.executePendingBindings()
        assertEquals("Abuja FCT", shown?.titleView?.text?.toString())
        assertEquals("Abuja FCT", listed?.textView?.text?.toString())
    }

    /** Chooses [label] in [spinner] once it lists it, as its drop-down does. */
    private fun choose(spinner: Spinner, label: String) {
        LocalShop.idleUntil { (0 until spinner.adapter.count).any { spinner.adapter.getItem(it)?.toString() == label } }
        spinner.setSelection((0 until spinner.adapter.count).single { spinner.adapter.getItem(it)?.toString() == label })
        LocalShop.idleUntil { spinner.selectedItem?.toString() == label }
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
