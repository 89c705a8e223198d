/*
 * Turns ad provider callbacks into visibility changes on the holder's views and forwards each load
 * result to the holder's ad handler.
 */
package com.mobile.widget.advertising

import android.view.View
import com.mobile.ads.AdsProvider

internal class AdvertisingListener(private val holder: AdvertisingWidgetViewHolder) : AdsProvider.AdsListener {

    override fun onAdLoadFailed() {
        holder.binding.adSkeletonView.visibility = View.GONE
        holder.binding.adSection.visibility = View.GONE
        holder.adHandler.onAdFailed()
    }

    override fun setLoading(isLoading: Boolean) {
        // The skeleton hides on every loading update, while the ad section appears and onAdLoaded
        // fires only once loading is false.
        holder.binding.adSkeletonView.visibility = View.GONE
        holder.binding.adSection.visibility = if (isLoading) View.GONE else View.VISIBLE
        if (!isLoading) {
            holder.adHandler.onAdLoaded()
        }
    }
}
