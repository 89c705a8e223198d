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

    override fun onBindItem(item: CheckoutItem) {
        val adsProvider = AdsProvider.Instances.getInstance()

        // The provider is only set up when it has no custom-format ad yet and the item has a
        // non-empty ad unit. Otherwise the existing setup is kept.
        if (adsProvider.customFormatAd == null && item.adUnit != null && item.adUnit.isNotNullOrEmpty()) {
            // Register this holder as the listener for the item's ad unit
            adsProvider.listener = this
            adsProvider.adUnit = item.adUnit
            adsProvider.nativeFormatIds = item.nativeFormatIds
            item.adTargeting?.let { adTargeting -> AdsProvider.Instances.getInstance().applyTargeting(adTargeting, AdManagerAdRequest.Builder()) }
        }

        // Loading depends only on the provider already holding a request, not on whether this bind
        // set it up.
        if (adsProvider.adRequest != null) {
            AdsProvider.Instances.getInstance().loadAd2(itemView.context, callback, binding.adView, true)
        }
    }

    override fun onAdLoadFailed() {
        binding.adSection.visibility = View.GONE
    }

    override fun setLoading(isLoading: Boolean) {
        // The section stays hidden while loading. An impression is tracked each time loading
        // finishes.
        binding.adSection.visibility = if (isLoading) View.GONE else View.VISIBLE
        if (!isLoading) AdsProvider.Instances.getInstance().trackImpression()
    }
}
