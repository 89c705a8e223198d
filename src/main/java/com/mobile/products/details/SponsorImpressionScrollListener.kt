/*
 * Each time the scroll state changes, it walks the rows now visible in the fragment's list. For
 * every row whose view type marks a sponsored product, it runs
 * CheckSponsorProductsImpressionLambda.
 */
package com.mobile.products.details

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.productdetails.ProductDetailsAdapter

class SponsorImpressionScrollListener(
    private val fragment: PdvFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Both positions are -1 when the layout manager is not a LinearLayoutManager or no row is
        // visible.
        val firstVisibleSponsorProductPosition = (fragment.binding!!.recyclerView
            .layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        val lastVisibleSponsorProductPosition = (fragment.binding!!.recyclerView
            .layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
        // Skips the walk when either end of the visible range is unknown.
        if (firstVisibleSponsorProductPosition >= 0 && lastVisibleSponsorProductPosition >= 0) {
            (fragment.binding!!.recyclerView.adapter as? ProductDetailsAdapter)?.apply {
                // One lambda instance checks every sponsored row in this scroll event.
                val checkForImpression = CheckSponsorProductsImpressionLambda(fragment)
                // The range includes both ends, so first 3 and last 6 check rows 3, 4, 5 and 6.
                for (position in firstVisibleSponsorProductPosition..lastVisibleSponsorProductPosition) {
                    // 16 is the view type of sponsored product items
                    if (getItemViewType(position) != 16) {
                        continue
                    } else {
                        checkForImpression(position)
                    }
                }
            }
        }
    }
}
