package com.mobile.jcheckout

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.mobile.cartmodule.CartActivity
import com.mobile.jcheckout.externalPayment.JCheckoutExternalPaymentFragment
import com.mobile.jcheckout.summary.JCheckoutSummaryScreenFragment
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.payment.CheckoutPaymentRepositoryImpl
import com.mobile.jdomain.repository.jcheckout.shipping.CheckoutShippingRepository
import com.mobile.remote.common.interceptors.LogLevel
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.payment.SelectPaymentRemoteDataSource
import com.mobile.remote.datasource.request.jcheckout.shipping.CheckoutShippingSectionsRemoteDataSource
import com.mobile.remote.model.jcheckout.payment.SelectedCheckoutPaymentOptionModel
import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel
import com.zando.android.app.jcheckout.R
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop
import java.net.HttpURLConnection
import java.net.URL

/**
 * C02 and C03: the cart's checkout button opens the checkout the cart chooses; the new checkout's activity opens at the
 * step it is given, and an external payment comes back to it through the payment callback link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class JCheckoutActivityTest {

    private lateinit var server: ShopServer

    @Before fun startServer() { server = LocalShop.start() }

    @After fun stopServer() = server.stop()

    private fun navController(activity: JCheckoutActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun currentStep(activity: JCheckoutActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    @Test
    fun cartCheckoutOpensTheNewCheckoutWhichGoesOnToTheMissingDeliveryStepAndItsAddressForm() {
        val started = CartCheckout.tap()
        assertEquals(JCheckoutActivity::class.java.name, started.component!!.className)
        assertEquals("summary", started.getStringExtra("next_step"))

        // no delivery is chosen yet, so the summary sends the customer on to the delivery step
        val checkout = Robolectric.buildActivity(JCheckoutActivity::class.java, started).setup().get()
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.shippingFragment }

        // the delivery step's address Change leads to the address list, whose edit pencil shows and opens the form
        // with the address filled in, and whose add icon shows and opens the form (C05)
        val screen = checkout.window.decorView
        LocalShop.idleUntil { LocalShop.tap(screen, "Change") }
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.selectAddressFragment && LocalShop.shows(screen, "Amaka Obi") }
        val edit = screen.findViewById<ImageView>(R.id.iv_edit_pen_icon)
        assertTrue(edit.drawable != null && edit.width > 0 && edit.isShown)
        edit.performClick()
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.JCheckoutCreateAddressFragment && LocalShop.shows(screen, "5 Awolowo Road") }
        checkout.onBackPressedDispatcher.onBackPressed()
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.selectAddressFragment && LocalShop.shows(screen, "Amaka Obi") }
        val add = screen.findViewById<ImageView>(R.id.iv_add_icon)
        assertTrue(add.drawable != null && add.isShown)
        add.performClick()
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.JCheckoutCreateAddressFragment }
    }

    /** C04: a customer without addresses, back on the address list from the form it opens, sees the list, not its loading rows. */
    @Test
    fun addressListOfACustomerWithoutAddressesStopsLoading() {
        DeclaredProviders.install()
        val api = AppSignIn.signIn().getApiService()
        runBlocking {
            assertTrue(CartRepositoryImpl(CartRemoteDataSource(api)).addToCart("TB200AA01-1").last().isSuccess())
            // the sample customer's only address, the first thing the shop numbers (from 1001)
            assertTrue(api.deleteAddress(1001, LogLevel.NORMAL).success)
        }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val checkout = Robolectric.buildActivity(JCheckoutActivity::class.java,
            Intent(context, JCheckoutActivity::class.java).putExtra("next_step", "summary")).setup().get()
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.JCheckoutCreateAddressFragment }
        // the customer opens the address list, which finds no address and opens the form again; back from it
        navController(checkout).navigate(R.id.selectAddressFragment)
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.JCheckoutCreateAddressFragment }
        checkout.onBackPressedDispatcher.onBackPressed()
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.selectAddressFragment }
        val list = currentStep(checkout)!!.requireView()
        LocalShop.idleUntil { list.findViewById<View>(R.id.recycled_view_address).isShown }
        assertFalse(list.findViewById<View>(R.id.recycled_view_skeleton).isShown)
    }

    /** The signed-in customer's pickup-station step, with the tablet in the cart. */
    private fun pickupStep(): JCheckoutActivity {
        DeclaredProviders.install()
        val component = AppSignIn.signIn()
        runBlocking { assertTrue(CartRepositoryImpl(CartRemoteDataSource(component.getApiService())).addToCart("TB200AA01-1").last().isSuccess()) }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val checkout = Robolectric.buildActivity(JCheckoutActivity::class.java,
            Intent(context, JCheckoutActivity::class.java).putExtra("next_step", "summary")).setup().get()
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.shippingFragment }
        navController(checkout).navigate(R.id.action_shippingFragment_to_ralreTixFragment)
        return checkout
    }

    @Test
    fun pickingARegionListsThePickupStationsOfItsFirstCity() {
        val checkout = pickupStep()
        val screen = checkout.window.decorView
        fun choose(spinnerId: Int, label: String) {
            LocalShop.idleUntil { screen.findViewById<Spinner>(spinnerId)?.adapter?.let { a -> (0 until a.count).any { a.getItem(it).toString() == label } } == true }
            val spinner = screen.findViewById<Spinner>(spinnerId)
            spinner.setSelection((0 until spinner.adapter.count).single { spinner.adapter.getItem(it).toString() == label })
        }
        // the customer looks at Abuja's cities, then goes back to Lagos, whose first city Ikeja shows its station
        choose(R.id.sp_region, "Abuja FCT")
        LocalShop.idleUntil { screen.findViewById<Spinner>(R.id.sp_city).selectedItem?.toString() == "Garki" }
        choose(R.id.sp_region, "Lagos")
        LocalShop.idleUntil(20_000) { screen.findViewById<Spinner>(R.id.sp_city).selectedItem?.toString() == "Ikeja" && LocalShop.shows(screen, "Ikeja Pickup Station") }
    }

    @Test
    fun pickupStepRebuiltAfterTheAddressLinkListsTheRegionsAndCitiesAgain() {
        val checkout = pickupStep()
        val screen = checkout.window.decorView
        fun spinner(id: Int) = screen.findViewById<Spinner>(id)
        LocalShop.idleUntil { (spinner(R.id.sp_region)?.adapter?.count ?: 0) > 1 }
        spinner(R.id.sp_region).setSelection((0 until spinner(R.id.sp_region).adapter.count).single { spinner(R.id.sp_region).adapter.getItem(it).toString() == "Abuja FCT" })
        LocalShop.idleUntil { LocalShop.shows(screen, "Garki") }
        // the customer looks at delivering to an address instead, then comes back to the stations
        assertTrue(LocalShop.tap(screen, "Deliver to an address instead"))
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.selectAddressFragment }
        checkout.onBackPressedDispatcher.onBackPressed()
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.ralreTixFragment && spinner(R.id.sp_region) != null }
        LocalShop.idleUntil(20_000) { (spinner(R.id.sp_region).adapter?.count ?: 0) > 1 && (spinner(R.id.sp_city).adapter?.count ?: 0) > 0 }
    }

    @Test
    fun checkoutOpenedAtTheSummaryComesBackFromTheCardPaymentThroughThePaymentLink() {
        DeclaredProviders.install()
        val component = AppSignIn.signIn()
        runBlocking {
            val api = component.getApiService()
            assertTrue(CartRepositoryImpl(CartRemoteDataSource(api)).addToCart("TB200AA01-1").last().isSuccess())
            assertTrue(CheckoutShippingRepository(CheckoutShippingSectionsRemoteDataSource(api, component.getDataStore()))
                .setShippingOptions(SelectedShippingOptionsModel("standard", null, emptyMap())).last().isSuccess())
            assertTrue(CheckoutPaymentRepositoryImpl(SelectPaymentRemoteDataSource(api, component.getDataStore()))
                .setPaymentOption(SelectedCheckoutPaymentOptionModel(2)).last().isSuccess())
        }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val opened = Robolectric.buildActivity(JCheckoutActivity::class.java,
            Intent(context, JCheckoutActivity::class.java).putExtra("next_step", "summary")).setup()
        val checkout = opened.get()

        // the customer places the order on the loaded summary, and the card payment opens the provider's page
        LocalShop.idleUntil {
            (currentStep(checkout) as? JCheckoutSummaryScreenFragment)?.view?.findViewById<TextView>(R.id.tv_terms_conditions)
                ?.text?.contains("terms and conditions") == true
        }
        // the summary's vouchers show what they take off (10 % of the tablet, not "₦ 10") and until when they hold, its links
        // and address title read as the shop words them (C09, C10)
        val summary = currentStep(checkout)!!.requireView()
        assertEquals("13500", summary.findViewById<TextView>(R.id.tv_voucher_item_value).text.toString().filter { it.isDigit() })
        assertTrue(LocalShop.shows(summary, "Until"))
        // with more than two vouchers "See all" lists each with its code and name (C09)
        assertTrue(LocalShop.tap(summary, "See all"))
        LocalShop.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { LocalShop.shows(it, "FREESHIP") } == true }
        val vouchers = ShadowDialog.getLatestDialog()
        assertTrue(LocalShop.shows(vouchers.window!!.decorView, "WELCOME10"))
        assertTrue(LocalShop.shows(vouchers.window!!.decorView, "Welcome voucher"))
        vouchers.dismiss()
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.summaryFragment }
        assertTrue(LocalShop.shows(summary, "Continue shopping"))
        assertTrue(LocalShop.shows(summary, "Address"))
        // the delivery section shows the chosen method above the shipments
        assertTrue(LocalShop.shows(summary, "Door delivery"))
        assertTrue(LocalShop.tap(summary, "Place order"))
        var pageUrl: String? = null
        LocalShop.idleUntil {
            pageUrl = (currentStep(checkout) as? JCheckoutExternalPaymentFragment)?.binding?.webView?.let { shadowOf(it).lastLoadedUrl }
            pageUrl != null
        }
        val payment = currentStep(checkout) as JCheckoutExternalPaymentFragment
        val orderNumber = pageUrl!!.substringAfter("order=")

        // the customer pays outside the app, whose success page links back to the checkout
        val pay = URL(pageUrl!!.substringBefore("?")).openConnection() as HttpURLConnection
        pay.requestMethod = "POST"
        pay.doOutput = true
        pay.outputStream.use { it.write("order=$orderNumber&card=4111111111111111".toByteArray()) }
        assertEquals(200, pay.responseCode)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopredirect://paycallback/${pay.url}"))
        assertEquals(JCheckoutActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        opened.newIntent(link)

        // the payment step loads the success page, and once it has finished the order is confirmed
        val webView = payment.binding!!.webView
        assertEquals(pay.url.toString(), shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onPageFinished(webView, pay.url.toString())
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.orderSuccessFragment }
        assertEquals(orderNumber, navController(checkout).currentBackStackEntry!!.arguments!!.getString("data"))
        LocalShop.idleUntil { LocalShop.shows(checkout.window.decorView, "Shipment 1/1") }
        assertTrue(LocalShop.shows(checkout.window.decorView, "Fulfilled by Bright Gadgets"))
    }

    @Test
    fun paymentLinkStartsTheCheckoutAtThePaymentStepWhenItIsNotRunning() {
        DeclaredProviders.install()
        AppSignIn.signIn()
        val url = "http://127.0.0.1:8080/checkout/success/order-number/300000001/"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopredirect://paycallback/$url"))
        val checkout = Robolectric.buildActivity(JCheckoutActivity::class.java, link).setup().get()
        LocalShop.idleUntil {
            (currentStep(checkout) as? JCheckoutExternalPaymentFragment)?.binding?.webView?.let { shadowOf(it).lastLoadedUrl } == url
        }
        assertEquals(R.id.externalPaymentFragment, navController(checkout).currentDestination?.id)
    }

    @Test
    fun paymentLinkToAPageOfAnotherSiteOpensTheCheckoutSummary() {
        DeclaredProviders.install()
        AppSignIn.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("shopredirect://paycallback/https://www.example.com/checkout/"))
        val checkout = Robolectric.buildActivity(JCheckoutActivity::class.java, link).setup().get()
        assertEquals(R.id.summaryFragment, navController(checkout).currentDestination?.id)
    }
}

/** The cart as the signed-in customer sees it with a tablet in it. */
object CartCheckout {
    /** Opens the signed-in customer's cart with a tablet in it and taps its checkout button; returns the started checkout. */
    fun tap(): Intent {
        DeclaredProviders.install()
        val component = AppSignIn.signIn()
        runBlocking { assertTrue(CartRepositoryImpl(CartRemoteDataSource(component.getApiService())).addToCart("TB200AA01-1").last().isSuccess()) }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cartIntent = Intent(context, CartActivity::class.java).putExtra("com.mobile.view.FragmentType", "SHOPPING_CART")
        val cart = Robolectric.buildActivity(CartActivity::class.java, cartIntent).setup().get()
        LocalShop.idleUntil { LocalShop.shows(cart.window.decorView, "Checkout (") }
        assertTrue(LocalShop.tap(cart.window.decorView, "Checkout ("))
        return LocalShop.nextStarted(cart)
    }
}
