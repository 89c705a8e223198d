package com.mobile.ratereview

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zando.android.app.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop

/** A14: the review sheet opened from the pending reviews screen. */
@RunWith(RobolectricTestRunner::class)
class RateReviewFragmentTest {

    /** The sheet's word fits the stars chosen: one for 1-3 stars and one for 4-5, as the first commit maps them. */
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun reviewSheetNamesTheStarsChosen() {
        DeclaredProviders.installInAppProcess()
        AppSignIn.signIn()
        val screen = LocalShop.openAccount("PENDING_REVIEWS", "Rate and review")
        LocalShop.tap(screen.window.decorView, "Rate and review")
        fun sheetIn(fragments: List<Fragment>): View? = fragments.firstNotNullOfOrNull {
            it.view?.takeIf { view -> view.findViewById<View>(R.id.iv_three_stars) != null } ?: sheetIn(it.childFragmentManager.fragments) }
        var sheet: View? = null
        LocalShop.idleUntil { sheetIn((screen as FragmentActivity).supportFragmentManager.fragments).also { sheet = it } != null }
        val word = sheet!!.findViewById<TextView>(R.id.tv_product_rate_star_message)
        sheet!!.findViewById<View>(R.id.iv_three_stars).performClick()
        LocalShop.idleUntil { word.text.toString() == "Not satisfied" }
        sheet!!.findViewById<View>(R.id.iv_four_stars).performClick()
        LocalShop.idleUntil { word.text.toString() == "Satisfied" }
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
