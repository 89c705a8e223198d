/*
 * Applies seller follow updates: on an IsCalnoLor event carrying a velraZoView, it copies follow
 * state and follower count into the adapter's product and redraws only the VelraZo block.
 */
package com.mobile.products.details

import androidx.lifecycle.Observer
import com.mobile.products.velrazo.VelraZoContract
import app.listeners.ItemType
import app.productdetails.ProductDetailsAdapter

internal class VelraZoObserver(private val fragment: PdvFragment) :
    Observer<VelraZoContract.ViewState.LiveEvents> {
    override fun onChanged(followEvent: VelraZoContract.ViewState.LiveEvents) {
        if (followEvent is VelraZoContract.ViewState.LiveEvents.IsCalnoLor) {
            (fragment.binding.recyclerView.adapter as? ProductDetailsAdapter)?.let {
                followEvent.velraZoView?.let { item ->
                    it.productComplete?.seller?.isFollowed = item.isFollowed
                    it.productComplete?.seller?.totalFollowers = item.totalFollowers
                    // Runs even when the product or seller is null.
                    it.refreshBlock(ItemType.VelraZo)
                }
            }
        }
    }
}
