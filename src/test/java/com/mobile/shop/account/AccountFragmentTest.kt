package com.mobile.shop.account

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.jdomain.repository.tallevik.TalleVikDependencies
import com.mobile.newFramework.rest.cookies.AigCookieJar
import com.mobile.remote.common.AigHttpClient
import com.mobile.shop.ShopActivity
import com.mobile.shop.home.HomeFragment
import com.zando.android.app.R
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop

/**
 * A04 and A03: the account tab of a signed-in customer greets the customer with name and email and
 * shows the wallet balance, the membership row, the inbox badge (also on the tab) and the account's
 * rows. Logging out there (Logout, then Yes) ends the session: the app forgets the customer and drops
 * the shop's session cookie, and the tab shows the guest view again with one Login button, under the
 * signed-out account icon without the inbox count.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    @Test
    fun signedInTabShowsTheCustomerAndLogoutEndsTheSession() {
        val (shop, account) = openSignedIn()
        val binding = account.binding
        val header = binding.welcomeLoginContainer
        val wallet = binding.walletContainer.walletBalanceText!!
        fun badge() = binding.inboxContainer.icon.foreground as? BadgeDrawable
        fun tabBadge() = shop.binding.navigationView.getBadge(R.id.navigation_account)
        LocalShop.idleUntil { wallet.text.isNotEmpty() && badge()?.isVisible == true && tabBadge()?.isVisible == true }
        assertEquals("Welcome, Amaka!", header.setTitle.text.toString())
        assertEquals("customer@shop.local", header.subTitle.text.toString())
        assertFalse(header.actionButton.isShown)
        assertEquals("Wallet balance: ₦ 15,000", wallet.text.toString())
        assertEquals(1 to 1, badge()!!.number to tabBadge()!!.number)
        val rows = listOf(binding.accountOrdersContainer, binding.inboxContainer, binding.accountReviewsContainer,
            binding.accountVouchersContainer, binding.accountSavedItemsContainer, binding.accountVelraZoContainer,
            binding.accountRecentViewedContainer, binding.accountRecentSearchedContainer, binding.accountPrimeContainer,
            binding.accountAddressBookContainer, binding.accountManagementContainer, binding.accountClosingAccountContainer)
        assertEquals(listOf("My orders", "Inbox", "Pending reviews", "Vouchers", "Saved items", "Follow", "Recently viewed",
            "Recently searched", "Prime", "Address book", "Account management", "Close account"),
            rows.filter { it.root.isShown }.map { it.label.text.toString() })

        val cookies = AigHttpClient.aigHttpClient.cookieJar as AigCookieJar
        fun session() = cookies.loadForRequest("http://127.0.0.1:8080${ShopServer.API}".toHttpUrl()).firstOrNull { it.name == "PHPSESSID" }?.value
        val signedIn = session()!!
        fun accountIconWidth() = shop.binding.navigationView.menu.findItem(R.id.navigation_account).icon!!.intrinsicWidth
        val signedInIconWidth = accountIconWidth()
        assertEquals("Logout", binding.logoutButton.text.toString())
        binding.logoutButton.performClick()
        var dialog: AlertDialog? = null
        LocalShop.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }.also { dialog = it } != null }
        val yes = dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Yes", yes.text.toString())
        yes.performClick()
        LocalShop.idleUntil { binding.logoutButton.text.toString() == "Login" && session() != signedIn && !binding.accountClosingAccountContainer.root.isShown }
        assertFalse(account.authenticator.isLoggedIn())
        assertEquals("You have logged out", shop.binding.toastView.findViewById<TextView>(R.id.warning_text).text.toString())
        assertEquals("Welcome!", header.setTitle.text.toString())
        // one Login button: the tab's own, not also the welcome panel's
        assertFalse(header.actionButton.isShown)
        assertFalse(binding.accountManagementContainer.root.isShown)
        assertNotEquals(signedInIconWidth, accountIconWidth())
        assertFalse(tabBadge()?.isVisible == true)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()

        /**
         * The shop's main screen on its account tab, with the country's configuration loaded as at
         * start-up and the sample customer signed in.
         */
        fun openSignedIn(): Pair<ShopActivity, AccountFragment> {
            DeclaredProviders.install()
            assertTrue(runBlocking { TalleVikDependencies.fetchCountryConfigsUseCase.fetchCountryConfigs() })
            AppSignIn.signIn()
            val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
            fun shown() = shop.supportFragmentManager.findFragmentById(R.id.fragment_container)
            LocalShop.idleUntil { shown() is HomeFragment }
            shop.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_account
            LocalShop.idleUntil { shown() is AccountFragment }
            return shop to shown() as AccountFragment
        }
    }
}
