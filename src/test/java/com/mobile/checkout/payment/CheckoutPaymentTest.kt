/*
 * Tests the voucher and payment-method behaviour of CheckoutActivity's payment step against a shop
 * server that the companion starts once per class. Each test first calls openWithCart, which signs
 * in, adds a tablet through the cart repository, launches the activity with "NextStep" = "payment"
 * and waits until CheckoutPaymentFragment fills contentFrame. The tests then tap labelled views
 * and watch the fragment's view model: orderSummary for the coupon and total, paymentResource and
 * events for results. Totals are compared with the one captured before any voucher was applied.
 */
package com.mobile.checkout.payment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.CheckoutPaymentBinding
import com.mobile.checkout.CheckoutActivity
import com.mobile.checkout.summary.CheckoutSummaryFragment
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.mobile.repository.Resource
import com.zando.android.app.R
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.LocalShop

/**
 * C14: the old checkout's payment step, opened as the cart opens it ("NextStep" = payment), for the
 * signed-in sample customer with a tablet in the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutPaymentTest {

    /**
     * The total read before any voucher is the baseline that both the lowered total and the
     * restored total are compared with.
     */
    @Test
    fun voucherLowersTheTotalUntilRemovedAndTheChosenMethodLeadsToTheSummary() {
        val checkout = openWithCart()
        val payment = checkout.supportFragmentManager.findFragmentById(R.id.contentFrame) as CheckoutPaymentFragment
        val viewModel = payment.viewModel
        // Both values must be present, because the test reads the summary total and then uses the
        // form.
        LocalShop.idleUntil { viewModel.formData.value != null && viewModel.orderSummary.value != null }
        val total = viewModel.orderSummary.value!!.total
        val binding = DataBindingUtil.getBinding<CheckoutPaymentBinding>(payment.requireView())!!

        // The step has one voucher field, beside its Apply.
        assertEquals(1, shownFields(binding.root))

        // The customer types a voucher code and applies it: the order summary gets the voucher and a lower total,
        // and the voucher's row shows its code with Remove inside the row.
        binding.inputField.setText("WELCOME10")
        // The tap is asserted directly rather than awaited, since the Apply button is shown as
        // soon as the payment data has loaded.
        assertTrue(LocalShop.tap(binding.root, "Apply"))
        LocalShop.idleUntil { viewModel.orderSummary.value?.couponCode == "WELCOME10" }
        assertTrue(viewModel.orderSummary.value!!.total < total)
        LocalShop.idleUntil { LocalShop.shows(binding.root, "WELCOME10") && binding.titleText.isShown }
        val screen = checkout.window.decorView
        val size = screen.resources.displayMetrics
        // The whole window is measured and laid out at the display's size so that widths are real
        // numbers. Without this step, the width checks below would read unlaid-out views.
        screen.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, size.widthPixels, size.heightPixels)
        assertTrue(binding.errorText.width > 0)
        assertTrue(binding.titleText.width > 0 && binding.titleText.right <= (binding.titleText.parent as View).width)

        // Removing it gives the full total back.
        LocalShop.idleUntil { LocalShop.tap(binding.root, "Remove") }
        // The wait also needs paymentResource to report success, so the restored total is read
        // only after the reload that follows the removal.
        LocalShop.idleUntil { viewModel.orderSummary.value?.couponCode == null && viewModel.paymentResource.value?.isSuccess() == true }
        // The 0.01 delta allows for rounding when the double totals are compared.
        assertEquals(total, viewModel.orderSummary.value!!.total, 0.01)

        // Pay on delivery, then on to the summary.
        LocalShop.idleUntil { LocalShop.tap(checkout.window.decorView, "Pay on delivery") }
        // Summary is tapped only after a method is chosen. The last wait checks that the summary
        // fragment replaced payment in contentFrame.
        LocalShop.idleUntil { LocalShop.tap(checkout.window.decorView, "Proceed to Summary") }
        LocalShop.idleUntil { checkout.supportFragmentManager.findFragmentById(R.id.contentFrame) is CheckoutSummaryFragment }
    }

    @Test
    fun expiredVoucherIsRefusedWithTheServersReasonAndLeavesTheTotal() {
        val checkout = openWithCart()
        val payment = checkout.supportFragmentManager.findFragmentById(R.id.contentFrame) as CheckoutPaymentFragment
        val viewModel = payment.viewModel
        LocalShop.idleUntil { viewModel.orderSummary.value != null }
        val total = viewModel.orderSummary.value!!.total
        val events = mutableListOf<Resource<Any>>()
        // observeForever records every event from now on, so the error can be found among any
        // earlier success events.
        viewModel.events.observeForever { events += it }

        val binding = DataBindingUtil.getBinding<CheckoutPaymentBinding>(payment.requireView())!!
        binding.inputField.setText("OLD2020")
        assertTrue(LocalShop.tap(binding.root, "Apply"))
        LocalShop.idleUntil { events.any { it.status == Resource.Status.ERROR } }
        // Only the last event's message is checked, so the refusal must be the final event
        // recorded.
        assertEquals("The voucher OLD2020 has expired.", events.last().message)
        // With no coupon code and an unchanged total, a refused voucher leaves the order as it
        // was.
        assertNull(viewModel.orderSummary.value!!.couponCode)
        assertEquals(total, viewModel.orderSummary.value!!.total, 0.01)
    }

    /** How many voucher or other text fields [view] shows. */
    private fun shownFields(view: View): Int = when {
        // A hidden view counts as 0 together with everything under it. For example, a visible
        // Apply button next to one visible EditText gives 1.
        !view.isShown -> 0
        view is EditText -> 1
        view is ViewGroup -> (0 until view.childCount).sumOf { shownFields(view.getChildAt(it)) }
        else -> 0
    }

    /** Signs in, puts a tablet in the cart and opens checkout at the payment step, as the cart does. */
    private fun openWithCart(): CheckoutActivity {
        val component = AppSignIn.signIn()
        runBlocking {
            // last() waits for the flow's final emission, and the test fails unless that emission
            // is a success.
            assertTrue(CartRepositoryImpl(CartRemoteDataSource(component.getApiService())).addToCart("TB200AA01-1").last().isSuccess())
        }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java,
            Intent(context, CheckoutActivity::class.java).putExtra("NextStep", "payment")).setup().get()
        // Callers cast the fragment in contentFrame without checking, which is only valid because
        // of this wait.
        LocalShop.idleUntil { checkout.supportFragmentManager.findFragmentById(R.id.contentFrame) is CheckoutPaymentFragment }
        return checkout
    }

    companion object {
        /**
         * The server is shared by both tests, and startServer must set it before stopServer reads
         * it.
         */
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
