/*
 * Keeps the state for one ad slot in a single shared instance and loads it through the Google
 * Mobile Ads AdLoader. Callers set adUnitId and customFormatIds, call applyTargeting to build
 * adRequest, then call loadAd. Without a built request, loadAd sets up the loader but sends
 * nothing. The custom-format, native and view renderers are each given this instance. Load
 * failures from the loader and from image loading both reach AdsListener.onAdLoadFailed, and
 * release drops the listener and destroys any held ads.
 */
package com.mobile.ads

import android.content.Context
import android.widget.FrameLayout

import app.analytics.StringUtils

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.mobile.domain.model.productsmodule.components.AdTargeting
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.tracking.gtm.AppTracker

import app.ads.AdManagerViewRenderer
import app.ads.CustomClickHandler
import app.ads.CustomFormatAdRenderer
import app.ads.NativeAdRenderer
import app.product.ads.AdEventListener

import java.util.Locale

/**
 * Implements the image loader callback so that a failed image load is reported the same way as a
 * failed ad load.
 */
class AdsProvider : MiroImageLoader.LoadCallback {

    //region Variables
    var adRequest: AdManagerAdRequest? = null
    /**
     * The ad whose impression trackImpression records and which release destroys.
     */
    var customFormatAd: NativeCustomFormatAd? = null
    var nativeAd: NativeAd? = null
    var adUnitId: String? = null
    var customFormatIds: List<String>? = null
    var headline: CharSequence? = null
    var body: CharSequence? = null
    var callToAction: CharSequence? = null
    var promotionId: CharSequence? = null
    // endregion

    // region Objects
    var listener: AdsListener? = null
    // endregion

    //region interfaces

    interface AdsListener {
        /**
         * Called both from the AdListener in loadAd and from onLoadFailed.
         */
        fun onAdLoadFailed()
        /**
         * In this class it is only called with true, from applyTargeting.
         */
        fun setLoading(isLoading: Boolean)
    }

    /**
     * Does nothing when adUnitId is null or empty; a null isLarge is treated like false.
     */
    fun loadAd(context: Context, adEventListener: AdEventListener?, adLayout: FrameLayout, isLarge: Boolean?) {
        if (StringUtils.isNotNullOrEmpty(adUnitId)) {
            val adLoaderBuilder = AdLoader.Builder(context, adUnitId.toString())
            // Registers one renderer and click handler per format id; a null list registers none.
            customFormatIds?.forEach { formatId ->
                adLoaderBuilder.forCustomFormatAd(
                        formatId,
                        CustomFormatAdRenderer(this, context, adEventListener, adLayout),
                        CustomClickHandler(formatId),
                )
            }
            val adViewRenderer = AdManagerViewRenderer(adLayout, this)
            val adSizes = ArrayList<AdSize>()
            // Two banner sizes are always offered, and 300x250 is added only when isLarge is
            // exactly true, giving three sizes.
            adSizes.add(AdSize(320, 100))
            adSizes.add(AdSize(320, 150))
            if (isLarge == true)
                adSizes.add(AdSize(300, 250))
            adLoaderBuilder.forAdManagerAdView(adViewRenderer, *adSizes.toTypedArray())
            adLoaderBuilder.forNativeAd(NativeAdRenderer(this, context, isLarge, adLayout))

            // Only failure is observed here; successful loads are handled by the registered
            // renderers.
            val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    listener?.onAdLoadFailed()
                }
            }).build()
            // If applyTargeting has not run, or release has cleared the request, no request is
            // sent.
            adRequest?.let { adLoader.loadAd(it) }
        }
    }

    /**
     * Skips entries with a null key or null values and sends defaultTargetValues for an empty
     * list, so key "section" with [] becomes section=["NONE"]; each call replaces adRequest.
     */
    fun applyTargeting(adTargeting: ArrayList<AdTargeting>, builder: AdManagerAdRequest.Builder) {

        listener?.setLoading(true)

        adTargeting.forEach { targeting ->
            val key = targeting.key
            val value = targeting.values

            // add targeting parameters associated with the label
            if (key != null && value != null) {
                builder.addCustomTargeting(key, value.ifEmpty { defaultTargetValues })
            }
        }
        // Language code of the default locale, for example "en".
        builder.addCustomTargeting("lang", Locale.getDefault().language)
        builder.addCustomTargeting("androidAppVersion", "280")

        // set the built adRequest
        adRequest = builder.build()
    }

    /**
     * Needs both a built request and a custom-format ad; promotion tracking also needs
     * promotionId.
     */
    fun trackImpression() {
        if (adRequest != null && customFormatAd != null) {
            customFormatAd!!.recordImpression()
            if (promotionId != null) {
                AppTracker.instance.promotionImpression(TrackingObject(promotionId.toString(), promotionId.toString(), promotionId.toString(), creative = promotionId.toString()))
            }
        }
    }

    /**
     * Each ad is destroyed before its reference is nulled, so no live ad is left unreferenced.
     */
    fun release() {
        listener = null
        adRequest = null
        customFormatAd?.destroy()
        customFormatAd = null
        nativeAd?.destroy()
        nativeAd = null
        adUnitId = null
        customFormatIds = null
        headline = null
        body = null
        callToAction = null
    }

    /**
     * Success needs no action here.
     */
    override fun onLoadSucceeded() {}

    override fun onLoadFailed() {
        listener?.onAdLoadFailed()
    }

    /**
     * Lazy singleton: the first read of instance creates the provider, and later reads return the
     * same object.
     */
    companion object Instances {
        /**
         * Shared fallback list that applyTargeting sends when an entry's values are empty.
         */
        val defaultTargetValues = arrayListOf("NONE")

        val instance: AdsProvider
            get() {
                return instanceLazy.value
            }

        private val instanceLazy: Lazy<AdsProvider> = lazy {
            synchronized(AdsProvider::class.java) {
                AdsProvider()
            }
        }
    }
}
