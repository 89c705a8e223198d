/*
 * Turns a loaded custom format ad into a view inside the host layout and stores the ad and its
 * text assets on the shared provider. The 'format' asset picks one of three layouts. The
 * 'url_image' asset is loaded into the placeholder image, with the provider as load callback, and
 * taps on that image go through ClickActionListener with type 0. After the view is attached, the
 * impression is recorded, a promotion impression is tracked when a creative id exists, and the
 * provider's listener is told that loading has ended.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import app.product.ads.AdEventListener
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.mobile.ads.AdsProvider
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.tracking.gtm.AppTracker
import com.zando.android.app.R

class CustomFormatAdRenderer(val provider: AdsProvider, val context: Context,
                             val callback: AdEventListener?, val adLayout: FrameLayout) : NativeCustomFormatAd.OnCustomFormatAdLoadedListener {
    override fun onCustomFormatAdLoaded(nAd: NativeCustomFormatAd) {
        // The provider keeps one custom format ad, so the previous one is destroyed before it is
        // replaced.
        if (provider.customFormatAd != null) {
            provider.customFormatAd!!.destroy()
        }


        provider.customFormatAd = nAd

        val inflater = LayoutInflater.from(context)
        // Get the 'format' asset which can have three values: large, medium and small.
        provider.headline = nAd.getText("format")
        if (provider.headline == null) {
            provider.headline = "small"
        }
        val adView: View
        // For example, a null format becomes "small" above, and an unknown value such as "tiny"
        // falls to else, so both use the small layout.
        when (provider.headline) {
            "large" -> adView = inflater.inflate(R.layout.ad_large_custom_template, null)
            "medium" -> adView = inflater.inflate(R.layout.ad_medium_custom_template, null)
            "small" -> adView = inflater.inflate(R.layout.ad_small_custom_template, null)
            else -> adView = inflater.inflate(R.layout.ad_small_custom_template, null)
        }



        provider.callToAction = nAd.getText("target")


        // This reads the raw asset again and replaces the "small" default set above, so headline
        // can be null from here on.
        provider.headline = nAd.getText("format")

        val images = nAd.getText("url_image")
        // body holds the image URL that the load request below asks for.
        provider.body = images

        nAd.getText("type")
        provider.promotionId = nAd.getText("creative_id")

        val placeHolder = adView.findViewById<View>(R.id.ad_placeholder) as AppCompatImageView
        placeHolder.setOnClickListener(ClickActionListener(nAd, provider, 0, callback))

        // Any exception during image loading is swallowed, so the ad view is still attached and
        // its impression recorded below.
        try {
            // Loading is skipped only when the context is an AppCompatActivity that is already
            // destroyed; any other context goes on to load.
            val activity = placeHolder.context as? AppCompatActivity
            if (activity == null || !activity.isDestroyed) {
                // The loader singleton is created lazily with double-checked locking on its class,
                // so concurrent callers create at most one.
                if (MiroImageLoader.Companion.instance == null) {
                    synchronized(MiroImageLoader::class.java) {
                        if (MiroImageLoader.Companion.instance == null) {
                            MiroImageLoader.Companion.instance = MiroImageLoader()
                        }
                    }
                }
                if (MiroImageLoader.Companion.instance != null) {
                    val imageLoadRequest = MiroImageLoader.ImageLoadRequest(provider.body.toString())
                    imageLoadRequest.bindView(placeHolder)
                    imageLoadRequest.loadCallback = provider
                    imageLoadRequest.load(placeHolder)
                }
            }
        } catch (ignored: Exception) {
        }

        adLayout.removeAllViews()
        adLayout.addView(adView)


        // The impression is recorded after the view is in the layout, whether or not the image has
        // loaded.
        nAd.recordImpression()
        if (provider.promotionId != null) {
            AppTracker.getInstance().promotionImpression(TrackingObject(provider.promotionId.toString(), provider.promotionId.toString(),
                    provider.promotionId.toString(), null, null, null, provider.promotionId.toString()))
        }
        if (provider.listener != null) {
            provider.listener!!.setLoading(false)

        }
    }
}
