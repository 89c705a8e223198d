/*
 * Fills a native ad layout from a loaded native ad and shows it in the host layout. The provider
 * keeps the current ad and destroys an older one. Each asset view is registered on the
 * NativeAdView and filled from the ad, and then the ad is bound with setNativeAd. Afterwards, the
 * click listeners on the icon, body and advertiser views are cleared, the view replaces the
 * layout's contents, and the provider's listener is told that loading has ended.
 */
package app.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.mobile.ads.AdsProvider
import com.zando.android.app.R

class NativeAdRenderer(val provider: AdsProvider, val context: Context, val isLarge: Boolean?, val adLayout: FrameLayout) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nAd: NativeAd) {
        // The identity check keeps an ad from destroying itself when the same instance is
        // delivered again.
        provider.nativeAd?.takeIf { it !== nAd }?.destroy()
        provider.nativeAd= nAd
        val inflater = LayoutInflater.from(context)
        // A null isLarge counts as false, so only an explicit true selects the large layout.
        val adView = if(isLarge != null && isLarge) inflater.inflate(R.layout.native_ad_layout_large, null) else inflater.inflate(R.layout.native_ad_layout, null)
        val nativeAdView = adView as NativeAdView
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_seller_icon))
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline))
        nativeAdView.setMediaView(nativeAdView.findViewById<View>(R.id.ad_mediaview) as MediaView)
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body))
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_seller))
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action))
        // This is read back from the provider, which was set to nAd just above.
        val currentAd = provider.nativeAd

        if (currentAd != null) {
            // The icon is optional, so when the ad has none the icon view keeps its layout
            // default.
            if (currentAd.getIcon() != null) {
                (nativeAdView.getIconView() as AppCompatImageView).setImageDrawable(
                        currentAd.getIcon().getDrawable())
            }
            val headline = currentAd.getHeadline()
            (nativeAdView.getHeadlineView() as TextView).text = headline

            // Media content is set only when the ad provides it and the layout has a media view.
            if (currentAd.getMediaContent() != null && nativeAdView.getMediaView() != null) {
                nativeAdView.getMediaView().setMediaContent(currentAd.getMediaContent())
                nativeAdView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            }
            val body = currentAd.getBody()
            (nativeAdView.getBodyView() as TextView).text = body

            val seller = currentAd.getAdvertiser()
            (nativeAdView.getAdvertiserView() as TextView).text = seller

            val cta = currentAd.getCallToAction()
            (nativeAdView.getCallToActionView() as Button).text = cta
            // The ad is bound only after every asset view has been filled.
            nativeAdView.setNativeAd(currentAd)
        }
        if (nativeAdView.getIconView() != null) {
            nativeAdView.getIconView().setOnClickListener(null)
        }
        if (nativeAdView.getBodyView() != null) {
            nativeAdView.getBodyView().setOnClickListener(null)
        }
        if (nativeAdView.getAdvertiserView() != null) {
            nativeAdView.getAdvertiserView().setOnClickListener(null)
        }
        // Removing the old views means only the newest ad view stays in the layout.
        adLayout.removeAllViews()
        adLayout.addView(nativeAdView)
        if (provider.listener != null) {
            provider.listener!!.setLoading(false)
        }
    }
}
