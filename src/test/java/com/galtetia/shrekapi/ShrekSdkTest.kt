package com.galtetia.shrekapi

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import arrow.core.Either
import com.galtetia.internal.remote.model.RecommendationResponse
import com.galtetia.internal.service.ServerCountry
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.shopserver.ShopServer
import testsupport.LocalShop

/** X02: the recommendations SDK, pointed at the local server by its setting, answers SKU lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShrekSdkTest {

    private val sdk = ShrekSdk().apply {
        init("local-shrek-hash", ServerCountry.NG, ApplicationProvider.getApplicationContext<Application>())
    }

    /** The answer of a request, or the request's failure thrown. */
    private fun answer(request: suspend ShrekSdk.() -> Either<Exception, RecommendationResponse>) =
        runBlocking { sdk.request() }.fold({ throw it }, { it })

    private fun RecommendationResponse.skus() = products!!.map { it.sku }

    @Test
    fun anonymousCustomerGetsTheRequestedNumberOfShopProducts() {
        val response = answer { getAnonymousRecommendedSkus(requestCount = 3) }
        assertEquals(3, response.skus().size)
        assertTrue(response.fallback)
    }

    @Test
    fun productRecommendationsLeaveTheProductItselfOut() {
        val skus = answer { getRecommendedSkusBySku("PH100AA01") }.skus()
        assertTrue(skus.isNotEmpty())
        assertFalse("PH100AA01" in skus)
    }

    companion object {
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic fun startServer() { server = LocalShop.start() }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }
}
