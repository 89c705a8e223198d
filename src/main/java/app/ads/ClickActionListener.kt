/*
 * Handles a tap on either a custom format ad or a promo carousel item, using type to decide how to
 * read its three untyped arguments. For an ad, it reports the click to the ad, records a promotion
 * click keyed by the provider's promotion id, and passes the provider's call-to-action URL to the
 * callback. For a carousel item, it records the item's tracking data and hands the given URL to
 * the adapter's handler.
 */
package app.ads

import android.view.View
import app.product.ads.AdEventListener
import app.promo.PromoCarouselAdapter
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.mobile.ads.AdsProvider
import com.mobile.newFramework.objects.cms.widgets.components.WidgetContent
import com.mobile.newFramework.objects.tracking.TrackingObject
import com.mobile.tracking.gtm.AppTracker
import seltaria.ui.UrlHandler

/**
 * Click handler shared by custom format ads (type 0) and promo carousel items (other types).
 */
class ClickActionListener(val viewHolder: Any, val res: Any, val type: Int, val payload: Any?) : View.OnClickListener {

    /**
     * Each branch casts its arguments without checks, so a type value paired with the wrong
     * objects throws ClassCastException when tapped.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val nAd = viewHolder as NativeCustomFormatAd
                val adsProvider = res as AdsProvider
                val callback = payload as AdEventListener?
                nAd.performClick("url_image")
                val holderUrl = adsProvider.callToAction
                // Without a call-to-action URL, neither the promotion click nor the callback runs,
                // although the ad itself has already registered the click.
                if (holderUrl != null) {
                    val promotionId = adsProvider.promotionId
                    if (promotionId != null) {
                        // The same promotion id string fills four of the seven tracking fields,
                        // and the rest are null.
                        AppTracker.getInstance().promotionClick(TrackingObject(promotionId.toString(), promotionId.toString(), promotionId.toString(), null, null, null, promotionId.toString()))
                    }
                    if (callback != null) {
                        callback.onAdEvent(holderUrl.toString())
                    }
                }
            }
            else -> {
                val wc = viewHolder as WidgetContent
                val adapter = res as PromoCarouselAdapter
                val url = payload as String
                val vt = PromoCarouselAdapter.PromoCarouselItemHolder.Companion.TYPE_ITEM
                val tracking = wc.tracking
                if (tracking != null) {
                    val creative = tracking.creative
                    // A missing or blank creative is filled from the item's image, and this is
                    // written into the tracking object before it is sent.
                    if (creative == null || creative.isBlank()) {
                        tracking.creative = wc.image
                    }
                    AppTracker.getInstance().promotionClick(tracking)
                }
                // With no handler set on the adapter, the URL is dropped, but the tracking above
                // has already been sent.
                val urlHandler = adapter.callback
                if (urlHandler != null) {
                    urlHandler.handleUrl(url)
                }
            }
        }
    }
}
