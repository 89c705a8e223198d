/*
 * Shows an ad in the order success list by configuring the shared AdsProvider singleton and
 * reacting to its listener callbacks.
 */
package ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.isNotNullOrEmpty
import app.checkout.model.CheckoutItem
import app.databinding.GenericAdsWidgetBinding
import app.orders.success.OrderSuccessBindable
import app.orders.success.OrderSuccessListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.mobile.ads.AdsProvider

class AdItemViewHolder(val binding: GenericAdsWidgetBinding, val callback: OrderSuccessListener?) : RecyclerView.ViewHolder(binding.root), OrderSuccessBindable, AdsProvider.AdsListener {

    /**
     * Sets up the singleton only when it has no custom format ad yet and the item has a non-empty
     * ad unit. It then loads into adView whenever a request already exists. Because the provider
     * is shared, the holder bound most recently becomes its listener.
     */
    override fun bind(item: CheckoutItem) {
        val adsProvider = AdsProvider.instance

        if (adsProvider.customFormatAd == null && item.adUnit != null && item.adUnit.isNotNullOrEmpty()) {
            // Register this holder as the listener for the item's ad unit
            adsProvider.listener = this
            adsProvider.adUnitId = item.adUnit
            adsProvider.customFormatIds = item.addId
            item.adTargeting?.let { adTargeting -> AdsProvider.instance.applyTargeting(adTargeting, AdManagerAdRequest.Builder()) }
        }

        if (adsProvider.adRequest != null) {
            AdsProvider.instance.loadAd(itemView.context, callback, binding.adView, true)
        }
    }

    /**
     * Hides the whole ad section, so a failed ad leaves no blank space in the list.
     */
    override fun onAdLoadFailed() {
        binding.adSection.visibility = View.GONE
    }

    /**
     * The ad section stays hidden while loading, and an impression is tracked each time loading
     * ends and the section is shown.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.adSection.visibility = if (isLoading) View.GONE else View.VISIBLE
        if (!isLoading) AdsProvider.instance.trackImpression()
    }
}
