package app.ads

import app.analytics.Logger2
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * Logs custom clicks on a custom format ad template (holding the template id).
 */
class CustomClickHandler(val formatId: Any) : NativeCustomFormatAd.OnCustomClickListener {

    override fun onCustomClick(ad: NativeCustomFormatAd, assetName: String) {
        // Assumes formatId is the template id String when used as a custom click listener;
        // otherwise the cast throws.
        val templateId = formatId as String
        Logger2.logWarning("A custom click just happened for template " + templateId
                + " on asset " + assetName + "!")
    }
}
