package com.mobile.ratereview

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mobile.jdomain.repository.tallevik.TalleVikDependencies
import com.mobile.shop.ShopActivity
import com.zando.android.app.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.AppSignIn
import testsupport.DeclaredProviders
import testsupport.LocalShop
import java.net.HttpURLConnection
import java.net.URL

/** A14: the review sheet, opened from the pending reviews screen and over the shop. */
@RunWith(RobolectricTestRunner::class)
class RateReviewFragmentTest {

    /**
     * The sheet's word fits the stars chosen: 'Not satisfied' for 1-3 stars, 'Satisfied' for 4-5. Each star tap
     * rates the product, the later rating replacing the earlier, so the sheet keeps the last stars and Submit
     * saves the review, which leaves the pending list.
     */
    @Test
    @Config(qualifiers = "w411dp-h2000dp")
    fun reviewSheetKeepsTheStarsChosenAndSavesTheReview() {
        DeclaredProviders.installInAppProcess()
        AppSignIn.signIn()
        val screen = LocalShop.openAccount("PENDING_REVIEWS", "Rate and review")
        LocalShop.tap(screen.window.decorView, "Rate and review")
        fun sheetIn(fragments: List<Fragment>): View? = fragments.firstNotNullOfOrNull {
            it.view?.takeIf { view -> view.findViewById<View>(R.id.iv_three_stars) != null } ?: sheetIn(it.childFragmentManager.fragments) }
        var sheet: View? = null
        LocalShop.idleUntil { sheetIn((screen as FragmentActivity).supportFragmentManager.fragments).also { sheet = it } != null }
        val word = sheet!!.findViewById<TextView>(R.id.tv_product_rate_star_message)
        // the comment field asks after the accepted rating
        val comment = sheet!!.findViewById<EditText>(R.id.text_field_multiline)
        sheet!!.findViewById<View>(R.id.iv_three_stars).performClick()
        LocalShop.idleUntil { word.text.toString() == "Not satisfied" && comment.hint?.toString() == "What could be better?" }
        sheet!!.findViewById<View>(R.id.iv_four_stars).performClick()
        LocalShop.idleUntil { word.text.toString() == "Satisfied" && comment.hint?.toString() == "What did you like?" }
        val stars = listOf(R.id.iv_one_star, R.id.iv_two_stars, R.id.iv_three_stars, R.id.iv_four_stars, R.id.iv_five_stars)
        assertEquals(listOf(true, true, true, true, false), stars.map { sheet!!.findViewById<View>(it).isSelected })
        sheet!!.findViewById<EditText>(R.id.text_field).setText("Strong motor")
        comment.setText("Crushes ice in seconds.")
        LocalShop.tap(sheet!!, "Submit review")
        LocalShop.idleUntil { LocalShop.shows(screen.window.decorView, "Classic Cotton Shirt") && !LocalShop.shows(screen.window.decorView, "Kitchenly Blender") }
    }

    /**
     * The rating sheet that opens over the shop for a signed-in customer shows one close icon, collapsed as
     * expanded; the expanded sheet's closes it and tells the shop, so the sheet stays closed when the customer
     * comes back to the shop.
     */
    @Test
    fun ratingSheetOverTheShopClosesOnItsCloseIcon() {
        DeclaredProviders.install()
        assertTrue(runBlocking { TalleVikDependencies.fetchCountryConfigsUseCase.fetchCountryConfigs() })
        AppSignIn.signIn()
        val controller = Robolectric.buildActivity(ShopActivity::class.java).setup()
        val shop = controller.get()
        fun sheet() = shop.supportFragmentManager.fragments.filterIsInstance<RateReviewFragment>().firstOrNull()
        LocalShop.idleUntil { sheet()?.dialog?.isShowing == true && LocalShop.shows(sheet()!!.requireView(), "How would you rate this product?") }
        val (expandedClose, close) = listOf(R.id.iv_pop_up_close, R.id.iv_close_notification).map { sheet()!!.requireView().findViewById<View>(it) }
        assertEquals(listOf(false, true), listOf(expandedClose.isShown, close.isShown))
        // a rating opens the whole sheet, whose toolbar holds the one close icon
        sheet()!!.requireView().findViewById<View>(R.id.iv_four_stars).performClick()
        LocalShop.idleUntil { expandedClose.isShown && !close.isShown }
        expandedClose.performClick()
        LocalShop.idleUntil { sheet() == null }

        // the customer comes back to the shop once the close reached it (none does where the close only dismisses)
        val cookie = LocalShop.signIn().entries.joinToString("; ") { "${it.key}=${it.value}" }
        fun offered() = (URL("http://127.0.0.1:8080${ShopServer.API}customer/notifications/").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Cookie", cookie) }.inputStream.bufferedReader().readText().contains("quick_rating")
        runCatching { LocalShop.idleUntil(5_000) { !offered() } }
        shop.viewModel.unreadMessageCount.value = -1
        controller.pause().resume()
        LocalShop.idleUntil { shop.viewModel.unreadMessageCount.value != -1 }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sheet())
    }

    /** The rating sheet over the shop keeps its stars when the shop is recreated (a rotation), without a crash. */
    @Test
    fun quickRatingSheetKeepsItsStarsWhenTheShopIsRecreated() {
        DeclaredProviders.install()
        assertTrue(runBlocking { TalleVikDependencies.fetchCountryConfigsUseCase.fetchCountryConfigs() })
        AppSignIn.signIn()
        val controller = Robolectric.buildActivity(ShopActivity::class.java).setup()
        fun sheet() = controller.get().supportFragmentManager.fragments.filterIsInstance<RateReviewFragment>().firstOrNull()
        LocalShop.idleUntil { sheet()?.dialog?.isShowing == true && LocalShop.shows(sheet()!!.requireView(), "How would you rate this product?") }
        // four stars accepted, as the shop answers a star tap; none is sent, so the other cases find the shop as they expect
        sheet()!!.viewModel.stateView.value = RateReviewState.RatingSuccessState(4)
        LocalShop.idleUntil { sheet()!!.requireView().findViewById<View>(R.id.iv_pop_up_close).isShown }
        controller.recreate()
        LocalShop.idleUntil { sheet()?.dialog?.isShowing == true }
        assertEquals("Satisfied", sheet()!!.requireView().findViewById<TextView>(R.id.tv_product_rate_star_message).text.toString())
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
