/*
 * Sends one Firebase Analytics event, sprods_view_item, when a sponsored product detail page is
 * viewed. The event packs store, cookie, platform, referrer and product values into a single
 * Bundle. init must run first to store the FirebaseAnalytics instance. Until then,
 * sponsoredProductDetailView still writes its two warning logs but sends nothing. The list given
 * to setProductsForTracking is kept on the singleton, with null stored as an empty list.
 */
package com.mobile.tracking.gtm.modules

import android.os.Bundle

import app.analytics.Logger2 as Logger

import com.google.firebase.analytics.FirebaseAnalytics
import com.mobile.newFramework.objects.tracking.TrackingProduct
import com.mobile.tracking.gtm.interfaces.ISponsoredProducts

import java.util.Locale

object TrackingSponsoredProducts : ISponsoredProducts {

    private var firebase: FirebaseAnalytics? = null
    private var products: List<TrackingProduct> = emptyList()
    private val platform: String = "mobile_app"

    fun init(firebase: FirebaseAnalytics) {
        this.firebase = firebase
    }

    override fun setProductsForTracking(products: List<TrackingProduct>?) {
        this.products = products ?: emptyList()
    }

    override fun sponsoredProductDetailView(
        storeHash: String,
        advUID: String,
        sku: String,
        referrerSignal: String,
        referrerUrl: String,
        productOrigin: String
    ) {
        // The referrer URL is sent split in two halves
        val first_referrer_url: String = referrerUrl.substring(0, referrerUrl.length / 2)
        // Splitting at length / 2 puts the extra character of an odd length into the second half:
        // a 9-character URL gives 4 then 5 characters, and an empty URL gives two empty strings.
        val second_referrer_url: String =
            referrerUrl.substring(referrerUrl.length / 2, referrerUrl.length)

        Logger.logWarning("cookie_id: $advUID")
        Logger.logWarning("referrer_url: $referrerUrl")

        firebase?.let {
            val params = Bundle()
            params.putString("storeHash", storeHash)
            params.putString("cookie", advUID)
            params.putString("platform", platform)
            // Both referrerSignal and signal are lowercased with the device's default locale, so
            // the exact text sent follows the phone's language settings.
            params.putString("referrerSignal", referrerSignal.lowercase(Locale.getDefault()))
            params.putString("first_referrer_url", first_referrer_url)
            params.putString("second_referrer_url", second_referrer_url)
            params.putString("signal", sku.lowercase(Locale.getDefault()))
            params.putString("pageType", "product")
            params.putString("referrerPageType", productOrigin)
            it.logEvent("sprods_view_item", params)
        }
    }
}
