/*
 * Puts a loaded Ad Manager banner view into the host layout, replacing whatever it held, and then
 * tells the provider's listener that loading has finished.
 */
package app.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener
import com.mobile.ads.AdsProvider

class AdManagerViewRenderer(val adLayout: FrameLayout, val provider: AdsProvider) : OnAdManagerAdViewLoadedListener {
    override fun onAdManagerAdViewLoaded(adView: AdManagerAdView) {
        adLayout.removeAllViews()
        adLayout.addView(adView)
        provider.listener?.setLoading(false)
    }
}
