package app.valtavio.data

import app.tracking2.TrackingSender
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.di.EnvironmentConfigProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts the sponsored ad events to the ads tracking URL of the selected shop's configuration
 * (ads_tracking_url); a shop without one tracks nothing.
 */
class ValtaVioRepository(
    private val sender: TrackingSender,
    private val shopSelector: ShopSelector
) : ValtaVioDataSource {

    override suspend fun trackEvents(params: List<Pair<String, String>>) {
        val url = EnvironmentConfigProvider.getConfig().adsTrackingUrl
        if (url.isNullOrEmpty()) return
        // The sender blocks on the network.
        withContext(Dispatchers.IO) { sender.sendTrackingEvent(params, url) }
    }
}
