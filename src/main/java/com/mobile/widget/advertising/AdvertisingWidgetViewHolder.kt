/*
 * Holds one generic ads widget row for a RecyclerView, with an AdManagerAdView built from the
 * row's context and a listener that drives the row from ad events.
 */
package com.mobile.widget.advertising

import androidx.recyclerview.widget.RecyclerView
import app.config.entity.PlacementDTO
import app.databinding.GenericAdsWidgetBinding
import com.google.android.gms.ads.admanager.AdManagerAdView
import seltaria.ui.SeltaRiaView
import seltaria.ui.WidgetView
import utils.applyTo
import ads.AdHandler

internal class AdvertisingWidgetViewHolder(
    val binding: GenericAdsWidgetBinding,
    val viewListener: SeltaRiaView?,
    val adHandler: AdHandler
) : RecyclerView.ViewHolder(binding.root), WidgetView {

    var adConfig: PlacementDTO? = null
    val adView = AdManagerAdView(itemView.context)

    init {
        binding.root.applyTo()
    }

    override fun hideWidget() {
        adView.removeAllViews()
    }

    override fun setWidgetVisible(visible: Boolean) {}

    /**
     * Built on first access and reused afterward, so each holder hands out a single listener
     * instance.
     */
    internal val advertisingListener by lazy {
        AdvertisingListener(this)
    }
}
