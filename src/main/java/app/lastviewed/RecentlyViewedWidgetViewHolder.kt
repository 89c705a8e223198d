/*
 * Binds the horizontal widget that hosts the recently viewed list. setLoadingState switches
 * between the list and its skeleton. bindRecentlyViewed hides the whole widget when there are no
 * products. Otherwise it shows the title and the see-all button and attaches a new
 * RecentlyViewedAdapter that carries trackingOrigin.
 */
package app.lastviewed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.components.recycler.SpacingItemDecoration
import com.zando.android.app.R
import app.databinding.HorizontalListWidgetBinding
import widgets.WidgetInformation

class RecentlyViewedWidgetViewHolder(
    val binding: HorizontalListWidgetBinding,
    val listener: RecentlyViewedProductsListener,
    trackingOrigin: String
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    val trackingOrigin: String = trackingOrigin

    fun setLoadingState(isLoadingEnabled: Boolean) {
        binding.listView.visibility = if (isLoadingEnabled) View.GONE else View.VISIBLE
        binding.skeletonBinding.root.visibility = if (isLoadingEnabled) View.VISIBLE else View.GONE
    }

    fun bindRecentlyViewed(recentlyViewed: WidgetInformation) {

        val products = recentlyViewed.products

        // A null or empty list hides both the skeleton and the content, so the widget takes no
        // visible space.
        if (products.isNullOrEmpty()) {

            binding.skeletonBinding.root.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE

        } else { // If product list has items

            setLoadingState(false)
            binding.contentLayout.visibility = View.VISIBLE

            binding.titleView.text = recentlyViewed.title

            binding.seeAllButton.visibility = View.VISIBLE
            // The click listener is replaced on each bind, so a recycled holder never keeps an old
            // one.
            binding.seeAllButton.setOnClickListener { listener.onViewAllClick() }

            val listView = binding.listView
            // DEFAULT_POSITION works as a count of zero here. Spacing is added only to a list with
            // no decorations, so rebinding a recycled holder does not stack spacing.
            if (listView.itemDecorationCount == DEFAULT_POSITION) {
                val itemDecoration =
                    SpacingItemDecoration(binding.root.context)
                itemDecoration.setSpacing(R.dimen.dimen_4dp)
                listView.addItemDecoration(itemDecoration)
            }

            // A new adapter is built on each bind; it keeps at most the first fifteen products.
            val adapter = RecentlyViewedAdapter(products, listener)
            // Set before the adapter is attached, so the first bound items already carry the
            // origin.
            adapter.trackOrigin = trackingOrigin

            listView.adapter = adapter

        }
    }
}
