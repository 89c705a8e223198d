/*
 * Two Robolectric tests drive the old checkout against a local shop server that the companion
 * starts once for the class and stops after it. The first test signs in and uses the app's own
 * repositories and data sources to fill the cart and save an address, a delivery method and a
 * payment method. It then opens CheckoutActivity straight at the summary step, waits for the
 * summary's view model and binding to fill, taps "Place order" and checks the activity that
 * checkout hands off to. The second test calls the external payment screen's web view client
 * directly and checks which URLs end the payment with the order number.
 */
package com.mobile.checkout.summary

import android.app.Activity
import android.content.Intent
import androidx.collection.ArrayMap
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.CheckoutSummaryBinding
import com.mobile.checkout.CheckoutActivity
import com.mobile.checkout.externalpayment.CheckoutExternalPaymentFragment
import com.mobile.checkout.externalpayment.ExternalPaymentActivity
import com.mobile.jcheckout.oldCheckout.JCheckoutActivityOldCheckout
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.jdomain.repository.shipping.ShippingRepository
import com.mobile.remote.common.interceptors.LogLevel
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.remote.datasource.remote.payment.StepPaymentRemoteDataSource
import com.mobile.remote.datasource.remote.shipping.ShippingRemoteDataSource
import com.zando.android.app.R
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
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
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * C15: the old checkout's summary, opened as the cart opens it ("NextStep" = summary), for the
 * signed-in sample customer with a tablet in the cart, door delivery and pay on delivery chosen.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutSummaryTest {

    @Test
    fun placedOrderOpensTheOldCheckoutConfirmationWithItsNumber() {
        // Every seeding call below goes through this one API service, so the server links the
        // cart, address, delivery and payment to the signed-in session.
        val api = AppSignIn.signIn().getApiService()
        runBlocking {
            // addToCart returns a flow; last() suspends until the flow completes and takes its
            // final result, which is why the seeding runs inside runBlocking.
            assertTrue(CartRepositoryImpl(CartRemoteDataSource(api)).addToCart("TB200AA01-1").last().isSuccess())
            // A new address with no second line, saved as the old checkout's address form posts it (it becomes the order's).
            val address = mapOf("address[first_name]" to "Amaka", "address[last_name]" to "Obi", "address[address1]" to "11 Tafawa Balewa Way",
                "address[region]" to "1", "address[city]" to "11", "address[phone]" to "8030000000")
            // The address must be saved successfully, because the summary later reads its name,
            // street and phone from the order.
            assertTrue(api.createAddress(address, LogLevel.CENSORED).success)
            // As the delivery and payment steps save them.
            assertTrue(ShippingRepository(ShippingRemoteDataSource(api)).setMultiStepShipping("standard", null, false).last().isSuccess())
            // The payment step takes a string map whose key uses the same bracketed form-field
            // naming as the address.
            val payment = ArrayMap<String, String>().apply { put("payment_method[payment_method]", "cash_on_delivery") }
            // The payment saved as cash_on_delivery is read back by the summary as "Pay on
            // delivery".
            assertTrue(StepPaymentRemoteDataSource(api).submitStep(payment).success)
        }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The "NextStep" extra set to "summary" makes the checkout open on its summary step, and
        // setup() takes the activity through create, start and resume.
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java,
            Intent(context, CheckoutActivity::class.java).putExtra("NextStep", "summary")).setup().get()
        // The summary fragment is not in contentFrame as soon as setup() returns, so the test
        // waits for it before casting.
        LocalShop.idleUntil { checkout.supportFragmentManager.findFragmentById(R.id.contentFrame) is CheckoutSummaryFragment }
        val summary = checkout.supportFragmentManager.findFragmentById(R.id.contentFrame) as CheckoutSummaryFragment
        val viewModel = summary.viewModelSummary
        // The test waits on orderData, then reads addressData and paymentMethodData; it relies on
        // both being set by the time the order data arrives.
        LocalShop.idleUntil { viewModel.orderData.value != null }
        assertEquals("Amaka Obi", viewModel.addressData.value!!.name)
        assertEquals("Pay on delivery", viewModel.paymentMethodData.value)

        // The summary reads the method's name and the phone with its prefix, and lists the package; the customer places the order.
        val binding = DataBindingUtil.getBinding<CheckoutSummaryBinding>(summary.requireView())!!
        // The fulfillment list fills after the view model data, so its rows are waited for
        // separately.
        LocalShop.idleUntil { LocalShop.rows(binding.fulfillmentList).isNotEmpty() }
        assertTrue(LocalShop.shows(binding.root, "Door delivery"))
        // The phone was saved as 8030000000 and is shown with the "+234 " prefix in front of it.
        assertTrue(LocalShop.shows(binding.root, "+234 8030000000"))
        assertEquals("11 Tafawa Balewa Way", binding.summaryAddressStreet.text.toString())
        assertTrue(LocalShop.shows(binding.fulfillmentList, "3-5 days"))
        assertTrue(LocalShop.tap(binding.root, "Place order"))
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent from the queue when it returns it,
        // so also stores it in next before the lambda returns; it stays null until the order has
        // been placed.
        LocalShop.idleUntil { shadowOf(checkout).nextStartedActivity?.also { next = it } != null }
        assertEquals(JCheckoutActivityOldCheckout::class.java.name, next!!.component!!.className)
        // arg_data carries the order number as a string; toLong throws if it is not numeric, and
        // the number must be above zero.
        assertTrue(next!!.getStringExtra("arg_data")!!.toLong() > 0)
        // Once it has started the confirmation, the checkout closes itself.
        assertTrue(checkout.isFinishing)
    }

    @Test
    fun externalPaymentEndsWithTheOrderOnlyOnTheShopsOwnSuccessPage() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The external payment screen gets the order number through the ORDER_NUMBER extra.
        val payment = Robolectric.buildActivity(ExternalPaymentActivity::class.java,
            Intent(context, ExternalPaymentActivity::class.java).putExtra("ORDER_NUMBER", "300000001")).setup().get()
        val fragment = payment.supportFragmentManager.findFragmentByTag(CheckoutExternalPaymentFragment::class.java.name) as CheckoutExternalPaymentFragment
        val webView = fragment.binding!!.webView
        // The shadow exposes the client that the fragment installed, so the test calls its
        // callbacks directly without loading any page.
        val client = shadowOf(webView).webViewClient
        // a page of another site on the success path, or a link back to the app that carries one, pays nothing
        client.onPageFinished(webView, "https://www.example.com/checkout/success/order-number/300000001/")
        client.shouldOverrideUrlLoading(webView, "shopredirect://paycallback/https://www.example.com/checkout/success/order-number/300000001/")
        // Neither the foreign page nor the redirect link ends the activity.
        assertFalse(payment.isFinishing)
        // the shop's own success page ends the payment with the order
        client.onPageFinished(webView, "http://127.0.0.1:8080/checkout/success/order-number/300000001/")
        assertTrue(payment.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
        // The order number passed in comes back unchanged in the result's order_number extra.
        assertEquals("300000001", shadowOf(payment).resultIntent.getStringExtra("order_number"))
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
