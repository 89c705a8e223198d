package com.mobile.jcheckout

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.mobile.cartmodule.CartActivity
import com.mobile.cartmodule.shoppingcart.CartFragment
import com.mobile.cartmodule.shoppingcart.CartState
import com.mobile.cartmodule.shoppingcart.CartViewModel
import com.mobile.jdomain.repository.cart.CartRepositoryImpl
import com.mobile.remote.datasource.remote.cart.CartRemoteDataSource
import com.zando.android.app.jcheckout.R
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * C02: the cart opens the checkout the cart chooses, and the new checkout's activity opens at the
 * step it is given.
 */
@RunWith(RobolectricTestRunner::class)
class JCheckoutActivityTest {

    private lateinit var server: ShopServer

    @Before fun startServer() { server = LocalShop.start() }

    @After fun stopServer() = server.stop()

    private fun navController(activity: JCheckoutActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    @Test
    fun cartCheckoutOpensTheNewCheckoutWhichGoesOnToTheMissingDeliveryStep() {
        DeclaredProviders.install()
        val component = AppSignIn.signIn()
        runBlocking { assertTrue(CartRepositoryImpl(CartRemoteDataSource(component.getApiService())).addToCart("TB200AA01-1").last().isSuccess()) }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cartIntent = Intent(context, CartActivity::class.java).putExtra("com.mobile.view.FragmentType", "SHOPPING_CART")
        val cart = Robolectric.buildActivity(CartActivity::class.java, cartIntent).setup().get()
        val fragment = cart.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        val viewModel = ViewModelProvider(fragment)[CartViewModel::class.java]
        LocalShop.idleUntil { (viewModel.publicState.value as? CartState.SuccessState)?.widgetValues?.count == 1 }

        // the checkout bar's button
        fragment.showEmptyCart()
        var started: Intent? = null
        LocalShop.idleUntil { shadowOf(cart).nextStartedActivity?.also { started = it } != null }
        assertEquals(JCheckoutActivity::class.java.name, started!!.component!!.className)
        assertEquals("summary", started!!.getStringExtra("next_step"))

        // no delivery is chosen yet, so the summary sends the customer on to the delivery step
        val checkout = Robolectric.buildActivity(JCheckoutActivity::class.java, started).setup().get()
        LocalShop.idleUntil { navController(checkout).currentDestination?.id == R.id.shippingFragment }
    }
}
